package app.bags;

import android.database.Cursor;

import j1.n;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.bags2.BagsBurntEntity;
import app.bags2.BagsBurntTotalizer;
import app.bags2.BagTypeEntity2;
import p.e_2;

/**
 * Builds one BagsBurntTotalizer per burn row, pairing the row with its bag type, newest first per
 * getAll's SQL.
 */
@SuppressWarnings("unchecked")
public final class BagsBurntQuery
		implements Callable
{
	public final BagsBurntDao_Impl dao;

	public final n statement;

	public BagsBurntQuery(BagsBurntDao_Impl dao, n statement)
	{
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public final void finalize()
	{
		// getAll hands its query only to this callable, so v() on it runs here.
		this.statement.v();
	}

	@Override
	public final Object call()
	{
		BagsBurntDao_Impl dao = this.dao;
		j1.l_2 database = dao.database;
		database.c();
		try
		{
			Cursor cursor = androidx.activity.l_2.U(database, this.statement, true);
			try
			{
				int eventDateIndex = androidx.activity.l_2.E(cursor, "eventDate");
				int bagTypeIndex = androidx.activity.l_2.E(cursor, "bagType");
				int quantityIndex = androidx.activity.l_2.E(cursor, "quantity");
				int notesIndex = androidx.activity.l_2.E(cursor, "notes");
				int idIndex = androidx.activity.l_2.E(cursor, "id");
				e_2<BagTypeEntity2> bagTypes = new e_2<>();
				// First pass gathers every non-null bagType, so loadBagTypes can resolve them in
				// batches rather than per row.
				while (cursor.moveToNext()) {
					if (!cursor.isNull(bagTypeIndex)) {
						bagTypes.g(cursor.getLong(bagTypeIndex), null);
					}
				}
				// Rewinds so the second loop starts again at the first row.
				cursor.moveToPosition(-1);
				dao.loadBagTypes(bagTypes);
				ArrayList list = new ArrayList(cursor.getCount());
				while (cursor.moveToNext())
				{
					Long eventTime = cursor.isNull(eventDateIndex) ? null : Long.valueOf(cursor.getLong(eventDateIndex));
					dao.converters.getClass();
					Date eventDate = eventTime == null ? null : new Date(eventTime.longValue());
					Integer bagType = cursor.isNull(bagTypeIndex) ? null : Integer.valueOf(cursor.getInt(bagTypeIndex));
					double quantity = cursor.getDouble(quantityIndex);
					String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
					BagsBurntEntity bagBurnt = new BagsBurntEntity(eventDate, bagType, quantity, notes);
					// The `id` column is stored in unusedCount.
					bagBurnt.unusedCount = cursor.getInt(idIndex);
					// A NULL bagType gives a null bag type.
					BagTypeEntity2 bagTypeEntity = !cursor.isNull(bagTypeIndex) ? (BagTypeEntity2) bagTypes.e(cursor.getLong(bagTypeIndex), null) : null;
					list.add(new BagsBurntTotalizer(bagBurnt, bagTypeEntity));
				}
				database.l();
				return list;
			}
			finally
			{
				cursor.close();
			}
		}
		finally
		{
			// In finally, so it also runs when reading throws.
			database.j();
		}
	}
}
