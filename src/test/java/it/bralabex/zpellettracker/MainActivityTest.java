/*
 * Drives the app through MainActivity as a user would, under Robolectric: first access, the buy
 * and burn dialogs from the dashboard buttons, the charts card, the history list with its toggle,
 * tap and swipe, and the settings screen. Rows are queued through the shared repository's
 * background executor, and settle() is called before each read so that saves and LiveData updates
 * have finished. nav, current and top find the navigation controller and the fragments hosted
 * under the navigation host. tearDown resets the repository so each test starts from an empty
 * store with the first-access flag in its starting state.
 */
package it.bralabex.zpellettracker;

import static it.bralabex.zpellettracker.db.AppTestSupport.day;
import static it.bralabex.zpellettracker.db.AppTestSupport.observe;
import static it.bralabex.zpellettracker.db.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBurntEntity;
import app.bags3.BagsAdapter;
import app.bags3.SwipeCallback;
import app.binding.BagSummaryBinding;
import app.binding.PelletEditBinding;
import app.binding.PurchaseFormBindingImpl;
import app.repository.BagSaveTask;
import app.tracker.BagHistoryViewModel;
import app.tracker.BagTypeViewModel;
import it.bralabex.zpellettracker.db.AppTestSupport;
import it.bralabex.zpellettracker.ui.dashboard.BurnBagsDialogFragment;
import it.bralabex.zpellettracker.ui.dashboard.BuyBagsDialogFragment;
import it.bralabex.zpellettracker.ui.firstaccess.FirstAccessFragment;
import it.bralabex.zpellettracker.ui.history.HistoryFragment;
import it.bralabex.zpellettracker.ui.settings.SettingsFragment;
import repository.AppRepository;
import tasks.SaveTask;

