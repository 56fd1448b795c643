/*
 * Shows a mixed list of dated totals in a RecyclerView, using one of three row layouts chosen by
 * the runtime class of each item. The caller assigns items, which null treats as empty.
 * BagsDiffCallback reads that field as the old list. The type check in getItemViewType sets the
 * type constant, which selects both the layout inflated in onCreateViewHolder and the cast and
 * binding setter used in onBindViewHolder. Bought and burnt rows also receive the shared view
 * model. Summary rows receive only their item.
 */
package app.bags3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractBagsBinding;
import app.binding.AbstractPurchaseBinding;
import app.binding.AbstractSummaryBinding;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BagsBurntTotalizer;
import app.bags2.BurnPeriodTotalizer;
import app.bags2.DatedTotalizer;
import app.tracker.BagHistoryViewModel;

import kotlin.NoWhenBranchMatchedException;

import it.bralabex.zpellettracker.R;

import java.util.List;

/**
 * The three constants must stay distinct, and each appears in all three dispatch methods. A type
 * added in only one place ends in NoWhenBranchMatchedException in the others.
 */
public final class BagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_BOUGHT = 0;
    private static final int TYPE_BURNT = 1;
    private static final int TYPE_SUMMARY = 2;
    public final BagHistoryViewModel viewModel;

    public BagsAdapter(BagHistoryViewModel viewModel) {
        super();
        this.viewModel = viewModel;
        // Stable ids come from getItemId. Two items with the same name share an id, so names are
        // expected to be unique within one list.
        this.setHasStableIds(true);
    }

    /**
     * Replace this only after any diff against it has been computed. BagsDiffCallback reads it as
     * the list currently on screen.
     */
    public List<? extends DatedTotalizer> items;

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the hash of the item name. A null item or a null name gives 0, and a name such
        // as "March" always gives the same id across rebinds.
        DatedTotalizer item = null;
        String name = null;
        final List<? extends DatedTotalizer> items1 = items;
        item = items1.get(position);
        if (item != null) {
            name = item.getName();
        }
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        int itemType;
        DatedTotalizer itemWrapper;
        if (items == null) {
            itemWrapper = null;
        } else {
            itemWrapper = items.get(position);
        }
        // Any item that is none of the three totalizer classes, including a null item, throws
        // rather than falling back to a default row.
        if (itemWrapper instanceof BagsBoughtTotalizer) {
            itemType = TYPE_BOUGHT;
        } else if (itemWrapper instanceof BagsBurntTotalizer) {
            itemType = TYPE_BURNT;
        } else if (itemWrapper instanceof BurnPeriodTotalizer) {
            itemType = TYPE_SUMMARY;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return itemType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each layout is inflated with attachToRoot false, because the RecyclerView attaches the
        // row itself. The binding cast must match the class generated for that layout.
        if (viewType == TYPE_BOUGHT) {
            AbstractPurchaseBinding binding = (AbstractPurchaseBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.bags_bought_list_item, parent, false, null);
            holder = new BagsAdapter.BoughtViewHolder(binding);

        } else if (viewType == TYPE_BURNT) {
            AbstractBagsBinding binding = (AbstractBagsBinding) DataBindingUtil.inflate
                    (LayoutInflater.from(parent.getContext()),
                            R.layout.bags_burnt_list_item, parent, false, null);
            holder = new BagsAdapter.BurntViewHolder(binding);
        } else if (viewType == TYPE_SUMMARY) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.bags_totalizer_item, parent, false, null);
            AbstractSummaryBinding closableBinding = (AbstractSummaryBinding) binding;
            holder = new BagsAdapter.TotalizerViewHolder(closableBinding);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was set from getItemViewType when it was created, so each cast
        // below matches the holder built for that type.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_BOUGHT) {
            BagsAdapter.BoughtViewHolder boughtHolder = (BagsAdapter.BoughtViewHolder) holder;
            // The view model is set again on every bind, because recycled holders keep their
            // binding object.
            boughtHolder.binding.setViewModel(this.viewModel);
            List<? extends DatedTotalizer> boughtItems = this.items;
            DatedTotalizer totalizer = boughtItems.get(position);
            boughtHolder.binding.setBagsBought((BagsBoughtTotalizer) totalizer);
        } else if (viewType == TYPE_BURNT) {
            BagsAdapter.BurntViewHolder burntHolder = (BagsAdapter.BurntViewHolder) holder;
            burntHolder.binding.setViewModel(this.viewModel);
            List<? extends DatedTotalizer> burntItems = this.items;
            DatedTotalizer item = burntItems.get(position);
            burntHolder.binding.setBagsBurnt((BagsBurntTotalizer) item);
        } else if (viewType == TYPE_SUMMARY) {
            // Summary rows are bound without the view model, only with the period totalizer.
            TotalizerViewHolder summaryViewHolder = (BagsAdapter.TotalizerViewHolder) holder;
            List<? extends DatedTotalizer> summaryItems = this.items;
            DatedTotalizer item = summaryItems.get(position);
            summaryViewHolder.binding.setSummary((BurnPeriodTotalizer) item);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * This holder and the two below only keep their binding so that onBindViewHolder can set
     * variables on it for each reuse.
     */
    public static final class TotalizerViewHolder extends RecyclerView.ViewHolder {
        public final AbstractSummaryBinding binding;

        public TotalizerViewHolder(AbstractSummaryBinding binding) {
            super(binding.e);
            this.binding = binding;
        }
    }

    public static final class BurntViewHolder extends RecyclerView.ViewHolder {
        public final AbstractBagsBinding binding;

        public BurntViewHolder(AbstractBagsBinding binding) {
            super(binding.e);
            this.binding = binding;
        }
    }

    public static final class BoughtViewHolder extends RecyclerView.ViewHolder {

        public final AbstractPurchaseBinding binding;

        public BoughtViewHolder(AbstractPurchaseBinding binding) {
            super(binding.e);
            this.binding = binding;
        }
    }
}
