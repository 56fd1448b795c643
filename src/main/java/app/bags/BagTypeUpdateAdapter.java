package app.bags;

import app.bags2.BagTypeEntity2;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/**
 * The type Bag type update adapter.
 */
@SuppressWarnings("unchecked")
public final class BagTypeUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
	/**
	 * Instantiates a new Bag type update adapter.
	 *
	 * @param database the database
	 */
	public BagTypeUpdateAdapter(RoomDatabase database)
	{
		super(database);
	}

	/**
	 * Create query string.
	 *
	 * @return the string
	 */
	@Override
	public final String createQuery()
	{
		// OR ABORT undoes this statement's changes on a constraint violation and leaves earlier
		// statements in place.
		return "UPDATE OR ABORT `bagstypes` SET `bagTypeId` = ?,`value` = ?,`measureUnit` = ? WHERE `bagTypeId` = ?";
	}

	/**
	 * Bind.
	 *
	 * @param stmt   the stmt
	 * @param object the object
	 */
	public final void bind(SupportSQLiteStatement stmt, Object object)
	{
		BagTypeEntity2 bagType = (BagTypeEntity2) object;
		stmt.bindLong(1, bagType.bagTypeId);
		stmt.bindDouble(2, bagType.value);
		String measureOrNull = bagType.measureUnit;
		if (measureOrNull == null)
		{
			stmt.bindNull(3);
		}
		else
		{
			stmt.bindString(3, measureOrNull);
		}
		// bagTypeId is bound in both SET and WHERE, so the key is rewritten to itself. For id 3:
		// SET `bagTypeId` = 3 … WHERE `bagTypeId` = 3. An id with no row updates nothing.
		stmt.bindLong(4, bagType.bagTypeId);
	}
}
