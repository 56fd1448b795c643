package dialogs;

/** The buy dialog's name for ErrorEventHandler. */
public final class PurchaseErrorEventHandler extends ErrorEventHandler {

    public PurchaseErrorEventHandler(BaseDialogFragment dialog) {
        super(dialog);
    }
}
