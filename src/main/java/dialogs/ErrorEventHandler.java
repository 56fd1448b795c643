/*
 * Takes an Event holding an EventList. If the event still has content, it first clears the error
 * on every input layout the dialog maps. Then it sets the string resource of each listed error on
 * the layout of its key.
 */
package dialogs;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import livedata.Event;
import livedata.EventList;

/** A form's errors: each shown on the input layout of its key, the others cleared. */
public class ErrorEventHandler extends Lambda implements Function1 {
    public final BaseDialogFragment dialog;

    public ErrorEventHandler(BaseDialogFragment dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object value) {
        EventList errors = (EventList) ((Event<?>) value).getContentIfNotHandled();
        if (errors != null) {
            // Clearing first removes the errors of fields that have been fixed since the last
            // check.
            for (TextInputLayout layout : dialog.getInputLayouts().values()) {
                if (layout != null) {
                    layout.setError(null);
                }
            }
            for (Pair<String, Integer> error : errors.errors) {
                // Keys with no layout, or with a null one, are skipped; if a key comes twice, the
                // later message stays.
                TextInputLayout layout = dialog.getInputLayouts().get(error.getFirst());
                if (layout != null) {
                    layout.setError(dialog.getString(error.getSecond()));
                }
            }
        }
        // Returns Unit, as the Kotlin function type requires.
        return Unit.INSTANCE;
    }
}
