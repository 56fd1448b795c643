/*
 * Fills in a default bag type for the burnt-bag entry in BagEntryViewModel from a list of
 * available bags, and always returns TRUE.
 */
package app.tracker;

import runtime.Checks;

import app.bags2.AvailableBagsEntity;
import app.bags2.BagsBurntTotalizer;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpenseItemsHandler extends Lambda implements Function1 {
    public final BagEntryViewModel viewModel;

    // Picks the first bag type still in stock when the entry has none yet
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Checks.checkNotNullParameter(list, "it");
        BagEntryViewModel viewModel = this.viewModel;
        BagsBurntTotalizer current = viewModel.bagItemLiveData.getValue();
        // Runs only while the entry has no bag type; if there is no entry at all, the later null
        // check leaves nothing to set.
        if ((current != null ? current.bagType : null) == null) {
            Iterator iterator = list.iterator();
            AvailableBagsEntity available;
            do {
                if (!iterator.hasNext()) {
                    return Boolean.TRUE;
                }
                available = (AvailableBagsEntity) iterator.next();
            } while (!(available.availableQuantity > 0.0));
            BagsBurntTotalizer item = viewModel.bagItemLiveData.getValue();
            if (item != null) {
                item.setBagType(available.bagType);
            }
        }
        return Boolean.TRUE;
    }

    public ExpenseItemsHandler(BagEntryViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
