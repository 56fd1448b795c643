/*
 * Deletes one bagsbought row by its id for BagsBoughtDao_Impl.delete, which acquires, binds and
 * runs the statement inside a transaction.
 */
package app.bags;

import it.bralabex.zpellettracker.db.AppDatabase;

import app.bags2.BagsBoughtEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

@SuppressWarnings("unchecked")
public final class BagBoughtDeleteAdapter extends EntityDeletionOrUpdateAdapter
{
	public BagBoughtDeleteAdapter(AppDatabase database)
	{
		super(database);
	}

	@Override
	public final String createQuery()
	{
		return "DELETE FROM `bagsbought` WHERE `id` = ?";
	}

	public final void bind(SupportSQLiteStatement statement, Object object)
	{
		// bagCount holds the row id, since BagsBoughtQuery fills it from the id column.
		statement.bindLong(1, ((BagsBoughtEntity) object).bagCount);
	}
}
