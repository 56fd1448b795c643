/*
 * Declares bag-type operations: LiveData reads of all types and of per-type availability, plus
 * batch insert and update.
 */
package app.bags;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.bags2.AvailableBagsEntity;
import app.bags2.BagTypeEntity2;

public interface BagTypeDao
{
	LiveData<List<BagTypeEntity2>> getAll();

	void insert(List<BagTypeEntity2> bagTypes);

	LiveData<List<AvailableBagsEntity>> getAvailability();

	void update(List<BagTypeEntity2> bagTypes);
}
