package dialogs;

import java.util.ArrayList;
import java.util.List;

import app.bags2.BagTypeEntity;
import it.bralabex.zpellettracker.ui.dashboard.BurnBagsDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The stock per bag type, given to the burn dialog's bag-type dropdown. */
public final class SettingsHandler extends Lambda implements Function1 {
    public final BurnBagsDialogFragment dialog;

    public SettingsHandler(BurnBagsDialogFragment dialog) {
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
