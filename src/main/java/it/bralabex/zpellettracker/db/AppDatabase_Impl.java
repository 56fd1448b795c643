/*
 * Room database implementation over three SQLite tables, where bagsbought and bagsburnt each
 * reference bagstypes through bagType with cascading deletes. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates that schema, then builds the
 * platform helper from the configuration's factory. Each DAO getter creates its DAO once per
 * database object under the object's lock. The invalidation tracker is given the same three table
 * names, and clearAllTables empties all three inside one transaction.
 */
package it.bralabex.zpellettracker.db;

import android.content.Context;

import app.bags.BagTypeDao;
import app.bags.BagTypeDao_Impl;
import app.bags.BagsBoughtDao;
import app.bags.BagsBoughtDao_Impl;
import app.bags.BagsBurntDao_Impl;
import app.bags.BurntDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import runtime.Checks;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Set lazily by the DAO getters; volatile so the unlocked fast-path read sees a fully
     * constructed DAO.
     */
    public volatile BagsBoughtDao_Impl _bagsBoughtDao;
    public volatile BagsBurntDao_Impl _bagsBurntDao;
    public volatile BagTypeDao_Impl _bagsTypesDao;

    @Override
    public final BagsBoughtDao getBagsBoughtDao() {
        BagsBoughtDao_Impl _tmp;
        // The fast path skips the lock once the DAO exists, and the synchronized block checks
        // again so two racing callers still share one instance.
        if (this._bagsBoughtDao != null) {
            return this._bagsBoughtDao;
        }
        synchronized (this) {
            if (this._bagsBoughtDao == null) {
                this._bagsBoughtDao = new BagsBoughtDao_Impl(this);
            }
            _tmp = this._bagsBoughtDao;
        }
        return _tmp;
    }

    @Override
    public final BurntDao getBagsBurntDao() {
        BagsBurntDao_Impl _tmp;
        // Same once-only creation as getBagsBoughtDao, here for the burnt-bags DAO.
        if (this._bagsBurntDao != null) {
            return this._bagsBurntDao;
        }
        synchronized (this) {
            if (this._bagsBurntDao == null) {
                this._bagsBurntDao = new BagsBurntDao_Impl(this);
            }
            _tmp = this._bagsBurntDao;
        }
        return _tmp;
    }

    @Override
    public final BagTypeDao getBagsTypesDao() {
        BagTypeDao_Impl _tmp;
        // Same once-only creation as the other getters, here for the bag-types DAO.
        if (this._bagsTypesDao != null) {
            return this._bagsTypesDao;
        }
        synchronized (this) {
            if (this._bagsTypesDao == null) {
                this._bagsTypesDao = new BagTypeDao_Impl(this);
            }
            _tmp = this._bagsTypesDao;
        }
        return _tmp;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; the three names are the tables whose changes the
        // tracker observes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"bagsbought", "bagsburnt", "bagstypes"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hash strings passed after this delegate repeat the value createAllTables writes
        // into room_master_table, so all three copies must change together.
        RoomOpenHelper onOpenDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // In bagsbought, eventDate, bagType and notes may be null, while quantity, price
                // and the autoincrement id may not; the bagType index created next matches the one
                // onValidateSchema expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bagsbought` (`eventDate` INTEGER, `bagType` INTEGER, `quantity` REAL NOT NULL, `price` REAL NOT NULL, `notes` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`bagType`) REFERENCES `bagstypes`(`bagTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_bagsbought_bagType` ON `bagsbought` (`bagType`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `bagsburnt` (`eventDate` INTEGER, `bagType` INTEGER, `quantity` REAL NOT NULL, `notes` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`bagType`) REFERENCES `bagstypes`(`bagTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_bagsburnt_bagType` ON `bagsburnt` (`bagType`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `bagstypes` (`bagTypeId` INTEGER NOT NULL, `value` REAL NOT NULL, `measureUnit` TEXT NOT NULL, PRIMARY KEY(`bagTypeId`))");
                // room_master_table holds a single row that records the schema hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '347095a61a3821e18316e19b6b63c3b3')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the three app tables are dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `bagsbought`");
                db.execSQL("DROP TABLE IF EXISTS `bagsburnt`");
                db.execSQL("DROP TABLE IF EXISTS `bagstypes`");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks is null when no callbacks were registered, hence the guard before the
                // loop.
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened database before foreign keys are enabled and the tracker
                // starts, so registered callbacks run last against a fully prepared connection.
                mDatabase = db;
                // the declared ON DELETE CASCADE holds only with foreign keys on
                db.execSQL("PRAGMA foreign_keys = ON");
                // Starts change tracking for the three tables named in createInvalidationTracker.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected TableInfo for each table and compares it with what
                // TableInfo.read finds on disk, checking bagsbought, then bagsburnt, then
                // bagstypes; the first mismatch returns a failed result naming the entity class
                // with both descriptions.
                HashMap _columnsBagsbought = new HashMap(6);
                // Column arguments are the name, SQL type, not-null flag, primary key position (0
                // outside the key) and default value; id is the only key column, at position 1.
                _columnsBagsbought.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", false, 0, null, 1));
                _columnsBagsbought.put("bagType", new TableInfo.Column("bagType", "INTEGER", false, 0, null, 1));
                _columnsBagsbought.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
                _columnsBagsbought.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                _columnsBagsbought.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                _columnsBagsbought.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBagsbought = new HashSet(1);
                // ForeignKey takes the on-delete action (CASCADE) before the on-update action (NO
                // ACTION), matching the DDL.
                _foreignKeysBagsbought.add(new TableInfo.ForeignKey("bagstypes", "CASCADE", "NO ACTION", Arrays.asList("bagType"), Arrays.asList("bagTypeId")));
                HashSet _indicesBagsbought = new HashSet(1);
                // Must match the CREATE INDEX statement: a non-unique index, ascending on bagType.
                _indicesBagsbought.add(new TableInfo.Index("index_bagsbought_bagType", false, Arrays.asList("bagType"), Arrays.asList("ASC")));
                TableInfo _infoBagsbought = new TableInfo("bagsbought", _columnsBagsbought, _foreignKeysBagsbought, _indicesBagsbought);
                TableInfo _existingBagsbought = TableInfo.read(db, "bagsbought");
                if (!_infoBagsbought.equals(_existingBagsbought)) {
                    return new RoomOpenHelper.ValidationResult(false, "bagsbought(it.bralabex.zpellettracker.db.entity.BagsBoughtEntity).\n Expected:\n" + _infoBagsbought + "\n Found:\n" + _existingBagsbought);
                }
                HashMap _columnsBagsburnt = new HashMap(5);
                _columnsBagsburnt.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", false, 0, null, 1));
                _columnsBagsburnt.put("bagType", new TableInfo.Column("bagType", "INTEGER", false, 0, null, 1));
                _columnsBagsburnt.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
                _columnsBagsburnt.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                _columnsBagsburnt.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBagsburnt = new HashSet(1);
                _foreignKeysBagsburnt.add(new TableInfo.ForeignKey("bagstypes", "CASCADE", "NO ACTION", Arrays.asList("bagType"), Arrays.asList("bagTypeId")));
                HashSet _indicesBagsburnt = new HashSet(1);
                _indicesBagsburnt.add(new TableInfo.Index("index_bagsburnt_bagType", false, Arrays.asList("bagType"), Arrays.asList("ASC")));
                TableInfo _infoBagsburnt = new TableInfo("bagsburnt", _columnsBagsburnt, _foreignKeysBagsburnt, _indicesBagsburnt);
                TableInfo _existingBagsburnt = TableInfo.read(db, "bagsburnt");
                if (!_infoBagsburnt.equals(_existingBagsburnt)) {
                    return new RoomOpenHelper.ValidationResult(false, "bagsburnt(it.bralabex.zpellettracker.db.entity.BagsBurntEntity).\n Expected:\n" + _infoBagsburnt + "\n Found:\n" + _existingBagsburnt);
                }
                HashMap _columnsBagstypes = new HashMap(3);
                _columnsBagstypes.put("bagTypeId", new TableInfo.Column("bagTypeId", "INTEGER", true, 1, null, 1));
                _columnsBagstypes.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
                _columnsBagstypes.put("measureUnit", new TableInfo.Column("measureUnit", "TEXT", true, 0, null, 1));
                // bagstypes declares no foreign keys or indices, so both expected sets are empty.
                HashSet _foreignKeysBagstypes = new HashSet(0);
                HashSet _indicesBagstypes = new HashSet(0);
                TableInfo _infoBagstypes = new TableInfo("bagstypes", _columnsBagstypes, _foreignKeysBagstypes, _indicesBagstypes);
                TableInfo _existingBagstypes = TableInfo.read(db, "bagstypes");
                if (!_infoBagstypes.equals(_existingBagstypes)) {
                    return new RoomOpenHelper.ValidationResult(false, "bagstypes(it.bralabex.zpellettracker.db.entity.BagsTypesEntity).\n Expected:\n" + _infoBagstypes + "\n Found:\n" + _existingBagstypes);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "347095a61a3821e18316e19b6b63c3b3", "347095a61a3821e18316e19b6b63c3b3");
        Context context = config.context;
        Checks.checkNotNullParameter(context, "context");
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, config.name, onOpenDelegate, false, false));
    }

    @Override
    public final void clearAllTables() {
        // Must run off the main thread; the assertion comes from RoomDatabase.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together; if any throws, setTransactionSuccessful is
            // skipped and endTransaction rolls them all back.
            beginTransaction();
            // The child tables are emptied before bagstypes; with foreign keys on, deleting
            // bagstypes first would cascade into them anyway.
            db.execSQL("DELETE FROM `bagsbought`");
            db.execSQL("DELETE FROM `bagsburnt`");
            db.execSQL("DELETE FROM `bagstypes`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so none of them needs a type converter.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(BagsBoughtDao.class, Collections.emptyList());
        _typeConvertersMap.put(BurntDao.class, Collections.emptyList());
        _typeConvertersMap.put(BagTypeDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, and getAutoMigrations below likewise returns an
        // empty list.
        return new HashSet();
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }
}
