package app.tracker;

import runtime.Checks;

import app.bags2.AvailableBagsEntity;
import app.bags2.BagsBurntTotalizer;

import java.util.Iterator;
import java.util.List;

public final class ExpenseItemsHandler extends q4.g_2 implements p4.l_2 {
    public final BagEntryViewModel viewModel;

    // Picks the first bag type still in stock when the entry has none yet
    @Override
    public final Object e(Object obj) {
        List list = (List) obj;
        Checks.checkNotNullParameter(list, "it");
        BagEntryViewModel viewModel = this.viewModel;
        BagsBurntTotalizer current = viewModel.bagItemLiveData.d();
        // Acts only when the entry, or its bag type, is still missing.
        if ((current != null ? current.bagType : null) == null) {
            Iterator iterator = list.iterator();
            AvailableBagsEntity available;
            // Takes the first bag type with quantity above zero. If none has stock, the entry is
            // left unchanged.
            do {
                if (!iterator.hasNext()) {
                    return Boolean.TRUE;
                }
                available = (AvailableBagsEntity) iterator.next();
            } while (!(available.quantity > 0.0));
            // The item is read again. A null item means nothing is set.
            BagsBurntTotalizer item = viewModel.bagItemLiveData.d();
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
