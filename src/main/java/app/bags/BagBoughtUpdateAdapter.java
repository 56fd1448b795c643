package app.bags;

import it.bralabex.zpellettracker.db.AppDatabase;

/**
 * Holds the update SQL for `bagsbought`. Its seven parameters end with the `id` that the WHERE
 * clause matches.
 */
@SuppressWarnings("unchecked")
public final class BagBoughtUpdateAdapter extends j1.d
{
	public BagBoughtUpdateAdapter(BagsBoughtDao_Impl dao, AppDatabase database)
	{
		super(database, 0);
	}

	@Override
	public final String c()
	{
		return "UPDATE OR ABORT `bagsbought` SET `eventDate` = ?,`bagType` = ?,`quantity` = ?,`price` = ?,`notes` = ?,`id` = ? WHERE `id` = ?";
	}
}
