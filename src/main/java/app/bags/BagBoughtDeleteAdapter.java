package app.bags;

import it.bralabex.zpellettracker.db.AppDatabase;

import app.bags2.BagsBoughtEntity;
import n1.f_2;

@SuppressWarnings("unchecked")
public final class BagBoughtDeleteAdapter extends j1.d
{
	public BagBoughtDeleteAdapter(AppDatabase database)
	{
		super(database, 0);
	}

	@Override
	public final String c()
	{
		return "DELETE FROM `bagsbought` WHERE `id` = ?";
	}

	public final void e(f_2 statement, Object object)
	{
		// Deletes by `id`, which is taken from bagCount. No other field is bound.
		statement.l(1, ((BagsBoughtEntity) object).bagCount);
	}
}
