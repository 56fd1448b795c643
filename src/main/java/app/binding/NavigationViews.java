/*
 * Groups a screen's bottom navigation view and material toolbar as two final fields set once in
 * the constructor.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationViews {
    public final BottomNavigationView bottomNavigation;
    public final MaterialToolbar toolbar;

    public NavigationViews(ConstraintLayout root, BottomNavigationView bottomNavigation2, MaterialToolbar toolbar2) {
        this.bottomNavigation = bottomNavigation2;
        this.toolbar = toolbar2;
    }
}
