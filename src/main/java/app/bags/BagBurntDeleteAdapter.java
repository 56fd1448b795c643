/*
 * Deletes one bagsburnt row by id for BagsBurntDao_Impl.delete, which acquires, binds and runs it
 * within a transaction.
 */
package app.bags;

import app.bags2.BagsBurntEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class BagBurntDeleteAdapter extends EntityDeletionOrUpdateAdapter
{
	public BagBurntDeleteAdapter(RoomDatabase database)
	{
		super(database);
	}

	@Override
	public final String createQuery()
	{
		return "DELETE FROM `bagsburnt` WHERE `id` = ?";
	}

	public final void bind(SupportSQLiteStatement statement, Object object)
	{
		// unusedCount carries the row id, filled from the id column by BagsBurntQuery and
		// findByDate.
		statement.bindLong(1, ((BagsBurntEntity) object).unusedCount);
	}
}
