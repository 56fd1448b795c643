/*
 * Drives the dashboard and history layouts under Robolectric against rows written by store(): two
 * bag types, two purchases and one burn. These writes are queued on the repository's background
 * executor, and settle() is called before any view model reads them. The first test reads the
 * dashboard labels after clicking its period toggle. The second builds the history rows with
 * MonthlyEntriesBuilder, lays out the list and reads the row views. AppTestSupport.reset() runs
 * after each test.
 */
package app.binding;

import static it.bralabex.zpellettracker.db.AppTestSupport.bind;
import static it.bralabex.zpellettracker.db.AppTestSupport.day;
import static it.bralabex.zpellettracker.db.AppTestSupport.observe;
import static it.bralabex.zpellettracker.db.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBurntEntity;
import app.bags2.DatedTotalizer;
import app.bags3.BagsAdapter;
import app.repository.BagSaveTask;
import app.tracker.BagHistoryViewModel;
import app.tracker.PeriodFilterViewModel;
import it.bralabex.zpellettracker.R;
import it.bralabex.zpellettracker.db.AppTestSupport;
import repository.AppRepository;
import tasks.SaveTask;

/** The dashboard's labels and the history list, bound to stored rows. */
@RunWith(RobolectricTestRunner.class)
public class DisplaysTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private final AppRepository repository = AppTestSupport.repository();

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    private void store() {
        // Weights of 15 kg for type 1 and 20 kg for type 2; the weight totals asserted below are
        // computed from them.
        repository.executors.background.execute(new SaveTask(repository, SaveTask.UPDATE_BAG_TYPES, List.of(
                new app.bags2.BagTypeEntity2(1, 15.0, "kg"), new app.bags2.BagTypeEntity2(2, 20.0, "kg"))));
        // 10 bags of type 1 on 5 January 2024 (month 0).
        repository.executors.background.execute(new SaveTask(repository, SaveTask.INSERT_PURCHASE, new BagsBoughtEntity(day(2024, 0, 5), 1, 10, 50, null)));
        // 2 bags of type 2 on 20 January; together with the row above, that makes 12 bought, all
        // in January.
        repository.executors.background.execute(new SaveTask(repository, SaveTask.INSERT_PURCHASE, new BagsBoughtEntity(day(2024, 0, 20), 2, 2, 30, null)));
        // A burn of 3 bags of type 1 on 1 February, saved through BagSaveTask instead of SaveTask.
        repository.executors.background.execute(new BagSaveTask(new BagsBurntEntity(day(2024, 1, 1), 1, 3, null), repository));
        // The queued writes must reach the database before the view models below read its lists.
        settle();
    }

    @Test
    public void dashboardLabelsFollowTheStoredRowsAndItsToggleIsWrittenBack() {
        store();
        PeriodFilterViewModel viewModel = new PeriodFilterViewModel(application);
        BagSummaryBindingImpl binding = bind(R.layout.fragment_dashboard);
        binding.setViewModel(viewModel);
        settle();
        assertEquals("SHOW_CURRENT_PERIOD", viewModel.periodFilter.getValue());
        // The click on the toggle is written back to the view model's periodFilter, as the next
        // assertion shows.
        binding.e.findViewById(R.id.toggleButtonAlways).performClick();
        settle();
        assertEquals("SHOW_ALWAYS", viewModel.periodFilter.getValue());
        assertEquals("9", binding.boughtCountLabel.getText().toString());   // stock: 12 bought, 3 burnt
        assertEquals("12", binding.lastWeekLabel.getText().toString());     // bags bought
        assertEquals("3", binding.boughtLabel.getText().toString());        // bags burnt
        // 10 bags × 15 kg + 2 bags × 20 kg = 190 kg bought; 3 bags × 15 kg = 45 kg burnt.
        assertEquals("190 kg", binding.totalSpentLabel.getText().toString()); // weight bought
        assertEquals("45 kg", binding.totalLabel.getText().toString());     // weight burnt
        assertEquals(application.getString(R.string.n_bags_burnt, "0"), binding.burntLabel.getText().toString());
        assertEquals(View.GONE, binding.expiringLabel.getVisibility()); // nothing burnt lately: no run-out day
    }

    private static String text(View row, int id) {
        // The cast fails if the view with that id is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsTheRowsOfEachToggleWithTheirMonthTotals() {
        store();
        BagHistoryViewModel viewModel = new BagHistoryViewModel(application);
        PelletListBinding binding = bind(R.layout.fragment_history);
        binding.setViewModel(viewModel);
        BagsAdapter adapter = new BagsAdapter(viewModel);
        binding.itemList.setAdapter(adapter);
        settle();
        binding.e.findViewById(R.id.toggleButtonAlways).performClick();
        settle();
        // With the filter on purchases, the rows built below come from the two purchases only, and
        // the burn is left out.
        assertEquals("SHOW_BOUGHT", viewModel.burntFilter.getValue());

        // The builder is invoked by hand with the observed lists and the current filter, and its
        // result is handed straight to the adapter.
        List<DatedTotalizer> rows = (List<DatedTotalizer>) app.tracker.MonthlyEntriesBuilder.instance.invoke(
                new kotlin.Triple<>(observe(viewModel.boughtLive), observe(viewModel.burntLive), viewModel.burntFilter.getValue()));
        adapter.items = rows;
        adapter.notifyDataSetChanged();
        // The list creates its row views only after being measured and laid out; the fixed 480 by
        // 2000 size leaves room for all three rows.
        binding.itemList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        binding.itemList.layout(0, 0, 480, 2000);
        settle();
        // One January total row (10 + 2 = 12 bags) and then the two purchases, newest first.
        assertEquals(3, binding.itemList.getChildCount());
        View total = binding.itemList.getChildAt(0);
        assertEquals(application.getString(R.string.n_bags, "12"), text(total, R.id.valueText));
        View newest = binding.itemList.getChildAt(1);
        // The newest row is the 20 January purchase, whose type 2 weighs 20 kg.
        assertEquals("20", text(newest, R.id.dayText));
        assertEquals("20 kg", text(newest, R.id.bagTypeText));
        assertEquals(application.getString(R.string.n_bags, "2"), text(newest, R.id.countText));
        assertEquals(View.VISIBLE, binding.itemList.getVisibility());
    }
}
