package app.bags;

import android.database.Cursor;

import it.bralabex.zpellettracker.db.AppDatabase;

import j1.n;
import j1.o_2;

import app.bags2.BagsBoughtEntity;
import app.bags2.BagTypeEntity2;
import app.converters.Converters;
import n1.f_2;
import p.e_2;

/**
 * Each write is wrapped in c() and j(), with l() reached only after the statement has run.
 */
@SuppressWarnings("unchecked")
public final class BagsBoughtDao_Impl
		implements BagsBoughtDao
{
	public final BagBoughtDeleteAdapter deletionAdapter;

	public final BagBoughtInsertAdapter insertionAdapter;

	public final j1.l_2 database;

	public final Converters converters = new Converters();

	public BagsBoughtDao_Impl(AppDatabase database)
	{
		this.database = database;
		this.insertionAdapter = new BagBoughtInsertAdapter(this, database);
		this.deletionAdapter = new BagBoughtDeleteAdapter(database);
		new BagBoughtUpdateAdapter(this, database);
	}

	// AQUI ACHA AS COMPRAS
	@Override
	public final o_2 getAll()
	{
		n query = n.u("select * from bagsbought order by eventDate desc", 0);
		// bagstypes is named alongside bagsbought because BagsBoughtQuery also reads bagstypes
		// through loadBagTypes.
		return this.database.e.b(new String[] { "bagstypes", "bagsbought" }, true, new BagsBoughtQuery(this, query));
	}

	@Override
	public final void insert(BagsBoughtEntity bagBought)
	{
		j1.l_2 roomDatabase = this.database;
		roomDatabase.b();
		roomDatabase.c();
		try
		{
			BagBoughtInsertAdapter bagBoughtInsertAdapter = this.insertionAdapter;
			f_2 statement = bagBoughtInsertAdapter.a();
			try
			{
				bagBoughtInsertAdapter.e(statement, bagBought);
				statement.t();
			}
			finally
			{
				// d(statement) is in finally, so it runs even if execution throws. l() follows
				// only a successful run, and j() always runs last.
				bagBoughtInsertAdapter.d(statement);
			}
			roomDatabase.l();
		}
		finally
		{
			roomDatabase.j();
		}
	}

	@Override
	public final void delete(BagsBoughtEntity bagBought)
	{
		j1.l_2 roomDatabase = this.database;
		roomDatabase.b();
		roomDatabase.c();
		try
		{
			BagBoughtDeleteAdapter bagBoughtDeleteAdapter = this.deletionAdapter;
			f_2 statement = bagBoughtDeleteAdapter.a();
			try
			{
				bagBoughtDeleteAdapter.e(statement, bagBought);
				statement.f();
			}
			finally
			{
				// Same order as insert: d() in finally, l() only after success, j() always.
				bagBoughtDeleteAdapter.d(statement);
			}
			roomDatabase.l();
		}
		finally
		{
			roomDatabase.j();
		}
	}

	/**
	 * Fills bagTypes with BagTypeEntity2 rows from `bagstypes` for the ids it holds. Empty input
	 * returns without running a query.
	 */
	public final void loadBagTypes(e_2<BagTypeEntity2> bagTypes)
	{
		if (bagTypes.i() == 0) {
			return;
		}
		// Load in batches of at most 999 bound parameters
		if (bagTypes.i() > 999)
		{
			// Example: 2100 ids give batches of 999, 999 and 102. Each batch is loaded recursively
			// and then merged back with h().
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
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT `bagTypeId`,`value`,`measureUnit` FROM `bagstypes` WHERE `bagTypeId` IN (");
		int count = bagTypes.i();
		for (int i = 0; i < count; i++)
		{
			builder.append("?");
			if (i < count - 1) {
				builder.append(",");
			}
		}
		builder.append(")");
		// One placeholder per id. For 3 ids the SQL ends in IN (?,?,?).
		n query = n.u(builder.toString(), count + 0);
		int argIndex = 1;
		for (int i = 0; i < bagTypes.i(); i++)
		{
			query.l(argIndex, bagTypes.f(i));
			argIndex++;
		}
		Cursor cursor = androidx.activity.l_2.U(this.database, query, false);
		try
		{
			int idIndex = androidx.activity.l_2.D(cursor, "bagTypeId");
			// If the result has no `bagTypeId` column, bagTypes is left unfilled.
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
					// Only ids already in bagTypes get a value. getInt(0), getDouble(1) and
					// getString(2) rely on the SELECT listing bagTypeId, value and measureUnit in
					// that order.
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
