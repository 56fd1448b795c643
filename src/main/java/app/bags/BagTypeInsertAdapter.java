/*
 * Binds a BagTypeEntity2 into an insert-or-replace on bagstypes for BagTypeDao_Impl.insert,
 * writing the id, the value and a nullable measure unit.
 */
package app.bags;

import app.bags2.BagTypeEntity2;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class BagTypeInsertAdapter extends EntityInsertionAdapter
{
	public BagTypeInsertAdapter(RoomDatabase database)
	{
		super(database);
	}

	@Override
	public final String createQuery()
	{
		// OR REPLACE means inserting an existing bagTypeId overwrites that row instead of failing.
		return "INSERT OR REPLACE INTO `bagstypes` (`bagTypeId`,`value`,`measureUnit`) VALUES (?,?,?)";
	}

	public final void bind(SupportSQLiteStatement statement, Object object)
	{
		BagTypeEntity2 bagType = (BagTypeEntity2) object;
		statement.bindLong(1, bagType.bagTypeId);
		statement.bindDouble(2, bagType.value);
		String measureUnit = bagType.measureUnit;
		if (measureUnit == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, measureUnit);
		}
	}
}
