package app.bags;

import android.database.Cursor;

import j1.n;
import j1.o_2;

import java.util.Date;

import app.bags2.BagsBurntEntity;
import app.bags2.BagTypeEntity2;
import app.converters.Converters;
import n1.f_2;
import p.e_2;

/**
 * The type Bags burnt dao impl.
 */
@SuppressWarnings("unchecked")
public final class BagsBurntDao_Impl
		implements BurntDao
{
	/**
	 * The Converters.
	 */
	public final Converters converters = new Converters();
	public final BagBurntDeleteAdapter deletionAdapter;

	public final j1.d insertionAdapter;
	/**
	 * The Database.
	 */
	public final j1.l_2 database;

	/**
	 * Instantiates a new Bags burnt dao impl.
	 *
	 * @param database the database
	 */
	public BagsBurntDao_Impl(final j1.l_2 database)
	{

		this.database = database;
		// Same pattern as the `bagsbought` insert without price. nullif makes an unusedCount of 0
		// bind NULL for `id`, and OR REPLACE overwrites a clashing row.
		this.insertionAdapter = new j1.d(database, 1)
		{
			@Override
			public final String c()
			{
				return "INSERT OR REPLACE INTO `bagsburnt` (`eventDate`,`bagType`,`quantity`,`notes`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
			}

			public final void e(f_2 statement, Object object)
			{
				BagsBurntEntity bagBurnt = (BagsBurntEntity) object;
				Converters converters = BagsBurntDao_Impl.this.converters;
				Date eventDate = bagBurnt.eventDate;
				converters.getClass();
				Long eventTime = Converters.toLong(eventDate);
				if (eventTime == null) {
					statement.h(1);
				} else {
					statement.l(1, eventTime);
				}
				Integer bagType = bagBurnt.bagType;
				if (bagType == null) {
					statement.h(2);
				} else {
					statement.l(2, bagType.intValue());
				}
				statement.e(bagBurnt.quantity, 3);
				String notes = bagBurnt.notes;
				if (notes == null) {
					statement.h(4);
				} else {
					statement.q(notes, 4);
				}
				// unusedCount fills `id` as parameter 5. The binding order 1 to 5 must match the
				// column list in the SQL.
				statement.l(5, bagBurnt.unusedCount);
			}
		};
		this.deletionAdapter = new BagBurntDeleteAdapter(database);
	}

	@Override
	public final o_2 getAll()
	{
		final n query = n.u("select * from bagsburnt order by eventDate desc", 0);
		// bagstypes is named too because BagsBurntQuery reads it through loadBagTypes.
		return this.database.e.b(new String[] { "bagstypes", "bagsburnt" }, true, new BagsBurntQuery(this, query));
	}

	@Override
	public final BagsBurntEntity findByDate(Date eventDate)
	{
		// Matches the stored millisecond value exactly, so Dates that differ by even 1 ms do not
		// match.
		n query = n.u("select * from bagsburnt where eventDate = ?", 1);
		converters.getClass();
		Long eventTime = Converters.toLong(eventDate);
		// A null date binds NULL. `eventDate = NULL` is never true in SQL, so the method then
		// returns null.
		if (eventTime == null) {
			query.h(1);
		} else {
			query.l(1, eventTime.longValue());
		}
		j1.l_2 roomDatabase = database;
		roomDatabase.b();
		Cursor cursor = androidx.activity.l_2.U(roomDatabase, query, false);
		try
		{
			int eventDateIndex = androidx.activity.l_2.E(cursor, "eventDate");
			int bagTypeIndex = androidx.activity.l_2.E(cursor, "bagType");
			int quantityIndex = androidx.activity.l_2.E(cursor, "quantity");
			int notesIndex = androidx.activity.l_2.E(cursor, "notes");
			int idIndex = androidx.activity.l_2.E(cursor, "id");
			BagsBurntEntity bagBurnt = null;
			// Only the first matching row is used. With no match the method returns null.
			if (cursor.moveToFirst())
			{
				Long storedTime = cursor.isNull(eventDateIndex) ? null : Long.valueOf(cursor.getLong(eventDateIndex));
				Date storedDate = storedTime == null ? null : new Date(storedTime.longValue());
				Integer bagType = cursor.isNull(bagTypeIndex) ? null : Integer.valueOf(cursor.getInt(bagTypeIndex));
				double quantity = cursor.getDouble(quantityIndex);
				String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
				bagBurnt = new BagsBurntEntity(storedDate, bagType, quantity, notes);
				// `id` goes into unusedCount.
				bagBurnt.unusedCount = cursor.getInt(idIndex);
			}
			return bagBurnt;
		}
		finally
		{
			cursor.close();
			// v() runs here once the cursor is closed. For getAll's query it runs in
			// BagsBurntQuery.finalize instead.
			query.v();
		}
	}

	@Override
	public final void delete(BagsBurntEntity bagBurnt)
	{
		j1.l_2 roomDatabase = this.database;
		roomDatabase.b();
		roomDatabase.c();
		try
		{
			BagBurntDeleteAdapter bagBurntDeleteAdapter = this.deletionAdapter;
			f_2 statement = bagBurntDeleteAdapter.a();
			try
			{
				bagBurntDeleteAdapter.e(statement, bagBurnt);
				statement.f();
			}
			finally
			{
				// d() is in finally. l() follows only a successful run, and j() always runs last.
				bagBurntDeleteAdapter.d(statement);
			}
			roomDatabase.l();
		}
		finally
		{
			roomDatabase.j();
		}
	}

	@Override
	public final void insert(BagsBurntEntity bagBurnt)
	{
		j1.l_2 roomDatabase = this.database;
		roomDatabase.b();
		roomDatabase.c();
		try
		{
			j1.d entityAdapter = this.insertionAdapter;
			f_2 statement = entityAdapter.a();
			try
			{
				entityAdapter.e(statement, bagBurnt);
				statement.t();
			}
			finally
			{
				// Same order as delete: d() in finally, l() only after success, j() always.
				entityAdapter.d(statement);
			}
			roomDatabase.l();
		}
		finally
		{
			roomDatabase.j();
		}
	}

	/**
	 * Same logic as BagsBoughtDao_Impl.loadBagTypes; changes should be made to both.
	 */
	public final void loadBagTypes(e_2<BagTypeEntity2> bagTypes)
	{
		if (bagTypes.i() == 0) {
			return;
		}
		// Load in batches of at most 999 bound parameters
		if (bagTypes.i() > 999)
		{
			// Example: 1000 ids give one batch of 999 and a final batch of 1.
			e_2<BagTypeEntity2> batch = new e_2<>(999);
			int size = bagTypes.i();
			int index = 0;
			int batchSize = 0;
			while (index < size)
			{
				batch.g(bagTypes.f(index), null);
				index++;
				batchSize++;
				if (batchSize == 999)
				{
					loadBagTypes(batch);
					bagTypes.h(batch);
					batch = new e_2<>(999);
					batchSize = 0;
				}
			}
			if (batchSize > 0)
			{
				loadBagTypes(batch);
				bagTypes.h(batch);
			}
			return;
		}
		int count = bagTypes.i();
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT `bagTypeId`,`value`,`measureUnit` FROM `bagstypes` WHERE `bagTypeId` IN (");
		for (int i = 0; i < count; i++)
		{
			builder.append("?");
			if (i < count - 1) {
				builder.append(",");
			}
		}
		builder.append(")");
		String sql = builder.toString();
		// The parameter count equals the number of placeholders appended above.
		n query = n.u(sql, count + 0);
		int argIndex = 1;
		for (int i = 0; i < bagTypes.i(); ++i)
		{
			query.l(argIndex, bagTypes.f(i));
			argIndex++;
		}
		Cursor cursor = androidx.activity.l_2.U(this.database, query, false);
		try
		{
			int idIndex = androidx.activity.l_2.D(cursor, "bagTypeId");
			// If the result has no `bagTypeId` column, nothing is filled in.
			if (idIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				if (!cursor.isNull(idIndex))
				{
					long bagTypeId = cursor.getLong(idIndex);
					if (bagTypes.b) {
						bagTypes.d();
					}
					// Only ids already in bagTypes are set. Positions 0, 1 and 2 follow the SELECT
					// order bagTypeId, value, measureUnit.
					if (androidx.activity.l_2.h(bagTypes.c, bagTypes.e, bagTypeId) >= 0)
					{
						int id = cursor.getInt(0);
						double value = cursor.getDouble(1);
						String measureUnit = cursor.isNull(2) ? null : cursor.getString(2);
						bagTypes.g(bagTypeId, new BagTypeEntity2(id, value, measureUnit));
					}
				}
			}
		}
		finally
		{
			cursor.close();
		}
	}

}
