/*
 * Runs the whole activity under Robolectric to check the charts that the screens build from stored
 * rows, plus the axis and value formatters on their own. start() marks first access as done, sets
 * a January-to-December season, saves two 15 kg bag types and then builds MainActivity. Purchases
 * and burns are queued on the repository's background executor, and settle() waits for that work
 * before the views are read. tearDown resets the shared repository after each test.
 */
package chart;

import static it.bralabex.zpellettracker.db.AppTestSupport.daysAgo;
import static it.bralabex.zpellettracker.db.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.navigation.fragment.NavHostFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.Calendar;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBurntEntity;
import app.bags2.BurnPeriodSettings;
import app.binding.BagSummaryBinding;
import app.binding.ChartsBinding;
import app.repository.BagSaveTask;
import it.bralabex.zpellettracker.MainActivity;
import it.bralabex.zpellettracker.R;
import it.bralabex.zpellettracker.db.AppTestSupport;
import repository.AppRepository;
import tasks.SaveTask;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    private final AppRepository repository = AppTestSupport.repository();

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }


    private MainActivity start() {
        // Writing false to the first-access flag makes the activity open the dashboard instead of
        // the first-access screen.
        repository.firstBagLive.writeValue(false, repository.firstBagLive.keyValue);
        // a cold season from January to December: every day of a year is in its season
        repository.firstBagSource.writeValue(0, repository.firstBagSource.keyValue);
        repository.secondBagSource.writeValue(11, repository.secondBagSource.keyValue);
        // Both bag types weigh 15 kg, so normalised and unnormalised figures come out the same.
        repository.executors.background.execute(new SaveTask(repository, SaveTask.UPDATE_BAG_TYPES, List.of(new BagTypeEntity2(1, 15.0, "kg"), new BagTypeEntity2(2, 15.0, "kg"))));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle waits for the background saves and the LiveData updates, so the charts hold data
        // before they are read.
        settle();
        return activity;
    }

    private void burn(java.util.Date date, double bags) {
        // Each burn uses bag type 1 and is settled at once, so later reads see it.
        repository.executors.background.execute(new BagSaveTask(new BagsBurntEntity(date, 1, bags, null), repository));
        settle();
    }

    @Test
    public void theChartsScreenFillsItsFourChartsFromTheStoredRows() {
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        repository.executors.background.execute(new SaveTask(repository, SaveTask.INSERT_PURCHASE, new BagsBoughtEntity(AppTestSupport.day(lastYear, 1, 1), 1, 10, 50, null)));
        burn(AppTestSupport.day(lastYear, 2, 3), 4);
        burn(daysAgo(1), 2);
        MainActivity activity = start();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.navigation_charts);
        settle();
        // The fragment's root view carries its data binding under the dataBinding tag, which gives
        // access to the chart views.
        ChartsBinding charts = (ChartsBinding) host.getChildFragmentManager().getFragments().get(0).getView().getTag(R.id.dataBinding);

        List<BarEntry> week = charts.chartLastWeek.getData().getDataSetByIndex(0).getValues();
        assertEquals(7, week.size());
        // Index 5 of the week is yesterday, which holds the 2 bags.
        assertEquals(2f, week.get(5).getY(), 0f);

        BarData months = charts.chartPeriodMonthsBagsBurnt.getData();
        assertEquals(String.valueOf(lastYear), months.getDataSetByIndex(0).getLabel());
        // The only monthly dataset is labelled with last year, and its March bar (index 2) holds
        // the 4 bags.
        assertEquals(4f, months.getDataSetByIndex(0).getValues().get(2).getY(), 0f);

        List<BarEntry> seasons = charts.chartPeriodBagsBurnt.getData().getDataSetByIndex(0).getValues();
        assertEquals(4, seasons.size());
        // The third season bar is last year with 4 bags, and the fourth is the current season with
        // yesterday's 2.
        assertEquals(4f, seasons.get(2).getY(), 0f);
        assertEquals(2f, seasons.get(3).getY(), 0f);

        List<BarEntry> prices = charts.chartPeriodAvgPrice.getData().getDataSetByIndex(0).getValues();
        // The price bar is 50 paid for 10 bags, or 5 per bag.
        assertEquals(5f, prices.get(2).getY(), 0f);
        // Because the season is a calendar year, the season axis labels a year with just that
        // year.
        assertEquals(String.valueOf(lastYear), charts.chartPeriodAvgPrice.getXAxis().getValueFormatter().getFormattedValue(lastYear));
    }

    @Test
    public void theDashboardsLastWeekChartIsSetUpOnceAndItsValuesReplacedAfter() {
        MainActivity activity = start();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        BarChart chart = ((BagSummaryBinding) host.getChildFragmentManager().getFragments().get(0).getView().getTag(R.id.dataBinding)).chartLastWeek;
        BarData data = chart.getData();
        // With no burns stored, today's bar (index 6) starts at zero.
        assertEquals(0f, data.getDataSetByIndex(0).getValues().get(6).getY(), 0f);
        burn(daysAgo(0), 3);
        // After a burn the chart keeps the same BarData object; only its values and y maximum are
        // updated.
        assertSame(data, chart.getData());
        assertEquals(3f, chart.getData().getDataSetByIndex(0).getValues().get(6).getY(), 0f);
        assertEquals(3f, chart.getData().getYMax(), 0f);
        assertNotSame(null, chart.getXAxis().getValueFormatter().getFormattedValue(6));
    }

    @Test
    public void formattersLabelBagsPricesMonthsAndSeasons() {
        assertEquals("2.5", new BagsValueFormatter().getFormattedValue(2.5f));
        // Zero bags give an empty label, so empty bars show no number.
        assertEquals("", new BagsValueFormatter().getFormattedValue(0f));
        // 3.999 shows as 3.99: the extra digit is dropped, not rounded up.
        assertEquals("3.99 " + Currency.getInstance(Locale.getDefault()).getSymbol(), new PriceValueFormatter().getFormattedValue(3.999f));
        String[] names = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        MonthFormatter months = new MonthFormatter(names, new BurnPeriodSettings(9, 3));
        // For an October-to-April season, position 0 is October and position 3 is January.
        assertEquals("Oct", months.getFormattedValue(0f));
        assertEquals("Jan", months.getFormattedValue(3f));
        // Position 7 is past the season's seven months, so its label is empty.
        assertEquals("", months.getFormattedValue(7f));
        // A season crossing the new year is labelled with both years, the one it starts in and the
        // one it ends in.
        assertEquals("2023/2024", new BurnPeriodAxisFormatter(new BurnPeriodSettings(9, 3)).getFormattedValue(2024f));
    }
}
