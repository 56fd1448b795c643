package b4;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.bags2.DatedTotalizer;
import app.bags3.BagsAdapter;
import app.bags3.BagsDiffCallback;
import it.bralabex.zpellettracker.ui.history.HistoryFragment;

/**
 * Hands the history list that was built to the list's BagsAdapter, with the rows that changed.
 */
public final class BagHistoryAdapter implements Observer<Object> {
    public final HistoryFragment fragment;

    public BagHistoryAdapter(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        List<DatedTotalizer> items = (List<DatedTotalizer>) value;
        BagsAdapter adapter = (BagsAdapter) fragment.getBinding().itemList.getAdapter();
        if (adapter.items == null) {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        } else {
            // the callback reads the adapter's old list, so it runs before the list is replaced
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new BagsDiffCallback(adapter, items));
            adapter.items = items;
            diff.dispatchUpdatesTo(adapter);
        }
    }
}
