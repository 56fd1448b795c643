/*
 * Lets history rows be swiped left or right but never dragged. A swipe takes the item at the
 * holder's adapter position from the adapter's list and posts it, wrapped in an Event, on the view
 * model's entryEvents, so whichever observer takes it acts once.
 */
package app.bags3;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.tracker.BagHistoryViewModel;
import livedata.Event;

/**
 * A history row swiped to either side posts its entry on entryEvents, which deletes it. Month
 * totals are not entries and do not swipe.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Context context;
    public final BagHistoryViewModel viewModel;
    public final BagsAdapter adapter;

    public SwipeCallback(Context context, BagHistoryViewModel viewModel, BagsAdapter adapter) {
        // No drag directions (0), and both horizontal swipe directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Month total rows get 0 directions; other rows get the left and right set in the
        // constructor.
        return viewHolder instanceof BagsAdapter.TotalizerViewHolder ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Always false, so no move is ever accepted.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe ends, so the item is looked up in adapter.items as
        // the list stands at that moment.
        viewModel.entryEvents.setValue(new Event<>(adapter.items.get(viewHolder.getAdapterPosition())));
    }
}
