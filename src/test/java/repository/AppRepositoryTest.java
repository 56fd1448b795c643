/*
 * Robolectric tests of the app repository against a fresh database in each test. Purchases and
 * burns are queued as save tasks on the repository's background executor. Results are read by
 * observing the repository's live data until the executor and the main looper settle. The tests
 * check the lists, the stock, the date lookup, deletion and the bag-type update. tearDown closes
 * the process-wide database and clears the repository so that no rows carry over between tests.
 */
package repository;

import static it.bralabex.zpellettracker.db.AppTestSupport.day;
import static it.bralabex.zpellettracker.db.AppTestSupport.observe;
import static it.bralabex.zpellettracker.db.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bags2.AvailableBagsEntity;
import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BagsBurntEntity;
import app.bags2.BagsBurntTotalizer;
import app.repository.BagSaveTask;
import it.bralabex.zpellettracker.db.AppTestSupport;
import tasks.SaveTask;

@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {

    private final AppRepository repository = AppTestSupport.repository();

    @After
    public void tearDown() {
        // reset settles pending work before it closes the database and clears both singletons.
        AppTestSupport.reset();
    }

    /**
     * Months are zero-based as in Calendar, so buy(2024, 0, 5, ...) records a purchase at midnight
     * on 5 January 2024.
     */
    private void buy(int year, int month, int dayOfMonth, int bagType, double quantity, double price) {
        BagsBoughtEntity bought = new BagsBoughtEntity(day(year, month, dayOfMonth), bagType, quantity, price, "note");
        // This only queues the save: the row exists once settle or observe has drained the
        // executor.
        repository.executors.background.execute(new SaveTask(repository, SaveTask.INSERT_PURCHASE, bought));
    }

    private void burn(int year, int month, int dayOfMonth, int bagType, double quantity) {
        // Burns go through BagSaveTask rather than SaveTask, and they carry no note.
        repository.executors.background.execute(new BagSaveTask(new BagsBurntEntity(day(year, month, dayOfMonth), bagType, quantity, null), repository));
    }

    @Test
    public void newDatabaseHoldsTheTwoBagTypes() {
        List<BagTypeEntity2> types = observe(repository.bagType);
        // A new database already holds bag types 1 and 2, each with value 0.0 and unit "kg".
        assertEquals(Arrays.asList(new BagTypeEntity2(1, 0.0, "kg"), new BagTypeEntity2(2, 0.0, "kg")), types);
    }

    @Test
    public void savedPurchasesAndBurnsAreListedNewestFirstWithTheirTypeAndGiveTheStock() {
        buy(2024, 0, 5, 1, 10, 50);
        buy(2024, 1, 5, 2, 4, 30);
        buy(2024, 2, 5, 1, 5, 20);
        burn(2024, 0, 10, 1, 3);
        burn(2024, 0, 11, 1, 1);
        List<BagsBoughtTotalizer> bought = observe(repository.history);
        assertEquals(3, bought.size());
        // The list is newest first: the 5 March purchase (month 2) leads, then February's type-2
        // purchase.
        assertEquals(day(2024, 2, 5), bought.get(0).getEventDate());
        assertEquals(1, bought.get(0).bagType.bagTypeId);
        assertEquals(2, bought.get(1).bagType.bagTypeId);
        assertEquals(30.0, bought.get(1).bagsBought.price, 0.0);
        List<BagsBurntTotalizer> burnt = observe(repository.totals);
        // Of the two January burns, the 11th is listed before the 10th.
        assertEquals(day(2024, 0, 11), burnt.get(0).getEventDate());
        assertEquals(1, burnt.get(1).bagType.bagTypeId);
        List<AvailableBagsEntity> stock = observe(repository.burnSettings);
        assertEquals(2, stock.size());
        for (AvailableBagsEntity available : stock) {
            // Stock is bought minus burnt for each type. Type 1 has 10 + 5 - 3 - 1 = 11, and type
            // 2 has 4 with nothing burnt.
            assertEquals(available.getBagType().bagTypeId == 1 ? 11.0 : 4.0, available.availableQuantity, 0.0);
        }
    }

    @Test
    public void deletingRemovesThePurchaseOrTheBurn() {
        buy(2024, 0, 5, 1, 10, 50);
        burn(2024, 0, 10, 1, 3);
        List<BagsBoughtTotalizer> bought = observe(repository.history);
        List<BagsBurntTotalizer> burnt = observe(repository.totals);
        // delete takes the listed totalizer rows. settle then lets the deletes and the refreshed
        // lists arrive.
        repository.delete(bought.get(0));
        repository.delete(burnt.get(0));
        settle();
        // getValue reflects the deletes because observe left observers attached, so the live data
        // keeps updating.
        assertTrue(repository.history.getValue().isEmpty());
        assertTrue(repository.totals.getValue().isEmpty());
    }

    @Test
    public void findByDateFindsTheBurnOfThatExactDate() throws Exception {
        burn(2024, 0, 10, 2, 3);
        ExecutorService executor = (ExecutorService) repository.executors.background;
        // The query is submitted to the same background executor that the burn was queued on, and
        // get() waits for its result.
        BagsBurntEntity found = executor.submit(() -> repository.database.getBagsBurntDao().findByDate(day(2024, 0, 10))).get();
        assertEquals(2, found.bagType.intValue());
        assertEquals(3.0, found.quantity, 0.0);
        // The match is on the exact instant: one millisecond after midnight finds nothing.
        assertNull(executor.submit(() -> repository.database.getBagsBurntDao().findByDate(new Date(day(2024, 0, 10).getTime() + 1))).get());
    }

    @Test
    public void updatingTheBagTypesKeepsTheirPurchasesAndBurns() {
        buy(2024, 0, 5, 1, 10, 50);
        burn(2024, 0, 10, 1, 3);
        // Both lists are observed first so that they stay live, and the getValue calls after the
        // update see the refreshed rows.
        observe(repository.history);
        observe(repository.totals);
        List<BagTypeEntity2> types = Arrays.asList(new BagTypeEntity2(1, 15.0, "kg"), new BagTypeEntity2(2, 20.0, "kg"));
        repository.executors.background.execute(new SaveTask(repository, SaveTask.UPDATE_BAG_TYPES, types));
        settle();
        assertEquals(types, observe(repository.bagType));
        // The purchase now shows type 1's new value of 15.0, and the burn is still listed, so
        // updating the types kept the rows that refer to them.
        assertEquals(15.0, repository.history.getValue().get(0).bagType.value, 0.0);
        assertEquals(1, repository.totals.getValue().size());
    }
}
