package app.bags;

import app.bags2.BagsBoughtEntity;
import j1.o_2;

/**
 * Reads, adds and removes rows of the `bagsbought` table; see BagsBoughtDao_Impl.
 */
public interface BagsBoughtDao
{
	o_2 getAll();

	void insert(BagsBoughtEntity bagBought);

	void delete(BagsBoughtEntity bagBought);
}