/** The app as its users run it, through the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final AppRepository repository = AppTestSupport.repository();
    private MainActivity activity;

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    private void start() {
        // setup() runs the activity through its creation and resume steps before settle waits for
        // the background loads.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /** First access already done, with two 15 and 20 kg bag types. */
    private void startSetUp() {
        // Clearing the flag before the activity starts makes the navigation open on the dashboard
        // instead of first access.
        repository.firstBagLive.writeValue(false, repository.firstBagLive.keyValue);
        repository.executors.background.execute(new SaveTask(repository, SaveTask.UPDATE_BAG_TYPES, List.of(new BagTypeEntity2(1, 15.0, "kg"), new BagTypeEntity2(2, 20.0, "kg"))));
        start();
    }

    private NavController nav() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    private Fragment current() {
        // current() returns the first child of the navigation host, the screen under any dialog.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
    }

    private Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments();
        // top() returns the last child, so a dialog opened over a screen is found here.
        return fragments.get(fragments.size() - 1);
    }

    private void buy(double bags, double price) {
        // Each purchase is dated January 1 2024 and uses bag type 1, the 15 kg type.
        repository.executors.background.execute(new SaveTask(repository, SaveTask.INSERT_PURCHASE, new BagsBoughtEntity(day(2024, 0, 1), 1, bags, price, null)));
        settle();
    }

    @Test
    public void firstAccessOpensWhileTheFlagIsSetAndItsSaveReturnsToTheDashboard() {
        start();
        // On a fresh start the first-access flag is still set, so the first-access screen opens.
        assertEquals(R.id.navigation_first_access, nav().getCurrentDestination().getId());
        PelletEditBinding form = (PelletEditBinding) ((FirstAccessFragment) current()).binding;
        form.priceInput.setText("15");
        form.quantityInput.setText("20");
        form.saveButton.performClick();
        settle();
        assertEquals(R.id.navigation_dashboard, nav().getCurrentDestination().getId());
        assertEquals(null, nav().getPreviousBackStackEntry()); // first access is off the back stack
        assertFalse(repository.firstBagLive.getValue());
        // The 15 typed into priceInput is saved as the first bag type's weight.
        assertEquals(15.0, observe(repository.bagType).get(0).value, 0.0);
    }

    @Test
    public void theButtonsOpenTheBuyAndBurnDialogsWhoseSaveClosesThemAndChangesTheDashboard() {
        startSetUp();
        assertEquals(R.id.navigation_dashboard, nav().getCurrentDestination().getId());
        BagSummaryBinding dashboard = (BagSummaryBinding) current().getView().getTag(R.id.dataBinding);
        activity.findViewById(R.id.fabAdd).performClick();
        // With nothing bought yet, the burn button stays hidden after the add button expands the
        // menu.
        assertEquals(View.GONE, dashboard.childFabOne.getVisibility()); // nothing to burn yet
        dashboard.childFabTwo.performClick();
        settle();
        assertEquals(R.id.navigation_buy_dialog, nav().getCurrentDestination().getId());
        PurchaseFormBindingImpl buy = (PurchaseFormBindingImpl) ((BuyBagsDialogFragment) top()).binding;
        ListView list = new ListView(activity);
        list.setAdapter(buy.adapter);
        // The item click listener needs an AdapterView parent, so a throwaway ListView carrying
        // the form's adapter stands in. Position 0 selects the first bag type.
        buy.bagTypeInput.getOnItemClickListener().onItemClick(list, null, 0, 0);
        buy.amountInput.setText("10");
        buy.priceInput.setText("60");
        buy.saveButton.performClick();
        settle();
        assertEquals(R.id.navigation_dashboard, nav().getCurrentDestination().getId());
        // The dashboard label shows the 10 bags just bought.
        assertEquals("10", dashboard.boughtCountLabel.getText().toString());

        dashboard.childFabOne.performClick();
        settle();
        assertEquals(R.id.navigation_burn_dialog, nav().getCurrentDestination().getId());
        BurnBagsDialogFragment burn = (BurnBagsDialogFragment) top();
        burn.binding.saveButton.performClick(); // +1: 2 bags
        settle();
        ((app.binding.EditBagBinding) burn.binding).getSaveButton2().performClick();
        settle();
        assertEquals(R.id.navigation_dashboard, nav().getCurrentDestination().getId());
        assertEquals("8", dashboard.boughtCountLabel.getText().toString());
    }

    @Test
    public void theChartsCardOpensTheChartsScreen() {
        startSetUp();
        BagSummaryBinding dashboard = (BagSummaryBinding) current().getView().getTag(R.id.dataBinding);
        dashboard.chartsCard.performClick();
        settle();
        assertEquals(R.id.navigation_charts, nav().getCurrentDestination().getId());
    }

    @Test
    public void historyListsWhatWasSavedOpensATappedRowAndDeletesASwipedOne() {
        startSetUp();
        buy(10, 60);
        repository.executors.background.execute(new BagSaveTask(new BagsBurntEntity(day(2024, 0, 2), 1, 3, null), repository));
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_history);
        settle();
        assertEquals(R.id.navigation_history, nav().getCurrentDestination().getId());
        RecyclerView list = historyList();
        BagsAdapter adapter = (BagsAdapter) list.getAdapter();
        // History starts on burns, and the one burn gives two rows: its month total and the burn.
        assertEquals(2, adapter.getItemCount()); // the burn and its month total
        activity.findViewById(R.id.toggleButtonAlways).performClick(); // bought
        settle();
        historyList();
        assertEquals(2, adapter.getItemCount());
        // After the toggle, position 1 holds the purchase, just below its month total.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertTrue(row instanceof BagsAdapter.BoughtViewHolder);

        // A left swipe handed straight to SwipeCallback deletes the swiped row through the history
        // view model.
        new SwipeCallback(activity, new ViewModelProvider(activity).get(BagHistoryViewModel.class), adapter).onSwiped(row, ItemTouchHelper.LEFT);
        settle();
        assertTrue(observe(repository.history).isEmpty());
    }

    /** The history screen's list, laid out so that its rows are bound. */
    private RecyclerView historyList() {
        RecyclerView list = ((HistoryFragment) current()).getBinding().itemList;
        // Measuring and laying out at a fixed 480 by 1600 makes the RecyclerView create and bind
        // its rows, so view holders can be looked up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        settle();
        return list;
    }

    private void tapHistoryRow() {
        // Position 1 is the first entry below the month total.
        historyList().findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
    }

    @Test
    public void aTappedBurnOrPurchaseOpensForEditingWithItsBagTypeShown() {
        startSetUp();
        buy(10, 60);
        // This burn uses bag type 2, so the edit dialog should show the 20 kg type.
        repository.executors.background.execute(new BagSaveTask(new BagsBurntEntity(day(2024, 0, 2), 2, 3, null), repository));
        nav().navigate(R.id.navigation_history);
        settle();
        tapHistoryRow();
        assertEquals(R.id.navigation_burn_dialog, nav().getCurrentDestination().getId());
        BurnBagsDialogFragment burn = (BurnBagsDialogFragment) top();
        assertEquals("20 kg", burn.binding.bagTypeInput.getText().toString());
        // range mode: the end date, empty for an entry opened from the history, opens the picker on today
        burn.binding.quantityLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        settle();
        // An entry opened from the history has no end date, so the end-date field is empty.
        assertEquals("", burn.binding.priceInput.getText().toString());
        burn.binding.priceInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // With no end date the picker opens on today's day of the month.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
        picker.dismiss();
        // Popping the back stack closes the burn dialog and returns to the history.
        nav().popBackStack();
        settle();
        // The toggle switches the history to purchases, so the tapped row is the purchase.
        activity.findViewById(R.id.toggleButtonAlways).performClick();
        tapHistoryRow();
        assertEquals(R.id.navigation_buy_dialog, nav().getCurrentDestination().getId());
        BagTypeViewModel viewModel = new ViewModelProvider(activity).get(BagTypeViewModel.class);
        // The buy dialog's view model is shared through the activity, and it holds the tapped
        // purchase's price of 60.
        assertEquals(60.0, viewModel.bagLiveData.getValue().bagsBought.price, 0.0);
        PurchaseFormBindingImpl form = (PurchaseFormBindingImpl) ((BuyBagsDialogFragment) top()).binding;
        assertEquals("60", form.priceInput.getText().toString());
        assertEquals("15 kg", form.bagTypeInput.getText().toString());
    }

    @Test
    public void settingsShowTheVersionAndAUnitChangeConvertsTheBagWeights() {
        startSetUp();
        nav().navigate(R.id.navigation_settings);
        settle();
        SettingsFragment settings = (SettingsFragment) current();
        // The version preference shows "1.0" as its summary.
        assertEquals("1.0", settings.findPreference("version").getSummary());
        ListPreference unit = settings.findPreference("weightUnit");
        assertNotNull(unit);
        unit.setValue("lb");
        settle();
        List<BagTypeEntity2> types = observe(repository.bagType);
        // Choosing lb rewrites the first type's 15 kg as 15 × 2.205 lb.
        assertEquals(new BagTypeEntity2(1, 15.0 * 2.205, "lb"), types.get(0));
    }
}
