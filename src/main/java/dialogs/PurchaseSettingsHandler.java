package dialogs;

import java.util.ArrayList;
import java.util.List;

import app.bags2.BagTypeEntity;
import it.bralabex.zpellettracker.ui.dashboard.BuyBagsDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The bag types, given to the buy dialog's bag-type dropdown. */
public final class PurchaseSettingsHandler extends Lambda implements Function1 {
    public final BuyBagsDialogFragment dialog;

    public PurchaseSettingsHandler(BuyBagsDialogFragment dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        if (dialog.binding != null && value != null) {
            dialog.binding.adapter.setItems(new ArrayList<>((List<BagTypeEntity>) value));
            dialog.binding.adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
