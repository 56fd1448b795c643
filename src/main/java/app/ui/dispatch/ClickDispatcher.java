package app.ui.dispatch;

import android.view.View;

import app.ui.click.EndIconClickListener;

/**
 * The end icon's click listener: dispatches the click with its source id.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int sourceId;
    public final EndIconClickListener listener;

    public ClickDispatcher(int sourceId, EndIconClickListener listener) {
        this.sourceId = sourceId;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }
}
