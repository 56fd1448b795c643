package it.bralabex.zpellettracker.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A button of a group of floating action buttons: shown while the group is open, unless it cannot
 * be shown now (for instance burning with no bag in stock).
 */
public class ChildGroupedFloatingActionButton extends FloatingActionButton {
    private boolean canBeShown = true;
    private boolean groupOpen;

    public ChildGroupedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setCanBeShown(boolean canBeShown) {
        this.canBeShown = canBeShown;
        update();
    }

    void setGroupOpen(boolean groupOpen) {
        this.groupOpen = groupOpen;
        update();
    }

    private void update() {
        setVisibility(groupOpen && canBeShown ? View.VISIBLE : View.GONE);
    }
}
