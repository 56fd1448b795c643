/*
 * Declares the Room database behind three DAOs, for purchases, burns and bag types, and builds it
 * at most once per process through a double-checked lazy singleton. The first build sets the
 * container's background executor as the query executor and seeds two bag type rows when the
 * database file is first created.
 */
package it.bralabex.zpellettracker.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.bags.BagTypeDao;
import app.bags.BagsBoughtDao;
import app.bags.BurntDao;
import app.core.AppContainer;

/**
 * The app's Room database (AppDatabase_Impl is its implementation): purchases, burns and the two
 * bag types.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract BagsBoughtDao getBagsBoughtDao();

    public abstract BurntDao getBagsBurntDao();

    public abstract BagTypeDao getBagsTypesDao();

    public static final class AppDatabaseCompanion {
        /**
         * Volatile so that a thread reading it outside the lock sees a fully built database, not a
         * half-published one.
         */
        static volatile AppDatabase instance;

        private AppDatabaseCompanion() {
        }

        /** The one database of the process; its queries run on the container's executor. */
        public static AppDatabase getDatabase(Context context, AppContainer appContainer) {
            if (instance == null) {
                synchronized (AppDatabase.class) {
                    // Checked again under the lock, because two threads may both have seen null
                    // above and only the first one may build.
                    if (instance == null) {
                        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "pellet_tracker.db")
                                .setQueryExecutor(appContainer.background)
                                .addCallback(new Callback() {
                                    @Override
                                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                        // the two bag types that the first-access form fills in
                                        String insert = "INSERT INTO bagstypes (bagTypeId, value, measureUnit) VALUES (?, ?, ?)";
                                        // onCreate runs only when the file is first created, so
                                        // ids 1 and 2 are each seeded once, with weight 0.0.
                                        db.execSQL(insert, new Object[]{1, 0.0, "kg"});
                                        db.execSQL(insert, new Object[]{2, 0.0, "kg"});
                                    }
                                })
                                .build();
                    }
                }
            }
            // Later calls return this same instance whatever context or container they pass; the
            // container is read only on the first build.
            return instance;
        }
    }
}
