/*
 * Application subclass that builds an AppContainer in onCreate and hands out one process-wide
 * AppRepository, created on first request from the Room database, the app's package-named
 * SharedPreferences file and that container.
 */
package it.bralabex.zpellettracker;

import android.app.Application;
import android.content.SharedPreferences;

import it.bralabex.zpellettracker.db.AppDatabase;

import app.core.AppContainer;
import repository.AppRepository;

import runtime.Checks;

public final class AppBasic extends Application {
    public AppContainer appContainer;

    /**
     * Needs onCreate to have run first, since appContainer is null before it; the database and
     * preferences are fetched on every call, but only the first call's values go into the
     * repository.
     */
    public final AppRepository getAppRepository() {
        AppContainer appContainer = this.appContainer;
        Checks.checkNotNull(appContainer);
        AppDatabase database = AppDatabase.AppDatabaseCompanion.getDatabase(this, appContainer);
        Checks.checkNotNull(database);
        // Mode 0 is Context.MODE_PRIVATE, and the file name is the package name followed by
        // "_preferences".
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", 0);
        Checks.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(this)");
        AppContainer appContainer2 = this.appContainer;
        Checks.checkNotNull(appContainer2);
        // Lazily create the shared repository with double-checked locking
        if (AppRepository.instance == null) {
            synchronized (AppRepository.class) {
                if (AppRepository.instance == null) {
                    AppRepository.instance = new AppRepository(database, sharedPreferences, appContainer2);
                }
            }
        }
        return AppRepository.instance;
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        this.appContainer = new AppContainer();
    }
}
