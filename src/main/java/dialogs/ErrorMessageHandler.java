/*
 * Takes an Event of a string and dismisses the dialog only on unhandled content equal to "close";
 * anything else is ignored.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import livedata.Event;

/** A dialog's message: "close" dismisses it. */
public class ErrorMessageHandler extends Lambda implements Function1 {
    public final BaseDialogFragment dialog;

    public ErrorMessageHandler(BaseDialogFragment dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object value) {
        // Comparing from the literal means null content gives false instead of throwing.
        if ("close".equals(((Event<?>) value).getContentIfNotHandled())) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
