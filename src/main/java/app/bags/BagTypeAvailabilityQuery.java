/*
 * Runs the availability query from BagTypeDao_Impl.getAvailability each time its LiveData
 * recomputes, turning each row into an AvailableBagsEntity that wraps a BagTypeEntity2 and the
 * available quantity. The RoomSQLiteQuery it holds is reused on every re-run and released in
 * finalize.
 */
package app.bags;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.bags2.BagTypeEntity2;
import app.bags2.AvailableBagsEntity;

@SuppressWarnings("unchecked")
public final class BagTypeAvailabilityQuery
		implements Callable
{
	public final BagTypeDao_Impl dao;

	public final RoomSQLiteQuery statement;

	public BagTypeAvailabilityQuery(BagTypeDao_Impl dao, RoomSQLiteQuery statement)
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
				ArrayList arrayList = new ArrayList(cursor.getCount());
				while (cursor.moveToNext())
				{
					// Columns: bagTypeId, value, measureUnit, availableQuantity
					double abi = cursor.getDouble(3);
					// Columns are read by position, so the SELECT list order in getAvailability
					// must stay as it is.
					int bti = cursor.getInt(0);
					double btv = cursor.getDouble(1);
					String btm_unit = cursor.isNull(2) ? null : cursor.getString(2);

					arrayList.add(new AvailableBagsEntity(new BagTypeEntity2(bti, btv, btm_unit), abi));
				}
				return arrayList;
			}
			finally
			{
				cursor.close();
			}
		}
}
