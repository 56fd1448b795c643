package app.binding2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * Forwards every text edit to a data-binding inverse listener so the bound value is read back from
 * the view.
 */
public final class BindingTextWatcher implements TextWatcher {
    public final InverseBindingListener callback;

    public BindingTextWatcher(InverseBindingListener callback) {
        this.callback = callback;
    }


    /**
     * This method is called to notify you that, within <code>s</code>,
     * the <code>count</code> characters beginning at <code>start</code>
     * have just replaced old text that had length <code>before</code>.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null callback is allowed and makes the watcher do nothing.
        if(callback!=null)
            callback.onChange();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
