package app.binding2;

import it.bralabex.zpellettracker.R;

/**
 * Where the bindings keep the listener they added to a view: the view's tag under this id, so that
 * the next binding pass replaces it instead of adding a second one.
 */
public final class ListenerTracker {
    public static final int marker = R.id.textWatcher;

    private ListenerTracker() {
    }
}
