package repository;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.bags2.AvailableBagsEntity;
import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BagsBurntTotalizer;
import app.bags2.DatedTotalizer;
import app.core.AppContainer;
import it.bralabex.zpellettracker.db.AppDatabase;
import settings.BooleanPref;
import settings.IntPref;
import settings.StringPref;

/**
 * The one way to the app's data: the database lists, the preferences and the executor that runs
 * the writes.
 */
public final class AppRepository {
    public static volatile AppRepository instance;

    public final AppDatabase database;
    public final AppContainer executors;
    /** Purchases with their bag type, newest first. */
    public final LiveData<List<BagsBoughtTotalizer>> history;
    /** Burns with their bag type, newest first. */
    public final LiveData<List<BagsBurntTotalizer>> totals;
    /** The bag types. */
    public final LiveData<List<BagTypeEntity2>> bagType;
    /** The stock per bag type. */
    public final LiveData<List<AvailableBagsEntity>> burnSettings;
    /** Whether prices are normalised to the reference bag weight. */
    public final BooleanPref settings;
    /** Whether the first-access form is still to be filled in. */
    public final BooleanPref firstBagLive;
    /** The weight unit, "kg" or "lb". */
    public final StringPref secondBagLive;
    /** The cold season's start and end month, 0 (January) to 11. */
    public final IntPref firstBagSource;
    public final IntPref secondBagSource;

    public AppRepository(AppDatabase database, SharedPreferences preferences, AppContainer executors) {
        this.database = database;
        this.executors = executors;
        this.history = database.getBagsBoughtDao().getAll();
        this.totals = database.getBagsBurntDao().getAll();
        this.bagType = database.getBagsTypesDao().getAll();
        this.burnSettings = database.getBagsTypesDao().getAvailability();
        this.settings = new BooleanPref(preferences, "normalizePrices");
        this.firstBagLive = new BooleanPref(preferences, "firstAccess");
        this.secondBagLive = new StringPref(preferences);
        this.firstBagSource = new IntPref(preferences, "startMonth", 9);
        this.secondBagSource = new IntPref(preferences, "endMonth", 3);
    }

    /** Deletes a purchase or a burn on the background executor. */
    public void delete(DatedTotalizer entry) {
        executors.background.execute(() -> {
            if (entry instanceof BagsBoughtTotalizer) {
                database.getBagsBoughtDao().delete(((BagsBoughtTotalizer) entry).bagsBought);
            } else if (entry instanceof BagsBurntTotalizer) {
                database.getBagsBurntDao().delete(((BagsBurntTotalizer) entry).bagsBurnt);
            }
        });
    }
}
