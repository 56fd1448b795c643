/*
 * Holds a burn and the repository; when run, it inserts that burn through the database's burn DAO
 * on whatever thread calls run().
 */
package app.repository;

import app.bags2.BagsBurntEntity;
import repository.AppRepository;

/** Inserts a burn; run on the repository's background executor. */
public final class BagSaveTask implements Runnable {
    public final BagsBurntEntity bagsBurnt;
    public final AppRepository repository;

    public BagSaveTask(BagsBurntEntity bagsBurnt, AppRepository repository) {
        this.bagsBurnt = bagsBurnt;
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.database.getBagsBurntDao().insert(bagsBurnt);
    }
}
