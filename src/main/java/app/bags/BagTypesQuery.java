/*
 * Loads every bagstypes row into BagTypeEntity2 objects each time the LiveData from
 * BagTypeDao_Impl.getAll recomputes. It keeps the acquired RoomSQLiteQuery for repeated runs and
 * releases it in finalize.
 */
package app.bags;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.bags2.BagTypeEntity2;

@SuppressWarnings("unchecked")
public final class BagTypesQuery
		implements Callable
{
	public final BagTypeDao_Impl dao;

	public final RoomSQLiteQuery statement;

	public BagTypesQuery(BagTypeDao_Impl dao, RoomSQLiteQuery statement)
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
			Cursor cursor = DBUtil.query(dao.database, statement, false, null);
			try
			{
				// Columns are looked up by name, so SELECT * maps correctly whatever the column
				// order; a missing column throws.
				int bagTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bagTypeId");
				int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
				int measureUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measureUnit");
				ArrayList arrayList = new ArrayList(cursor.getCount());
				while (cursor.moveToNext())
				{
					int bagTypeIdInt = cursor.getInt(bagTypeIdIndex);
					double value = cursor.getDouble(valueIndex);
					// A NULL measureUnit stays null rather than becoming an empty string.
					String measureUnitString = cursor.isNull(measureUnitIndex) ? null : cursor.getString(measureUnitIndex);
					arrayList.add(new BagTypeEntity2(bagTypeIdInt, value, measureUnitString));
				}
				return arrayList;
			}
			finally
			{
				cursor.close();
			}
		}
}
