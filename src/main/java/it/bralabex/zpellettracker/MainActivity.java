/*
 * Sets the main layout, makes the toolbar the action bar, and ties the toolbar and the bottom
 * navigation to the NavController of the navigation host fragment. The controller and the app bar
 * configuration are kept in fields because up navigation needs them later.
 */
package it.bralabex.zpellettracker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.binding.NavigationViews;

/**
 * The app's start: the toolbar, the bottom navigation (dashboard, history, settings) and the
 * navigation host with the screens; the toolbar and the bottom navigation follow the navigation.
 */
public class MainActivity extends AppCompatActivity {
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NavigationViews views = new NavigationViews(findViewById(R.id.container), findViewById(R.id.nav_view), findViewById(R.id.toolbar));
        setSupportActionBar(views.toolbar);
        // The cast needs nav_host_fragment to be a NavHostFragment; the controller comes from it.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = host.getNavController();
        // The three tab destinations are top-level, so the toolbar shows no up arrow on them.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.navigation_dashboard, R.id.navigation_history, R.id.navigation_settings).build();
        // The toolbar's title and up arrow follow the current destination.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Tapping a tab navigates to its destination, and the selected tab follows the navigation.
        NavigationUI.setupWithNavController(views.bottomNavigation, navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to the activity's default when the controller cannot go up.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }
}
