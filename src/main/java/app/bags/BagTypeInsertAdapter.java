package app.bags;

import app.bags2.BagTypeEntity2;
import n1.f_2;

@SuppressWarnings("unchecked")
public final class BagTypeInsertAdapter extends j1.d
{
	public BagTypeInsertAdapter(j1.l_2 database)
	{
		super(database, 1);
	}

	@Override
	public final String c()
	{
		// OR REPLACE: a bagTypeId that already exists overwrites that row instead of failing on a
		// unique key.
		return "INSERT OR REPLACE INTO `bagstypes` (`bagTypeId`,`value`,`measureUnit`) VALUES (?,?,?)";
	}

	public final void e(f_2 statement, Object object)
	{
		BagTypeEntity2 bagType = (BagTypeEntity2) object;
		// Binding order must match bagTypeId, value, measureUnit.
		statement.l(1, bagType.bagTypeId);
		statement.e(bagType.value, 2);
		String measureUnit = bagType.measureUnit;
		if (measureUnit == null) {
			statement.h(3);
		} else {
			statement.q(measureUnit, 3);
		}
	}
}
