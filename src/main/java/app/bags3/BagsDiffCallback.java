/*
 * Lets DiffUtil compute row moves and changes between the adapter's current items and an incoming
 * list. The old list is read live from the adapter, so the diff must run before the adapter's
 * items field is replaced. Row identity is the item name, and content equality is the item hash
 * code.
 */
package app.bags3;

import androidx.recyclerview.widget.DiffUtil;

import app.bags2.DatedTotalizer;

import java.util.List;
import java.util.Objects;

public final class BagsDiffCallback extends DiffUtil.Callback {
    public final BagsAdapter adapter;
    /**
     * The unchecked cast only narrows the wildcard type. The list is read, never modified.
     */
    public final List<DatedTotalizer> newItems;

    @SuppressWarnings("unchecked")
    public BagsDiffCallback(BagsAdapter adapter, List<? extends DatedTotalizer> newItems) {
        this.adapter = adapter;
        this.newItems = (List<DatedTotalizer>) newItems;
    }

    // Size of the list currently shown by the adapter
    @Override
    public final int getOldListSize() {
        // The adapter's items must be non-null here, so a first load with no list yet needs a
        // non-null empty list.
        List<? extends DatedTotalizer> oldItems = this.adapter.items;
        return oldItems.size();
    }

    // Size of the incoming list
    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    // Compares the hash codes of the old and new item
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DatedTotalizer newItem = this.newItems.get(newItemPosition);
        List<? extends DatedTotalizer> oldItems = this.adapter.items;
        DatedTotalizer oldItem = oldItems.get(oldItemPosition);
        Integer newHash;
        if (newItem != null) {
            newHash = newItem.hashCode();
        } else {
            newHash = null;
        }

        Integer oldHash;
        if (oldItem != null) {
            oldHash = oldItem.hashCode();
        } else {
            oldHash = null;
        }

        // Objects.equals treats two null items as the same content. Two items whose hashCode
        // values coincide are treated as unchanged and are not rebound.
        return Objects.equals(newHash, oldHash);
    }

    // Compares the names of the old and new item
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        List<? extends DatedTotalizer> oldItems = this.adapter.items;
        DatedTotalizer oldItem = oldItems.get(oldItemPosition);
        // A null old item or name becomes "", so it matches only a new item whose name is exactly
        // "". A null new item yields null and never matches.
        String oldItemName = "";
        if (oldItem != null) {
            String itemName = oldItem.getName();
            if (itemName != null) {
                oldItemName = itemName;
            }
        }

        DatedTotalizer newItem = this.newItems.get(newItemPosition);

        return Objects.equals(oldItemName, newItem == null ? null : newItem.getName());
    }
}
