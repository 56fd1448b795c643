/*
 * Implements BurntDao over a RoomDatabase for bagsburnt records: getAll wraps BagsBurntQuery in
 * LiveData, findByDate reads one record directly, and insert and delete each write in their own
 * transaction. The insertion adapter is an anonymous subclass built in the constructor, and the
 * deletion adapter is BagBurntDeleteAdapter. loadBagTypes mirrors the one in BagsBoughtDao_Impl,
 * filling bag-type ids with their rows for BagsBurntQuery. The converters field is shared with the
 * insertion adapter and BagsBurntQuery.
 */
package app.bags;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import java.util.Date;

import app.bags2.BagsBurntEntity;
import app.bags2.BagTypeEntity2;
import app.converters.Converters;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import app.bags2.BagsBurntTotalizer;
import java.util.List;

/**
 * The type Bags burnt dao impl.
 */
@SuppressWarnings("unchecked")
public final class BagsBurntDao_Impl
		implements BurntDao
{
	/**
	 * The Converters.
	 */
	public final Converters converters = new Converters();
	/**
	 * Binds unusedCount as the id for delete.
	 */
	public final BagBurntDeleteAdapter deletionAdapter;

	public final EntityInsertionAdapter<BagsBurntEntity> insertionAdapter;
	/**
	 * The Database.
	 */
	public final RoomDatabase database;

	/**
	 * Instantiates a new Bags burnt dao impl.
	 *
	 * @param database the database
	 */
	public BagsBurntDao_Impl(final RoomDatabase database)
	{

		this.database = database;
		// The anonymous adapter reaches converters through BagsBurntDao_Impl.this; Java runs that
		// field initializer before the constructor body, so it is set by then.
		this.insertionAdapter = new EntityInsertionAdapter<BagsBurntEntity>(database)
		{
			@Override
			public final String createQuery()
			{
				// nullif maps an id of 0 to NULL, while OR REPLACE overwrites a row with the same
				// non-null id.
				return "INSERT OR REPLACE INTO `bagsburnt` (`eventDate`,`bagType`,`quantity`,`notes`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
			}

			public final void bind(SupportSQLiteStatement statement, BagsBurntEntity object)
			{
				BagsBurntEntity bagBurnt = (BagsBurntEntity) object;
				Converters converters = BagsBurntDao_Impl.this.converters;
				Date eventDate = bagBurnt.eventDate;
				converters.getClass();
				// Whatever Converters.toLong returns is bound, with a null result stored as NULL.
				Long eventTime = Converters.toLong(eventDate);
				if (eventTime == null) {
					statement.bindNull(1);
				} else {
					statement.bindLong(1, eventTime);
				}
				Integer bagType = bagBurnt.bagType;
				if (bagType == null) {
					statement.bindNull(2);
				} else {
					statement.bindLong(2, bagType.intValue());
				}
				statement.bindDouble(3, bagBurnt.quantity);
				String notes = bagBurnt.notes;
				if (notes == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, notes);
				}
				statement.bindLong(5, bagBurnt.unusedCount);
			}
		};
		this.deletionAdapter = new BagBurntDeleteAdapter(database);
	}

	@Override
	public final LiveData<List<BagsBurntTotalizer>> getAll()
	{
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from bagsburnt order by eventDate desc", 0);
		// Re-runs when bagstypes or bagsburnt changes; true asks Room to run the callable within a
		// transaction.
		return this.database.getInvalidationTracker().createLiveData(new String[] { "bagstypes", "bagsburnt" }, true, new BagsBurntQuery(this, query));
	}

	@Override
	public final BagsBurntEntity findByDate(Date eventDate)
	{
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from bagsburnt where eventDate = ?", 1);
		converters.getClass();
		// If toLong gives null, NULL is bound; eventDate = NULL is never true in SQL, so no row is
		// found and null is returned.
		Long eventTime = Converters.toLong(eventDate);
		if (eventTime == null) {
			query.bindNull(1);
		} else {
			query.bindLong(1, eventTime.longValue());
		}
		RoomDatabase roomDatabase = database;
		roomDatabase.assertNotSuspendingTransaction();
		// Reads outside any transaction, on whichever thread calls it.
		Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
		try
		{
			int eventDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventDate");
			int bagTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bagType");
			int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
			int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			BagsBurntEntity bagBurnt = null;
			// Only the first matching row is used; further rows with the same date are ignored.
			if (cursor.moveToFirst())
			{
				Long storedTime = cursor.isNull(eventDateIndex) ? null : Long.valueOf(cursor.getLong(eventDateIndex));
				Date storedDate = storedTime == null ? null : new Date(storedTime.longValue());
				Integer bagType = cursor.isNull(bagTypeIndex) ? null : Integer.valueOf(cursor.getInt(bagTypeIndex));
				double quantity = cursor.getDouble(quantityIndex);
				String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
				bagBurnt = new BagsBurntEntity(storedDate, bagType, quantity, notes);
				// The id column goes into unusedCount, the field the delete adapter binds as the
				// key.
				bagBurnt.unusedCount = cursor.getInt(idIndex);
			}
			return bagBurnt;
		}
		finally
		{
			cursor.close();
			// Unlike the LiveData queries, which release in finalize, this one-shot query is
			// released here once the cursor is closed.
			query.release();
		}
	}

	@Override
	public final void delete(BagsBurntEntity bagBurnt)
	{
		RoomDatabase roomDatabase = this.database;
		roomDatabase.assertNotSuspendingTransaction();
		roomDatabase.beginTransaction();
		try
		{
			BagBurntDeleteAdapter bagBurntDeleteAdapter = this.deletionAdapter;
			SupportSQLiteStatement statement = bagBurntDeleteAdapter.acquire();
			try
			{
				// A record whose id has no row deletes nothing and does not throw.
				bagBurntDeleteAdapter.bind(statement, bagBurnt);
				statement.executeUpdateDelete();
			}
			finally
			{
				bagBurntDeleteAdapter.release(statement);
			}
			roomDatabase.setTransactionSuccessful();
		}
		finally
		{
			roomDatabase.endTransaction();
		}
	}

	@Override
	public final void insert(BagsBurntEntity bagBurnt)
	{
		RoomDatabase roomDatabase = this.database;
		roomDatabase.assertNotSuspendingTransaction();
		roomDatabase.beginTransaction();
		try
		{
			EntityInsertionAdapter<BagsBurntEntity> entityAdapter = this.insertionAdapter;
			// insert acquires, binds, runs and releases the statement: bind is for Room alone.
			// Same order as delete: d() in finally, l() only after success, j() always.
			entityAdapter.insert(bagBurnt);
			// Reached only if insert did not throw; otherwise endTransaction rolls the insert
			// back.
			roomDatabase.setTransactionSuccessful();
		}
		finally
		{
			roomDatabase.endTransaction();
		}
	}

	/**
	 * Same contract as BagsBoughtDao_Impl.loadBagTypes: keys are bag-type ids with null values,
	 * each found id gets its BagTypeEntity2, and ids with no row stay null.
	 */
	public final void loadBagTypes(LongSparseArray<BagTypeEntity2> bagTypes)
	{
		if (bagTypes.size() == 0) {
			return;
		}
		// Load in batches of at most 999 bound parameters
		if (bagTypes.size() > 999)
		{
			// Keys are copied into batches of 999, each loaded by a recursive call and merged back
			// with putAll; 1000 ids run as 999 then 1.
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
		int count = bagTypes.size();
		StringBuilder builder = new StringBuilder();
		// The IN list gets one placeholder per key, bound below from 1 in key order.
		builder.append("SELECT `bagTypeId`,`value`,`measureUnit` FROM `bagstypes` WHERE `bagTypeId` IN (");
		for (int i = 0; i < count; i++)
		{
			builder.append("?");
			if (i < count - 1) {
				builder.append(",");
			}
		}
		builder.append(")");
		String sql = builder.toString();
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, count);
		int argIndex = 1;
		for (int i = 0; i < bagTypes.size(); ++i)
		{
			query.bindLong(argIndex, bagTypes.keyAt(i));
			argIndex++;
		}
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try
		{
			int idIndex = CursorUtil.getColumnIndex(cursor, "bagTypeId");
			// Without a bagTypeId column nothing is filled; finally still closes the cursor.
			if (idIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				if (!cursor.isNull(idIndex))
				{
					long bagTypeId = cursor.getLong(idIndex);
					// Rows whose id is not a requested key are skipped.
					if (bagTypes.containsKey(bagTypeId))
					{
						// Positions 0, 1 and 2 follow the SELECT list order above.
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
