/*
 * Builds the burn list for BagsBurntDao_Impl.getAll: it reads bagsburnt newest first, gathers the
 * distinct bag-type ids in a first cursor pass, loads those types through the DAO's loadBagTypes,
 * and pairs each record with its type in a BagsBurntTotalizer on a second pass. Both passes share
 * one transaction opened here.
 */
package app.bags;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.bags2.BagsBurntEntity;
import app.bags2.BagsBurntTotalizer;
import app.bags2.BagTypeEntity2;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class BagsBurntQuery
		implements Callable
{
	public final BagsBurntDao_Impl dao;

	public final RoomSQLiteQuery statement;

	public BagsBurntQuery(BagsBurntDao_Impl dao, RoomSQLiteQuery statement)
	{
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public final void finalize()
	{
		// The statement is kept for every LiveData re-run and released here.
		this.statement.release();
	}

	@Override
	public final Object call()
	{
		BagsBurntDao_Impl dao = this.dao;
		RoomDatabase database = dao.database;
		database.beginTransaction();
		try
		{
			Cursor cursor = DBUtil.query(database, this.statement, true, null);
			try
			{
				int eventDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventDate");
				int bagTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bagType");
				int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
				int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
				int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
				// Each distinct non-null bagType becomes one key with a null value; repeats
				// collapse into one entry.
				LongSparseArray<BagTypeEntity2> bagTypes = new LongSparseArray<>();
				while (cursor.moveToNext()) {
					if (!cursor.isNull(bagTypeIndex)) {
						bagTypes.put(cursor.getLong(bagTypeIndex), null);
					}
				}
				// Rewinds so the second loop starts again at the first row.
				cursor.moveToPosition(-1);
				// Must run before the second pass, which reads the loaded types from the map.
				dao.loadBagTypes(bagTypes);
				ArrayList list = new ArrayList(cursor.getCount());
				while (cursor.moveToNext())
				{
					Long eventTime = cursor.isNull(eventDateIndex) ? null : Long.valueOf(cursor.getLong(eventDateIndex));
					dao.converters.getClass();
					Date eventDate = eventTime == null ? null : new Date(eventTime.longValue());
					Integer bagType = cursor.isNull(bagTypeIndex) ? null : Integer.valueOf(cursor.getInt(bagTypeIndex));
					double quantity = cursor.getDouble(quantityIndex);
					String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
					BagsBurntEntity bagBurnt = new BagsBurntEntity(eventDate, bagType, quantity, notes);
					// The id column is stored in unusedCount, which the delete adapter binds as
					// the key.
					bagBurnt.unusedCount = cursor.getInt(idIndex);
					// A NULL bagType, or an id absent from bagstypes, yields a null type.
					BagTypeEntity2 bagTypeEntity = !cursor.isNull(bagTypeIndex) ? bagTypes.get(cursor.getLong(bagTypeIndex), null) : null;
					list.add(new BagsBurntTotalizer(bagBurnt, bagTypeEntity));
				}
				// Marked successful only after the whole list is built; on an exception
				// endTransaction rolls back.
				database.setTransactionSuccessful();
				return list;
			}
			finally
			{
				cursor.close();
			}
		}
		finally
		{
			database.endTransaction();
		}
	}
}
