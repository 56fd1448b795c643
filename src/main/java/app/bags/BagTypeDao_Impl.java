package app.bags;

import j1.n;
import j1.o_2;

import java.util.Iterator;
import java.util.List;

import app.bags2.BagTypeEntity2;
import n1.f_2;

@SuppressWarnings("unchecked")
public final class BagTypeDao_Impl
		implements BagTypeDao
{
	public final BagTypeInsertAdapter insertionAdapter;

	public final j1.l_2 database;

	public final BagTypeUpdateAdapter updateAdapter;

	public BagTypeDao_Impl(j1.l_2 database)
	{
		this.database = database;
		this.insertionAdapter = new BagTypeInsertAdapter(database);
		this.updateAdapter = new BagTypeUpdateAdapter(database);
	}

	// AQUI ACHA A PRIMEIRA INFO COM OS TAMANHOS DE SACOS
	@Override
	public final o_2 getAll()
	{
		n query = n.u("SELECT * FROM bagstypes", 0);
		// Only bagstypes is named, since this query reads no other table.
		return this.database.e.b(new String[] { "bagstypes" }, false, new BagTypesQuery(this, query));
	}

	@Override
	public final void insert(List<BagTypeEntity2> bagTypes)
	{
		j1.l_2 roomDatabase = this.database;
		roomDatabase.b();
		roomDatabase.c();
		try
		{
			BagTypeInsertAdapter bagTypeInsertAdapter = this.insertionAdapter;
			f_2 statement = bagTypeInsertAdapter.a();
			try
			{
				// All entities share one statement inside one c()/j() span. If one throws, l() is
				// never reached for the rest.
				Iterator<BagTypeEntity2> iterator = bagTypes.iterator();
				while (iterator.hasNext())
				{
					bagTypeInsertAdapter.e(statement, iterator.next());
					statement.t();
				}
			}
			finally
			{
				bagTypeInsertAdapter.d(statement);
			}
			roomDatabase.l();
		}
		finally
		{
			roomDatabase.j();
		}
	}

	// AQUI ACHA OS SACOS DISPONIVEIS
	@Override
	public final o_2 getAvailability()
	{
		// Available = total bought minus total burnt per type. Example: purchases of 10 and 5 with
		// 3 burnt give 12; with nothing burnt, ifnull gives 0 and the result is 15. Types never
		// bought are dropped by the INNER JOIN.
		n query = n.u("SELECT bagTypeId, value, measureUnit, boughtQuantity - ifnull(burntQuantity, 0) AS availableQuantity FROM bagstypes a INNER JOIN (SELECT bagType, SUM(quantity) AS boughtQuantity FROM bagsbought GROUP BY bagType) b ON (a.bagTypeId = b.bagType) LEFT JOIN (SELECT bagType, SUM(quantity) AS burntQuantity FROM bagsburnt GROUP BY bagType) c ON (a.bagTypeId = c.bagType)", 0);
		// All three tables the SQL reads are named.
		return this.database.e.b(new String[] { "bagstypes", "bagsbought", "bagsburnt" }, false, new BagTypeAvailabilityQuery(this, query));
	}

	@Override
	public final void delete(List<BagTypeEntity2> bagTypes)
	{
		j1.l_2 roomDatabase = this.database;
		roomDatabase.b();
		roomDatabase.c();
		try
		{
			BagTypeUpdateAdapter bagTypeUpdateAdapter = this.updateAdapter;
			f_2 statement = bagTypeUpdateAdapter.a();
			try
			{
				Iterator<BagTypeEntity2> iterator = bagTypes.iterator();
				while (iterator.hasNext())
				{
					bagTypeUpdateAdapter.e(statement, iterator.next());
					// f() runs once per entity, all inside the same c()/j() span.
					statement.f();
				}
			}
			finally
			{
				bagTypeUpdateAdapter.d(statement);
			}
			roomDatabase.l();
		}
		finally
		{
			roomDatabase.j();
		}
	}
}
