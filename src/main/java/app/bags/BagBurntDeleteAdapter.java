package app.bags;

import app.bags2.BagsBurntEntity;
import n1.f_2;

@SuppressWarnings("unchecked")
public final class BagBurntDeleteAdapter extends j1.d
{
	public BagBurntDeleteAdapter(j1.l_2 database)
	{
		super(database, 0);
	}

	@Override
	public final String c()
	{
		return "DELETE FROM `bagsburnt` WHERE `id` = ?";
	}

	public final void e(f_2 statement, Object object)
	{
		// Deletes by `id`, read from unusedCount. No other field is bound.
		statement.l(1, ((BagsBurntEntity) object).unusedCount);
	}
}
