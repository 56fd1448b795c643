/*
 * Implements BagTypeDao over a RoomDatabase: the reads return LiveData backed by BagTypesQuery or
 * BagTypeAvailabilityQuery that recompute when their source tables change, while insert and update
 * write a whole list through one reusable statement inside one transaction. The insert and update
 * adapters are built once in the constructor and shared by every call.
 */
package app.bags;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.List;

import app.bags2.AvailableBagsEntity;
import app.bags2.BagTypeEntity2;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class BagTypeDao_Impl
		implements BagTypeDao
{
	public final BagTypeInsertAdapter insertionAdapter;

	public final RoomDatabase database;

	public final BagTypeUpdateAdapter updateAdapter;

	public BagTypeDao_Impl(RoomDatabase database)
	{
		this.database = database;
		this.insertionAdapter = new BagTypeInsertAdapter(database);
		this.updateAdapter = new BagTypeUpdateAdapter(database);
	}

	// AQUI ACHA A PRIMEIRA INFO COM OS TAMANHOS DE SACOS
	@Override
	public final LiveData<List<BagTypeEntity2>> getAll()
	{
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bagstypes", 0);
		// The LiveData re-runs BagTypesQuery whenever bagstypes is invalidated; false means the
		// callable runs outside a transaction.
		return this.database.getInvalidationTracker().createLiveData(new String[] { "bagstypes" }, false, new BagTypesQuery(this, query));
	}

	@Override
	public final void insert(List<BagTypeEntity2> bagTypes)
	{
		RoomDatabase roomDatabase = this.database;
		roomDatabase.assertNotSuspendingTransaction();
		roomDatabase.beginTransaction();
		try
		{
			BagTypeInsertAdapter bagTypeInsertAdapter = this.insertionAdapter;
			// One compiled statement is rebound for each element; an empty list inserts nothing
			// but still commits an empty transaction.
			SupportSQLiteStatement statement = bagTypeInsertAdapter.acquire();
			try
			{
				Iterator<BagTypeEntity2> iterator = bagTypes.iterator();
				while (iterator.hasNext())
				{
					bagTypeInsertAdapter.bind(statement, iterator.next());
					statement.executeInsert();
				}
			}
			finally
			{
				// Releasing in finally returns the statement even when an insert throws; that path
				// skips setTransactionSuccessful, so endTransaction rolls back every row of the
				// list.
				bagTypeInsertAdapter.release(statement);
			}
			roomDatabase.setTransactionSuccessful();
		}
		finally
		{
			roomDatabase.endTransaction();
		}
	}

	// AQUI ACHA OS SACOS DISPONIVEIS
	@Override
	public final LiveData<List<AvailableBagsEntity>> getAvailability()
	{
		// INNER JOIN drops types with no purchases, while LEFT JOIN with ifnull counts missing
		// burns as 0. Example: purchases of 10 and 5 and a burn of 3 give availableQuantity 12.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT bagTypeId, value, measureUnit, boughtQuantity - ifnull(burntQuantity, 0) AS availableQuantity FROM bagstypes a INNER JOIN (SELECT bagType, SUM(quantity) AS boughtQuantity FROM bagsbought GROUP BY bagType) b ON (a.bagTypeId = b.bagType) LEFT JOIN (SELECT bagType, SUM(quantity) AS burntQuantity FROM bagsburnt GROUP BY bagType) c ON (a.bagTypeId = c.bagType)", 0);
		// All three source tables are watched, since a change in any of them alters the result.
		return this.database.getInvalidationTracker().createLiveData(new String[] { "bagstypes", "bagsbought", "bagsburnt" }, false, new BagTypeAvailabilityQuery(this, query));
	}

	@Override
	public final void update(List<BagTypeEntity2> bagTypes)
	{
		RoomDatabase roomDatabase = this.database;
		roomDatabase.assertNotSuspendingTransaction();
		roomDatabase.beginTransaction();
		try
		{
			BagTypeUpdateAdapter bagTypeUpdateAdapter = this.updateAdapter;
			SupportSQLiteStatement statement = bagTypeUpdateAdapter.acquire();
			try
			{
				Iterator<BagTypeEntity2> iterator = bagTypes.iterator();
				while (iterator.hasNext())
				{
					bagTypeUpdateAdapter.bind(statement, iterator.next());
					// An element whose bagTypeId matches no row updates nothing and raises no
					// error.
					statement.executeUpdateDelete();
				}
			}
			finally
			{
				bagTypeUpdateAdapter.release(statement);
			}
			roomDatabase.setTransactionSuccessful();
		}
		finally
		{
			roomDatabase.endTransaction();
		}
	}
}
