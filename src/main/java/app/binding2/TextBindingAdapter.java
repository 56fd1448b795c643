/*
 * Helpers for data binding on text views: one installs a single text watcher that forwards edits
 * to an inverse binding listener, and the other sets text only when the content actually differs.
 */
package app.binding2;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import it.bralabex.zpellettracker.R;

public final class TextBindingAdapter {

    public interface TextChangeCallback {
        void onChanged();
    }

    public interface ChangeCallback {
        void onChanged();
    }

    public interface ValueCallback {
        void onChanged();
    }

    public static void setTextWatcher(EditText view, InverseBindingListener textChangeCallback) {
        final var newBindingWatcher = textChangeCallback == null? null : new BindingTextWatcher(textChangeCallback);

        int marker = ListenerTracker.marker;
        Object oldTag = view.getTag(R.id.textWatcher);
        // The tag holds the current watcher so the next call can find and remove it; without it,
        // each rebind would add another watcher and fire the listener several times per edit.
        view.setTag(R.id.textWatcher, newBindingWatcher);
        var oldWatcher = (TextWatcher) oldTag;
        if(oldWatcher != null)
            view.removeTextChangedListener(oldWatcher);
        if(newBindingWatcher != null)
            view.addTextChangedListener(newBindingWatcher);
    }

    public static void setTextIfChanged(TextView view, String newValue) {
        final CharSequence oldValue = view.getText();
        // Fast exits: the same reference, or a null value against empty text, which setText would
        // display the same way.
        if(newValue == oldValue || (newValue == null && oldValue.length() == 0)) {
            return; // No change in the text.
        }
        if (((Object) newValue instanceof Spanned) ) {
            if (newValue.equals(oldValue)) {
                return; // No actual change.
            }
        } else {
            // Compare the contents character by character.
            boolean areEqualsNull = newValue == null;
            boolean areEqualsNull2 = oldValue == null;
            boolean isEqualsNull = areEqualsNull == areEqualsNull2;
            boolean same;
            if(isEqualsNull) {
                if (newValue != null) {
                    final int length = newValue.length();
                    // Different lengths end the check before any character is read.
                    same = length == oldValue.length();
                    for (int i = 0; same && i < length; i++) {
                        if (newValue.charAt(i) != oldValue.charAt(i))
                            same = false;
                    }
                } else
                    same = true;
            } else
                same = false;

            if(same)
                return;
        }
        // Reached only when the content differs; skipping equal text keeps setText from firing
        // watchers, and through them the inverse listener, again.
        view.setText(newValue);
    }
}
