/*
 * Declares purchase operations: a LiveData list of purchases paired with their bag types, and
 * single-row insert and delete.
 */
package app.bags;

import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBoughtTotalizer;
import java.util.List;
import androidx.lifecycle.LiveData;

public interface BagsBoughtDao
{
	LiveData<List<BagsBoughtTotalizer>> getAll();

	void insert(BagsBoughtEntity bagBought);

	void delete(BagsBoughtEntity bagBought);
}
