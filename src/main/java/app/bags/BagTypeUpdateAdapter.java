package app.bags;

import app.bags2.BagTypeEntity2;
import n1.f_2;

/**
 * The type Bag type update adapter.
 */
@SuppressWarnings("unchecked")
public final class BagTypeUpdateAdapter extends j1.d
{
	/**
	 * Instantiates a new Bag type update adapter.
	 *
	 * @param database the database
	 */
	public BagTypeUpdateAdapter(j1.l_2 database)
	{
		super(database, 0);
	}

	/**
	 * Create query string.
	 *
	 * @return the string
	 */
	@Override
	public final String c()
	{
		// OR ABORT undoes this statement's changes on a constraint violation and leaves earlier
		// statements in place.
		return "UPDATE OR ABORT `bagstypes` SET `bagTypeId` = ?,`value` = ?,`measureUnit` = ? WHERE `bagTypeId` = ?";
	}

	/**
	 * Bind.
	 *
	 * @param stmt   the stmt
	 * @param object the object
	 */
	public final void e(f_2 stmt, Object object)
	{
		BagTypeEntity2 bagType = (BagTypeEntity2) object;
		stmt.l(1, bagType.bagTypeId);
		stmt.e(bagType.value, 2);
		String measureOrNull = bagType.measureUnit;
		if (measureOrNull == null)
		{
			stmt.h(3);
		}
		else
		{
			stmt.q(measureOrNull, 3);
		}
		// bagTypeId is bound in both SET and WHERE, so the key is rewritten to itself. For id 3:
		// SET `bagTypeId` = 3 … WHERE `bagTypeId` = 3. An id with no row updates nothing.
		stmt.l(4, bagType.bagTypeId);
	}
}
