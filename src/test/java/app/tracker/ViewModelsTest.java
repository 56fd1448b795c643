/*
 * Checks the dialog and settings view models in isolation, using the Robolectric application. The
 * buy and burn resets start new entries dated today, or the day after the last selected date. The
 * stock handler picks the first bag type that still has bags. The weight converter rewrites stored
 * bag weights in pounds once the background work settles. tearDown resets the shared test support
 * after each test so that stored data does not carry over.
 */
package app.tracker;

import static it.bralabex.zpellettracker.db.AppTestSupport.day;
import static it.bralabex.zpellettracker.db.AppTestSupport.observe;
import static it.bralabex.zpellettracker.db.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bags2.AvailableBagsEntity;
import app.bags2.BagTypeEntity2;
import app.bags2.BagsBurntTotalizer;
import it.bralabex.zpellettracker.db.AppTestSupport;
import kotlin.Pair;
import settings.AndroidUtils;

@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void buyResetStartsANewPurchaseDatedToday() {
        BagTypeViewModel viewModel = new BagTypeViewModel(application);
        viewModel.reset();
        // Both the event date and its initial copy start at today's midnight, and the new purchase
        // has zero bags.
        assertEquals(AndroidUtils.startOfToday(), viewModel.bagLiveData.getValue().bagsBought.eventDate);
        assertEquals(AndroidUtils.startOfToday(), viewModel.bagLiveData.getValue().bagsBought.initialEventDate);
        assertEquals(0, viewModel.bagLiveData.getValue().bagsBought.bagCount);
    }

    @Test
    public void burnResetStartsOneBagTodayOrTheDayAfterTheLastSelectedDate() {
        BagEntryViewModel viewModel = new BagEntryViewModel(application);
        // The save flag is set to true first, so the test shows that reset turns it back off.
        viewModel.isSaveEnabled.setValue(true);
        viewModel.reset();
        BagsBurntTotalizer item = viewModel.bagItemLiveData.getValue();
        assertEquals(AndroidUtils.startOfToday(), item.bagsBurnt.eventDate);
        assertEquals(1.0, item.bagsBurnt.quantity, 0.0);
        assertNull(item.bagType);
        assertEquals(false, viewModel.isSaveEnabled.getValue());
        // A selected date of December 31 makes the next entry January 1 of the following year,
        // both in the item and in the date LiveData.
        viewModel.selectedDate = day(2024, 11, 31);
        viewModel.reset();
        assertEquals(day(2025, 0, 1), viewModel.bagItemLiveData.getValue().bagsBurnt.eventDate);
        assertEquals(day(2025, 0, 1), viewModel.dateLiveData.getValue());
    }

    @Test
    public void burnDialogTakesTheFirstBagTypeInStock() {
        BagEntryViewModel viewModel = new BagEntryViewModel(application);
        viewModel.reset();
        BagTypeEntity2 inStock = new BagTypeEntity2(2, 15.0, "kg");
        // The 10 kg type has 0.0 bags available, so it is skipped in favour of the 15 kg type with
        // 3 bags; the burn entry then stores that type's id, 2.
        new ExpenseItemsHandler(viewModel).invoke(Arrays.asList(
                new AvailableBagsEntity(new BagTypeEntity2(1, 10.0, "kg"), 0.0), new AvailableBagsEntity(inStock, 3.0)));
        assertEquals(inStock, viewModel.bagItemLiveData.getValue().bagType);
        assertEquals(2, viewModel.bagItemLiveData.getValue().bagsBurnt.bagType.intValue());
    }

    @Test
    public void settingsUnitChangeConvertsTheStoredWeights() {
        BagViewModel viewModel = new BagViewModel(application);
        // observe subscribes to the LiveData so it loads the stored types, which the test then
        // edits in place before converting.
        List<BagTypeEntity2> types = observe((androidx.lifecycle.LiveData<List<BagTypeEntity2>>) viewModel.settingsLiveData);
        types.get(0).value = 10.0;
        types.get(1).value = 20.0;
        new WeightUnitConverter(viewModel).invoke(new Pair<>("lb", types));
        // settle lets the conversion's background save finish before the saved list is read.
        settle();
        List<BagTypeEntity2> saved = (List<BagTypeEntity2>) viewModel.settingsLiveData.getValue();
        // Worked through: 10 kg × 2.205 = 22.05 lb, and 20 kg gives 44.1.
        assertEquals(new BagTypeEntity2(1, 22.05, "lb"), saved.get(0));
        assertEquals(44.1, saved.get(1).value, 1e-9);
    }
}
