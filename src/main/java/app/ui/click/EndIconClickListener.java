package app.ui.click;

import app.listeners.ClickListener;

/**
 * Hands the click of a text field's end icon to the binding of the form.
 */
public final class EndIconClickListener {
    public final EndIconClickCallback callback;

    public EndIconClickListener(EndIconClickCallback callback) {
        this.callback = callback;
    }

    public void onClick(int sourceId) {
        callback.onClick(sourceId);
    }

    public interface EndIconClickCallback extends ClickListener.ClickCallback {
    }
}
