package app.bags;

import it.bralabex.zpellettracker.db.AppDatabase;

import java.util.Date;

import app.bags2.BagsBoughtEntity;
import app.converters.Converters;
import n1.f_2;

@SuppressWarnings("unchecked")
public final class BagBoughtInsertAdapter extends j1.d
{
	public final BagsBoughtDao_Impl dao;

	public BagBoughtInsertAdapter(BagsBoughtDao_Impl dao, AppDatabase database)
	{
		super(database, 1);
		this.dao = dao;
	}

	@Override
	public final String c()
	{
		// nullif turns a bound 0 into NULL, so an entity whose bagCount is 0 stores a NULL `id`.
		// OR REPLACE overwrites a row that clashes on a unique key instead of failing.
		return "INSERT OR REPLACE INTO `bagsbought` (`eventDate`,`bagType`,`quantity`,`price`,`notes`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
	}

	public final void e(f_2 statement, Object object)
	{
		BagsBoughtEntity bagBought = (BagsBoughtEntity) object;
		Converters converters = this.dao.converters;
		Date eventDate = bagBought.eventDate;
		converters.getClass();
		Long eventTime = Converters.toLong(eventDate);
		if (eventTime == null) {
			statement.h(1);
		} else {
			statement.l(1, eventTime);
		}
		Integer bagType = bagBought.bagType;
		if (bagType == null) {
			statement.h(2);
		} else {
			statement.l(2, bagType.intValue());
		}
		statement.e(bagBought.quantity, 3);
		statement.e(bagBought.price, 4);
		String notes = bagBought.notes;
		if (notes == null) {
			statement.h(5);
		} else {
			statement.q(notes, 5);
		}
		// bagCount fills the `id` column as parameter 6.
		statement.l(6, bagBought.bagCount);
	}
}
