/*
 * Writes one bagsbought row through an insert-or-replace statement, turning the entity's Date into
 * a long through Converters and binding each nullable field as SQL NULL. BagsBoughtDao_Impl drives
 * it for single inserts, and BagBoughtUpdateAdapter reuses this bind for its first six parameters.
 */
package app.bags;

import it.bralabex.zpellettracker.db.AppDatabase;

import java.util.Date;

import app.bags2.BagsBoughtEntity;
import app.converters.Converters;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

@SuppressWarnings("unchecked")
public final class BagBoughtInsertAdapter extends EntityInsertionAdapter
{
	public final BagsBoughtDao_Impl dao;

	public BagBoughtInsertAdapter(BagsBoughtDao_Impl dao, AppDatabase database)
	{
		super(database);
		this.dao = dao;
	}

	@Override
	public final String createQuery()
	{
		// nullif turns a bound id of 0 into NULL, so an entity whose bagCount is 0 is inserted
		// with a NULL id rather than 0; a non-zero id that already exists is overwritten by OR
		// REPLACE.
		return "INSERT OR REPLACE INTO `bagsbought` (`eventDate`,`bagType`,`quantity`,`price`,`notes`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
	}

	public final void bind(SupportSQLiteStatement statement, Object object)
	{
		BagsBoughtEntity bagBought = (BagsBoughtEntity) object;
		Converters converters = this.dao.converters;
		Date eventDate = bagBought.eventDate;
		converters.getClass();
		Long eventTime = Converters.toLong(eventDate);
		if (eventTime == null) {
			statement.bindNull(1);
		} else {
			statement.bindLong(1, eventTime);
		}
		Integer bagType = bagBought.bagType;
		if (bagType == null) {
			statement.bindNull(2);
		} else {
			statement.bindLong(2, bagType.intValue());
		}
		statement.bindDouble(3, bagBought.quantity);
		statement.bindDouble(4, bagBought.price);
		String notes = bagBought.notes;
		if (notes == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, notes);
		}
		// bagCount fills the id slot, matching how BagsBoughtQuery sets it from the id column.
		statement.bindLong(6, bagBought.bagCount);
	}
}
