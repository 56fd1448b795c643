package app.bags;

import j1.o_2;

import java.util.List;

import app.bags2.BagTypeEntity2;

/**
 * Reads and writes `bagstypes`. getAvailability also reads purchases and burns.
 */
public interface BagTypeDao
{
	o_2 getAll();

	void insert(List<BagTypeEntity2> bagTypes);

	o_2 getAvailability();

	void delete(List<BagTypeEntity2> bagTypes);
}
