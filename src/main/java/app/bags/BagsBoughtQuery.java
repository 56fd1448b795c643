/*
 * Builds the purchase list for BagsBoughtDao_Impl.getAll: it reads bagsbought newest first,
 * collects the distinct bag-type ids, has the DAO load those types in one pass, then pairs each
 * purchase with its type in a BagsBoughtTotalizer. Both reads run inside one transaction opened
 * here, so purchases and types come from the same database state.
 */
package app.bags;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BagTypeEntity2;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class BagsBoughtQuery
		implements Callable
{
	public final BagsBoughtDao_Impl dao;

	public final RoomSQLiteQuery statement;

	public BagsBoughtQuery(BagsBoughtDao_Impl dao, RoomSQLiteQuery statement)
	{
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public final void finalize()
	{
		this.statement.release();
	}

	@Override
	public final Object call()
	{
		BagsBoughtDao_Impl dao = this.dao;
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
				int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
				int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
				int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
				// Keys are collected first with null values; duplicates collapse, so ten purchases
				// of one type cost one lookup.
				LongSparseArray<BagTypeEntity2> bagTypes = new LongSparseArray<>();
				while (cursor.moveToNext()) {
					if (!cursor.isNull(bagTypeIndex)) {
						bagTypes.put(cursor.getLong(bagTypeIndex), null);
					}
				}
				// Rewinds to before the first row so the second pass sees every row again.
				cursor.moveToPosition(-1);
				// Must run before the second pass, which reads the loaded types from the map.
				dao.loadBagTypes(bagTypes);
				ArrayList list = new ArrayList(cursor.getCount());
				while (cursor.moveToNext())
				{
					// eventDate is stored as a long; a NULL stays a null Date.
					Long eventTime = cursor.isNull(eventDateIndex) ? null : Long.valueOf(cursor.getLong(eventDateIndex));
					dao.converters.getClass();
					Date eventDate = eventTime == null ? null : new Date(eventTime.longValue());
					Integer bagType = cursor.isNull(bagTypeIndex) ? null : Integer.valueOf(cursor.getInt(bagTypeIndex));
					double quantity = cursor.getDouble(quantityIndex);
					double price = cursor.getDouble(priceIndex);
					String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
					BagsBoughtEntity bagBought = new BagsBoughtEntity(eventDate, bagType, quantity, price, notes);
					// The row id goes into bagCount, which the delete and update adapters bind as
					// the key.
					bagBought.bagCount = cursor.getInt(idIndex);
					// A purchase with a NULL bagType, or whose type has no row, is paired with
					// null.
					BagTypeEntity2 bagTypeEntity = !cursor.isNull(bagTypeIndex) ? bagTypes.get(cursor.getLong(bagTypeIndex), null) : null;
					list.add(new BagsBoughtTotalizer(bagBought, bagTypeEntity));
				}
				// Success is marked only after the full list is built; an exception leaves it
				// unset so endTransaction rolls back.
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
