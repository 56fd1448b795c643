package it.bralabex.zpellettracker.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The main button of a group of floating action buttons: a click opens or closes the group, that
 * is the ChildGroupedFloatingActionButtons beside it.
 */
public class GroupedFloatingActionButton extends FloatingActionButton {
    private boolean open;

    public GroupedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> setOpen(!open));
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ChildGroupedFloatingActionButton) {
                ((ChildGroupedFloatingActionButton) child).setGroupOpen(open);
            }
        }
    }
}
