package dialogs;

/** The buy dialog's name for ErrorMessageHandler. */
public final class PurchaseErrorMessageHandler extends ErrorMessageHandler {

    public PurchaseErrorMessageHandler(BaseDialogFragment dialog) {
        super(dialog);
    }
}
