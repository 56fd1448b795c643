package theming;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context that resolves attributes against the given theme. */
public final class ThemedContext extends ContextThemeWrapper {

    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
