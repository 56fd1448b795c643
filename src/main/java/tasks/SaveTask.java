package tasks;

import java.util.List;

import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtEntity;
import repository.AppRepository;

/**
 * Saves on the repository's background executor; the kind says what is saved: INSERT_PURCHASE
 * inserts a purchase (a BagsBoughtEntity), UPDATE_BAG_TYPES updates the bag types (a list of
 * BagTypeEntity2).
 */
public final class SaveTask implements Runnable {
    public static final int UPDATE_BAG_TYPES = 3;
    public static final int INSERT_PURCHASE = 5;

    public final AppRepository repository;
    public final int kind;
    public final Object value;

    public SaveTask(AppRepository repository, int kind, Object value) {
        this.repository = repository;
        this.kind = kind;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == INSERT_PURCHASE) {
            repository.database.getBagsBoughtDao().insert((BagsBoughtEntity) value);
        } else if (kind == UPDATE_BAG_TYPES) {
            // an update keeps the rows: INSERT OR REPLACE would delete them, and the purchases and
            // burns of their types with them
            repository.database.getBagsTypesDao().update((List<BagTypeEntity2>) value);
        }
    }
}
