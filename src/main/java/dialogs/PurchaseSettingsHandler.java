package dialogs;

import it.bralabex.zpellettracker.ui.dashboard.BuyBagsDialogFragment;

/** The bag types, given to the buy dialog's bag-type dropdown. */
public final class PurchaseSettingsHandler extends SettingsHandler {

    public PurchaseSettingsHandler(BuyBagsDialogFragment dialog) {
        super(() -> dialog.binding == null ? null : dialog.binding.adapter);
    }
}
