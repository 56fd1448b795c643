/*
 * Runs the buy, burn and first-access dialog layouts bound to their view models and the test
 * database, then reads errors, messages and stored rows after clicks and typing. Errors arrive as
 * EventList events, and keys() reduces each one to its field keys in order. A successful save
 * posts "close" to the form's message LiveData. chooseBagType imitates a dropdown tap, and stock()
 * adds a type-1 purchase so that burns have bags to draw from. AppTestSupport.reset() runs after
 * each test.
 */
package app.binding;

import static it.bralabex.zpellettracker.db.AppTestSupport.bind;
import static it.bralabex.zpellettracker.db.AppTestSupport.day;
import static it.bralabex.zpellettracker.db.AppTestSupport.observe;
import static it.bralabex.zpellettracker.db.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BagsBurntTotalizer;
import app.bags3.BagsTypeAdapter;
import app.tracker.BagEntryViewModel;
import app.tracker.BagInputViewModel;
import app.tracker.BagTypeViewModel;
import it.bralabex.zpellettracker.R;
import it.bralabex.zpellettracker.db.AppTestSupport;
import it.bralabex.zpellettracker.ui.views.BagTypeAutoCompleteTextView;
import kotlin.Pair;
import livedata.EventList;
import repository.AppRepository;
import tasks.SaveTask;

