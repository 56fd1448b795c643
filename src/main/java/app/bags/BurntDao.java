/*
 * Declares operations on burnt-bag records: a LiveData list paired with bag types, lookup of one
 * record by exact date, and single insert and delete.
 */
package app.bags;

import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;

import app.bags2.BagsBurntEntity;
import app.bags2.BagsBurntTotalizer;

public interface BurntDao {

    LiveData<List<BagsBurntTotalizer>> getAll();

    BagsBurntEntity findByDate(Date eventDate);

    void insert(BagsBurntEntity bagBurnt);

    void delete(BagsBurntEntity bagBurnt);

}
