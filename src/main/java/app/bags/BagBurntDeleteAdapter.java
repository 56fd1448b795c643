package app.bags;

import app.bags2.BagsBurntEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class BagBurntDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter
{
	public BagBurntDeleteAdapter(androidx.room.RoomDatabase database)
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
		// Deletes by `id`, read from unusedCount. No other field is bound.
		statement.bindLong(1, ((BagsBurntEntity) object).unusedCount);
	}
}