/** The buy, burn and first-access forms, bound to their real view models and database. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private final AppRepository repository = AppTestSupport.repository();

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Keeps only the field keys, in the order the view model reported them, so the assertions
     * compare key lists and not message ids.
     */
    private static List<String> keys(EventList errors) {
        List<String> keys = new ArrayList<>();
        for (Pair<String, Integer> error : errors.errors) {
            keys.add(error.getFirst());
        }
        return keys;
    }

    private void chooseBagType(BagTypeAutoCompleteTextView view, BagsTypeAdapter adapter, int position) {
        // what the dropdown's list does when a row is tapped
        ListView list = new ListView(application);
        list.setAdapter(adapter);
        // Calls the view's own item click listener with a ListView that holds the adapter; the
        // position is also passed as the row id.
        view.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    @Test
    public void buyFormShowsItsErrorsThenSavesThePurchaseAndCloses() {
        BagTypeViewModel viewModel = new BagTypeViewModel(application);
        viewModel.reset();
        PurchaseFormBindingImpl binding = bind(R.layout.fragment_buy_bags_dialog);
        BagsTypeAdapter adapter = new BagsTypeAdapter(application);
        adapter.setItems(new ArrayList<>(observe(repository.bagType)));
        binding.setViewModel(viewModel);
        binding.setAdapter(adapter);
        settle();

        // Saving with nothing filled in reports quantity, price and bag type, in that order, and
        // posts no "close" message.
        binding.saveButton.performClick();
        assertEquals(List.of("INPUT_QUANTITY", "INPUT_PRICE", "INPUT_BAG_TYPE"), keys(viewModel.errorEvent.getValue().getContent()));
        assertNull(viewModel.errorMessage.getValue());

        // Position 1 in the repository's bag type list gives type 2, as the saved bagType below
        // shows.
        chooseBagType(binding.bagTypeInput, adapter, 1);
        binding.amountInput.setText("3");
        // The comma decimal "45,6" is read as 45.6, as the stored price shows.
        binding.priceInput.setText("45,6");
        binding.notesInput.setText("shop");
        settle();
        // The per-bag price is derived from the inputs: 45.6 / 3 = 15.2.
        assertEquals("15.2", binding.percentInput.getText().toString());
        binding.saveButton.performClick();
        assertEquals("close", viewModel.errorMessage.getValue().getContent());
        // The history list is newest first, so index 0 is the purchase just saved.
        BagsBoughtEntity saved = observe(repository.history).get(0).bagsBought;
        assertEquals(3.0, saved.quantity, 0.0);
        assertEquals(45.6, saved.price, 1e-9);
        assertEquals(2, saved.bagType.intValue());
        assertEquals("shop", saved.notes);
        // The purchase is stored with the date held by the view model's entry.
        assertEquals(viewModel.bagLiveData.getValue().bagsBought.eventDate, saved.eventDate);
    }

    private EditBagBinding burnForm(BagEntryViewModel viewModel) {
        EditBagBinding binding = bind(R.layout.fragment_burn_bags_dialog);
        BagsTypeAdapter adapter = new BagsTypeAdapter(application);
        // The burn form's dropdown is filled from the view model's settingsLiveData, not from
        // repository.bagType.
        adapter.setItems(new ArrayList<>(observe(viewModel.settingsLiveData)));
        binding.setViewModel(viewModel);
        binding.setAdapter(adapter);
        settle();
        // Position 0 here gives bag type 1, the stocked type, as the saved burn shows.
        chooseBagType(binding.bagTypeInput, adapter, 0);
        return binding;
    }

    private void stock(double bags) {
        // A type-1 purchase on 1 January 2024 with the given bag count and a price of 50.
        repository.executors.background.execute(new SaveTask(repository, SaveTask.INSERT_PURCHASE, new BagsBoughtEntity(day(2024, 0, 1), 1, bags, 50, null)));
        settle();
    }

    @Test
    public void burnFormStepsTheQuantityChecksItAndSavesOneBurn() {
        stock(3);
        BagEntryViewModel viewModel = new BagEntryViewModel(application);
        viewModel.reset();
        observe(viewModel.bagSearchResults);
        EditBagBinding binding = burnForm(viewModel);
        // In this layout the buttons bound as saveButton and cancelButton step the quantity shown
        // in notesInput; since the result is 2 after +1, +1 and −1, the count starts at 1.
        binding.saveButton.performClick();   // +1
        binding.saveButton.performClick();   // +1
        binding.cancelButton.performClick(); // -1
        settle();
        assertEquals("2", binding.notesInput.getText().toString());
        binding.notesInput.setText("4");
        // getSaveButton2() is the form's actual save button; 4 is more than the 3 bags in stock.
        binding.getSaveButton2().performClick();
        assertEquals(List.of("INPUT_QUANTITY_EXCEED"), keys(viewModel.errorEvent.getValue().getContent()));
        binding.notesInput.setText("0");
        binding.getSaveButton2().performClick();
        assertEquals(List.of("INPUT_QUANTITY_ZERO"), keys(viewModel.errorEvent.getValue().getContent()));
        // 2 of the 3 bags is accepted and stored as a single burn row.
        binding.notesInput.setText("2");
        binding.getSaveButton2().performClick();
        assertEquals("close", viewModel.errorMessage.getValue().getContent());
        List<BagsBurntTotalizer> burnt = observe(repository.totals);
        assertEquals(1, burnt.size());
        assertEquals(2.0, burnt.get(0).bagsBurnt.quantity, 0.0);
        assertEquals(1, burnt.get(0).bagsBurnt.bagType.intValue());
    }

    @Test
    public void burnFormRangeModeBurnsEachDayFromTheFirstToTheLast() {
        stock(10);
        // A season from January (0) to December (11), so that every March date is inside it;
        // writeValue takes the value and then the key.
        repository.firstBagSource.writeValue(0, repository.firstBagSource.keyValue);
        repository.secondBagSource.writeValue(11, repository.secondBagSource.keyValue);
        BagEntryViewModel viewModel = new BagEntryViewModel(application);
        // The start day is 9 March, and the oldest burn asserted below is dated 10 March.
        viewModel.selectedDate = day(2024, 2, 9);
        viewModel.reset();
        observe(viewModel.bagSearchResults);
        EditBagBinding binding = burnForm(viewModel);
        // Tapping the quantity field's end icon turns on range mode, after which isSaveEnabled is
        // TRUE; the second part sets it by hand.
        binding.quantityLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        settle();
        assertEquals(Boolean.TRUE, viewModel.isSaveEnabled.getValue());
        // dateLiveData holds the last day of the range.
        viewModel.dateLiveData.setValue(day(2024, 2, 13));
        binding.notesInput.setText("2");
        binding.getSaveButton2().performClick();
        // 10, 11, 12 and 13 March at 2 bags a day is 8 of the 10 in stock
        assertEquals("close", viewModel.errorMessage.getValue().getContent());
        List<BagsBurntTotalizer> burnt = observe(repository.totals);
        assertEquals(4, burnt.size());
        // The burn list is newest first, so index 0 is 13 March and index 3 is 10 March.
        assertEquals(day(2024, 2, 13), burnt.get(0).getEventDate());
        assertEquals(day(2024, 2, 10), burnt.get(3).getEventDate());

        // 5 days at 2 bags is more than the 2 left
        viewModel.reset();
        // After reset(), range mode, the bag type, the end date and the start date are set
        // directly on the view model instead of through the views.
        viewModel.isSaveEnabled.setValue(true);
        viewModel.bagItemLiveData.getValue().setBagType(new BagTypeEntity2(1, 0.0, "kg"));
        viewModel.dateLiveData.setValue(day(2024, 2, 18));
        // The range runs from 14 to 18 March.
        viewModel.bagItemLiveData.getValue().bagsBurnt.setEventDate(day(2024, 2, 14));
        binding.notesInput.setText("2");
        binding.getSaveButton2().performClick();
        assertEquals(List.of("INPUT_QUANTITY_EXCEED"), keys(viewModel.errorEvent.getValue().getContent()));

        // the end before the start, and a range outside the season
        viewModel.dateLiveData.setValue(day(2024, 2, 1));
        // An end on 1 March falls before the 14 March start, so INPUT_DATE_TO comes first; only
        // the first key is checked.
        binding.getSaveButton2().performClick();
        assertEquals("INPUT_DATE_TO", keys(viewModel.errorEvent.getValue().getContent()).get(0));
        // End month 2 (March) shrinks the season to January through March; settle() lets the
        // change reach the view model.
        repository.secondBagSource.writeValue(2, repository.secondBagSource.keyValue);
        settle();
        viewModel.dateLiveData.setValue(day(2024, 3, 2));
        binding.notesInput.setText("1");
        binding.getSaveButton2().performClick();
        // 14 March to 2 April passes the season's end, and only the season error is reported, with
        // no quantity error.
        assertEquals(List.of("INPUT_FROM_TO_EXCEED"), keys(viewModel.errorEvent.getValue().getContent()));
    }

    @Test
    public void firstAccessFormChecksTheWeightsThenSavesPrefsAndBagTypes() {
        BagInputViewModel viewModel = new BagInputViewModel(application);
        PelletEditBinding binding = bind(R.layout.fragment_first_access);
        binding.setViewModel(viewModel);
        observe(viewModel.firstBagLabel);
        observe(viewModel.secondBagLabel);
        binding.unitDropdown.setAdapter(new app.bags3.SelectableArrayAdapter(application, R.array.weightMeasureUnit, R.array.weightMeasureUnit));
        settle();
        // Here priceInput carries type 1's weight, 15, as the saved list shows; with the second
        // weight left empty, INPUT_BAG_TYPE_TWO is reported.
        binding.priceInput.setText("15");
        binding.saveButton.performClick();
        assertEquals(List.of("INPUT_BAG_TYPE_TWO"), keys(viewModel.inputEvents.getValue().getContent()));

        binding.quantityInput.setText("12.5"); // weights take no decimals: 12
        binding.saveButton.performClick();
        assertEquals("close", viewModel.inputMessages.getValue().getContent());
        settle();
        assertFalse(viewModel.firstBagLive.getValue());
        // The preference is read with a default of true, so a missing key would fail this check
        // just as a stored true would.
        assertFalse(repository.firstBagLive.preferences.getBoolean(repository.firstBagLive.keyValue, true));
        // The two rows seeded with weight 0.0 at database creation now hold 15 and 12 kg, both in
        // kg.
        assertEquals(List.of(new BagTypeEntity2(1, 15.0, "kg"), new BagTypeEntity2(2, 12.0, "kg")), observe(repository.bagType));
    }
}
