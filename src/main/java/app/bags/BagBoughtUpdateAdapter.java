/*
 * Updates a bagsbought row matched by id. It hands the six SET values to the DAO's insertion
 * adapter so both statements bind in one order, then binds the WHERE key itself.
 */
package app.bags;

import androidx.sqlite.db.SupportSQLiteStatement;

import it.bralabex.zpellettracker.db.AppDatabase;

import app.bags2.BagsBoughtEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;

@SuppressWarnings("unchecked")
public final class BagBoughtUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
	public BagBoughtUpdateAdapter(BagsBoughtDao_Impl dao, AppDatabase database)
	{
		super(database);
		this.dao = dao;
	}

	public final BagsBoughtDao_Impl dao;

	@Override
	public final String createQuery()
	{
		// OR ABORT makes a constraint failure abort this statement instead of replacing rows as
		// the insert does.
		return "UPDATE OR ABORT `bagsbought` SET `eventDate` = ?,`bagType` = ?,`quantity` = ?,`price` = ?,`notes` = ?,`id` = ? WHERE `id` = ?";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object object)
	{
		// The six SET values bind as the insert binds them; the seventh is the `id` of WHERE.
		dao.insertionAdapter.bind(statement, object);
		statement.bindLong(7, ((BagsBoughtEntity) object).bagCount);
	}
}
