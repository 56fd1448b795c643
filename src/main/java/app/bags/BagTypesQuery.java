package app.bags;

import android.database.Cursor;

import j1.n;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.bags2.BagTypeEntity2;

@SuppressWarnings("unchecked")
public final class BagTypesQuery
		implements Callable
{
	public final BagTypeDao_Impl dao;

	public final n statement;

	public BagTypesQuery(BagTypeDao_Impl dao, n statement)
	{
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public final void finalize()
	{
		this.statement.v();
	}

	@Override
	public final Object call()
			{
			// Reads only bagstypes and, unlike the purchase and burn queries, runs no c()/j()
			// around the cursor.
			Cursor cursor = androidx.activity.l_2.U(dao.database, statement, false);
			try
			{
				int bagTypeIdIndex = androidx.activity.l_2.E(cursor, "bagTypeId");
				int valueIndex = androidx.activity.l_2.E(cursor, "value");
				int measureUnitIndex = androidx.activity.l_2.E(cursor, "measureUnit");
				ArrayList arrayList = new ArrayList(cursor.getCount());
				while (cursor.moveToNext())
				{
					// bagTypeId is read as an int. A NULL measureUnit stays null.
					int bagTypeIdInt = cursor.getInt(bagTypeIdIndex);
					double value = cursor.getDouble(valueIndex);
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
