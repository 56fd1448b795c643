/*
 * Implements BagsBoughtDao: getAll wraps BagsBoughtQuery in LiveData, and insert and delete each
 * run one adapter statement in their own transaction. loadBagTypes fills a map of bag-type ids
 * with their BagTypeEntity2 rows; BagsBoughtQuery calls it while reading purchases so each
 * purchase can be paired with its type. The converters field is shared with BagBoughtInsertAdapter
 * and BagsBoughtQuery for date handling.
 */
package app.bags;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import it.bralabex.zpellettracker.db.AppDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import app.bags2.BagsBoughtEntity;
import app.bags2.BagTypeEntity2;
import app.converters.Converters;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import app.bags2.BagsBoughtTotalizer;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BagsBoughtDao_Impl
		implements BagsBoughtDao
{
	public final BagBoughtDeleteAdapter deletionAdapter;

	public final BagBoughtInsertAdapter insertionAdapter;

	public final RoomDatabase database;

	public final Converters converters = new Converters();

	public BagsBoughtDao_Impl(AppDatabase database)
	{
		this.database = database;
		this.insertionAdapter = new BagBoughtInsertAdapter(this, database);
		this.deletionAdapter = new BagBoughtDeleteAdapter(database);
		new BagBoughtUpdateAdapter(this, database);
	}

	// AQUI ACHA AS COMPRAS
	@Override
	public final LiveData<List<BagsBoughtTotalizer>> getAll()
	{
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from bagsbought order by eventDate desc", 0);
		// Watches bagstypes as well as bagsbought, since the paired type data comes from both;
		// true asks Room to run the callable within a transaction.
		return this.database.getInvalidationTracker().createLiveData(new String[] { "bagstypes", "bagsbought" }, true, new BagsBoughtQuery(this, query));
	}

	@Override
	public final void insert(BagsBoughtEntity bagBought)
	{
		RoomDatabase roomDatabase = this.database;
		roomDatabase.assertNotSuspendingTransaction();
		roomDatabase.beginTransaction();
		try
		{
			BagBoughtInsertAdapter bagBoughtInsertAdapter = this.insertionAdapter;
			SupportSQLiteStatement statement = bagBoughtInsertAdapter.acquire();
			try
			{
				bagBoughtInsertAdapter.bind(statement, bagBought);
				// OR REPLACE in the adapter's SQL means a purchase whose id already exists
				// overwrites that row.
				statement.executeInsert();
			}
			finally
			{
				bagBoughtInsertAdapter.release(statement);
			}
			roomDatabase.setTransactionSuccessful();
		}
		finally
		{
			roomDatabase.endTransaction();
		}
	}

	@Override
	public final void delete(BagsBoughtEntity bagBought)
	{
		RoomDatabase roomDatabase = this.database;
		roomDatabase.assertNotSuspendingTransaction();
		roomDatabase.beginTransaction();
		try
		{
			BagBoughtDeleteAdapter bagBoughtDeleteAdapter = this.deletionAdapter;
			SupportSQLiteStatement statement = bagBoughtDeleteAdapter.acquire();
			try
			{
				bagBoughtDeleteAdapter.bind(statement, bagBought);
				// Deleting an id that has no row changes nothing and does not throw.
				statement.executeUpdateDelete();
			}
			finally
			{
				bagBoughtDeleteAdapter.release(statement);
			}
			roomDatabase.setTransactionSuccessful();
		}
		finally
		{
			roomDatabase.endTransaction();
		}
	}

	/**
	 * Takes a map whose keys are bag-type ids and whose values start as null, and replaces each
	 * value with the loaded row; ids with no matching row keep null.
	 */
	public final void loadBagTypes(LongSparseArray<BagTypeEntity2> bagTypes)
	{
		if (bagTypes.size() == 0) {
			return;
		}
		// Load in batches of at most 999 bound parameters
		if (bagTypes.size() > 999)
		{
			// Each batch of up to 999 keys recurses into the single-query path below; for example
			// 2100 ids run as batches of 999, 999 and 102.
			LongSparseArray<BagTypeEntity2> batch = new LongSparseArray<>(999);
			int size = bagTypes.size();
			int index = 0;
			int batchSize = 0;
			while (index < size)
			{
				batch.put(bagTypes.keyAt(index), null);
				index++;
				batchSize++;
				if (batchSize == 999)
				{
					loadBagTypes(batch);
					// putAll copies the batch's loaded values back into the caller's map under the
					// same keys.
					bagTypes.putAll(batch);
					batch = new LongSparseArray<>(999);
					batchSize = 0;
				}
			}
			if (batchSize > 0)
			{
				loadBagTypes(batch);
				bagTypes.putAll(batch);
			}
			return;
		}
		StringBuilder builder = new StringBuilder();
		// One placeholder per key, so for 3 keys the list becomes (?,?,?).
		builder.append("SELECT `bagTypeId`,`value`,`measureUnit` FROM `bagstypes` WHERE `bagTypeId` IN (");
		int count = bagTypes.size();
		for (int i = 0; i < count; i++)
		{
			builder.append("?");
			if (i < count - 1) {
				builder.append(",");
			}
		}
		builder.append(")");
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), count);
		int argIndex = 1;
		for (int i = 0; i < bagTypes.size(); i++)
		{
			query.bindLong(argIndex, bagTypes.keyAt(i));
			argIndex++;
		}
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try
		{
			int idIndex = CursorUtil.getColumnIndex(cursor, "bagTypeId");
			// Without a bagTypeId column nothing is filled; the return still passes through
			// finally, so the cursor is closed.
			if (idIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				if (!cursor.isNull(idIndex))
				{
					long bagTypeId = cursor.getLong(idIndex);
					if (bagTypes.containsKey(bagTypeId))
					{
						// Positions 0 to 2 follow the SELECT list order above.
						int id = cursor.getInt(0);
						double value = cursor.getDouble(1);
						String measureUnit = cursor.isNull(2) ? null : cursor.getString(2);
						bagTypes.put(bagTypeId, new BagTypeEntity2(id, value, measureUnit));
					}
				}
			}
		}
		finally
		{
			cursor.close();
		}
	}
}
