/*
 * Computes the dashboard, history and chart figures from purchase and burn rows built in memory,
 * with fixed dates or dates counted back from today. Each test passes Kotlin Pair or Triple
 * arguments to the mappers' invoke methods and casts the result: net stock, season-filtered sums,
 * formatted totals and average prices, a run-out date and last-week bars, monthly history rows,
 * and per-month and per-season chart series. A final test covers resetting bag weights on a unit
 * change and picking the first and second bag types. Expected money strings end with the default
 * locale's currency symbol, so they follow whatever locale the run uses.
 */
package app.tracker;

import static it.bralabex.zpellettracker.db.AppTestSupport.day;
import static it.bralabex.zpellettracker.db.AppTestSupport.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.data.BarEntry;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BagsBurntEntity;
import app.bags2.BagsBurntTotalizer;
import app.bags2.BurnPeriod;
import app.bags2.BurnPeriodSettings;
import app.bags2.BurnPeriodTotalizer;
import app.bags2.DatedTotalizer;
import app.converters.Converters;
import kotlin.Pair;
import kotlin.Triple;

/** The dashboard, history and chart figures, computed from rows made here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalculatorsTest {

    /**
     * The two bag types give the 10 and 15 kg weights that weighted sums and normalised prices
     * multiply or scale by.
     */
    private static final BagTypeEntity2 TEN_KG = new BagTypeEntity2(1, 10.0, "kg");
    private static final BagTypeEntity2 FIFTEEN_KG = new BagTypeEntity2(2, 15.0, "kg");
    /**
     * This symbol comes from the default locale at class load, so a test that changes the locale
     * must restore it before comparing against this value.
     */
    private static final String CURRENCY = Currency.getInstance(Locale.getDefault()).getSymbol();

    private static BagsBoughtTotalizer bought(Date date, BagTypeEntity2 type, double quantity, double price) {
        // The purchase entity stores only the type's id; the totalizer pairs it with the full type
        // so that weight-based figures can read the bag weight.
        return new BagsBoughtTotalizer(new BagsBoughtEntity(date, type.bagTypeId, quantity, price, null), type);
    }

    private static BagsBurntTotalizer burnt(Date date, BagTypeEntity2 type, double quantity) {
        return new BagsBurntTotalizer(new BagsBurntEntity(date, type.bagTypeId, quantity, null), type);
    }


    private static Date hoursLater(Date date, int hours) {
        // hours is widened to long by the long constant, so the millisecond product cannot
        // overflow int.
        return new Date(date.getTime() + hours * 3_600_000L);
    }

    @Test
    public void stockIsBoughtMinusBurnt() {
        Pair<List<BagsBoughtTotalizer>, List<BagsBurntTotalizer>> rows = new Pair<>(
                Arrays.asList(bought(day(2024, 0, 1), TEN_KG, 10, 50), bought(day(2024, 1, 1), FIFTEEN_KG, 5, 40)),
                Arrays.asList(burnt(day(2024, 0, 2), TEN_KG, 3)));
        // Worked through: 10 + 5 bags bought minus 3 burnt gives 12. Both mappers count bags, not
        // kilograms.
        assertEquals(12.0, (Double) NetQuantityMapper.INSTANCE.invoke(rows), 0.0);
        assertEquals(12.0, (Double) NetBalanceMapper.instance.invoke(rows), 0.0);
        // A null purchase list counts as no purchases, so only the 3 burnt bags remain, as a
        // negative stock.
        assertEquals(-3.0, (Double) NetQuantityMapper.INSTANCE.invoke(new Pair<>(null, rows.getSecond())), 0.0);
    }

    @Test
    public void periodSumsCountPurchasesInTheSeasonOrItsPreSeasonAndBurnsInTheSeasonOnly() {
        // the season from October 2023 to April 2024 crosses the new year
        BurnPeriod season = new BurnPeriodSettings(9, 3).periodForYear(2024);
        List<BagsBoughtTotalizer> purchases = Arrays.asList(
                bought(day(2024, 0, 10), TEN_KG, 10, 60),       // in the season
                bought(day(2023, 6, 1), FIFTEEN_KG, 4, 40),     // in the pre-season gap
                bought(day(2023, 2, 1), TEN_KG, 100, 1000));    // the season before
        List<BagsBurntTotalizer> burns = Arrays.asList(
                burnt(day(2023, 11, 31), TEN_KG, 2),
                burnt(day(2023, 6, 2), FIFTEEN_KG, 1),
                burnt(day(2024, 4, 1), TEN_KG, 7));
        // The first two purchases count, 10 + 4 bags = 14, and the March 2023 one is left out. The
        // weighted sum multiplies each by its bag weight: 10 × 10 + 4 × 15 = 160.
        assertEquals(14.0, (Double) SumCostMapper.INSTANCE.invoke(new Pair<>(season, purchases)), 0.0);
        assertEquals(160.0, (Double) SumWeightedCostMapper.INSTANCE.invoke(new Pair<>(season, purchases)), 0.0);
        // The counted prices 60 + 40 give 100, printed with two decimals, a space and the currency
        // symbol.
        assertEquals("100.00 " + CURRENCY, TotalCostFormatter.INSTANCE.invoke(new Pair<>(season, purchases)));
        // a locale whose region has no currency of its own (Latin America) still gets its figures
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("es-419"));
        try {
            assertTrue(((String) TotalCostFormatter.INSTANCE.invoke(new Pair<>(season, purchases))).startsWith("100"));
            // The average price starts with 7 because 100 spread over 14 bags is about 7.14.
            assertTrue(((String) AveragePriceFormatter.INSTANCE.invoke(new Triple<>(season, purchases, false))).startsWith("7"));
        } finally {
            // The default locale is restored in finally so that a failed assertion cannot leak the
            // Latin American locale into later tests.
            Locale.setDefault(locale);
        }
        // Only the December 31 burn of 2 bags counts. The July burn falls in the pre-season gap,
        // which counts for purchases but not for burns, and May 1 2024 is after the season.
        // Weighted by 10 kg this gives 20.
        assertEquals(2.0, (Double) SumQuantityMapper.INSTANCE.invoke(new Pair<>(season, burns)), 0.0);
        assertEquals(20.0, (Double) SumWeightedQuantityMapper.INSTANCE.invoke(new Pair<>(season, burns)), 0.0);
        // "always": no period, every row counts
        assertEquals(114.0, (Double) SumCostMapper.INSTANCE.invoke(new Pair<>(null, purchases)), 0.0);
        assertEquals(10.0, (Double) SumQuantityMapper.INSTANCE.invoke(new Pair<>(null, burns)), 0.0);
        // SHOW_ALWAYS turns into a null period, which the sums read as "no filter"; any other mode
        // passes the season through.
        assertEquals(null, ShowAlwaysFilterMapper.instance.invoke(new Pair<>("SHOW_ALWAYS", season)));
        assertEquals(season, ShowAlwaysFilterMapper.instance.invoke(new Pair<>("SHOW_CURRENT_PERIOD", season)));
    }

    @Test
    public void averagePriceWithAndWithoutNormalisation() {
        List<BagsBoughtTotalizer> purchases = Arrays.asList(
                bought(day(2024, 0, 10), TEN_KG, 2, 10),
                bought(day(2024, 0, 11), FIFTEEN_KG, 2, 30));
        // Without normalisation the average is the total price over the total bags: (10 + 30) / 4
        // = 10.
        assertEquals("10.00 " + CURRENCY, AveragePriceFormatter.INSTANCE.invoke(new Triple<>(null, purchases, false)));
        // 30 for 15 kg bags is 20 for the reference 10 kg bag: (10 + 20) / 4
        assertEquals("7.50 " + CURRENCY, AveragePriceFormatter.INSTANCE.invoke(new Triple<>(null, purchases, true)));
        // An empty list formats as zero instead of failing on a division by no bags.
        assertEquals("0.00 " + CURRENCY, AveragePriceFormatter.INSTANCE.invoke(new Triple<>(null, new ArrayList<>(), true)));
        // a purchase of no known bag weight keeps its price: (10 + 20) / 4
        List<BagsBoughtTotalizer> untyped = Arrays.asList(purchases.get(0),
                new BagsBoughtTotalizer(new BagsBoughtEntity(day(2024, 0, 12), null, 2, 20, null), null));
        assertEquals("7.50 " + CURRENCY, AveragePriceFormatter.INSTANCE.invoke(new Triple<>(null, untyped, true)));
    }

    @Test
    public void runOutDayAndLastWeek() {
        // The burns sit 0, 6, 7 and 25 days back. The last one is outside both the 20-day run-out
        // window and the week.
        List<BagsBurntTotalizer> burns = Arrays.asList(
                burnt(daysAgo(0), TEN_KG, 2), burnt(daysAgo(6), TEN_KG, 3),
                burnt(daysAgo(7), TEN_KG, 5), burnt(daysAgo(25), TEN_KG, 40));
        // 10 bags in the last 20 days is half a bag a day: 4 bags last 8 days
        Calendar expected = Calendar.getInstance();
        expected.setTime(daysAgo(0));
        expected.add(Calendar.DATE, 8);
        // The expected value is today plus 8 days in the default date format, the same string the
        // mapper returns.
        assertEquals(DateFormat.getDateInstance().format(expected.getTime()), EstimatedRunOutMapper.INSTANCE.invoke(new Pair<>(burns, 4.0)));
        // With no burns there is no rate, and the mapper returns an empty string instead of a
        // date.
        assertEquals("", EstimatedRunOutMapper.INSTANCE.invoke(new Pair<>(new ArrayList<>(), 4.0)));
        // Only today's 2 and the 3 from six days back fall in the last week; the burn seven days
        // back is left out.
        assertEquals(5.0, (Double) SumLastWeekMapper.INSTANCE.invoke(burns), 0.0);
        List<BarEntry> week = (List<BarEntry>) ItemListMapper.INSTANCE.invoke(burns);
        assertEquals(7, week.size());
        // Bar 0 is six days ago and bar 6 is today, and each bar's x equals its position.
        assertEquals(3f, week.get(0).getY(), 0f);
        assertEquals(0f, week.get(3).getY(), 0f);
        assertEquals(2f, week.get(6).getY(), 0f);
        assertEquals(6f, week.get(6).getX(), 0f);
        assertEquals(week.get(6).getY(), ((List<BarEntry>) PelletListMapper.instance.invoke(burns)).get(6).getY(), 0f);
        // Converters.convert also produces one value per day of the week.
        assertEquals(Converters.convert(burns).size(), 7);
        // any hour of the seventh day back is out of the week, and of the twentieth of the run-out
        List<BagsBurntTotalizer> early = Arrays.asList(burnt(hoursLater(daysAgo(7), 10), TEN_KG, 4));
        assertEquals(0.0, (Double) SumLastWeekMapper.INSTANCE.invoke(early), 0.0);
        assertEquals(0f, ((List<BarEntry>) ItemListMapper.INSTANCE.invoke(early)).get(0).getY(), 0f);
        // A burn 20 days and some hours back is outside the window, so with nothing left the
        // run-out is empty.
        assertEquals("", EstimatedRunOutMapper.INSTANCE.invoke(new Pair<>(Arrays.asList(burnt(hoursLater(daysAgo(20), 10), TEN_KG, 40)), 4.0)));
    }

    @Test
    public void monthlyHistoryRowsWithTheirMonthTotalsForEachToggle() {
        List<BagsBoughtTotalizer> purchases = Arrays.asList(bought(day(2024, 1, 20), TEN_KG, 3, 30), bought(day(2024, 1, 2), TEN_KG, 2, 20));
        List<BagsBurntTotalizer> burns = Arrays.asList(burnt(day(2024, 2, 5), TEN_KG, 1), burnt(day(2024, 1, 28), TEN_KG, 1.5));
        List<DatedTotalizer> boughtRows = (List<DatedTotalizer>) MonthlyEntriesBuilder.instance.invoke(new Triple<>(purchases, burns, "SHOW_BOUGHT"));
        // Both purchases fall in February 2024, giving one month total of 3 + 2 = 5 followed by
        // the two purchases, newest first.
        assertEquals(3, boughtRows.size());
        // the month total, dated at the month's end, comes first (newest first)
        assertEquals(5.0, ((BurnPeriodTotalizer) boughtRows.get(0)).totalBags, 0.0);
        assertEquals(purchases.get(0), boughtRows.get(1));
        List<DatedTotalizer> burntRows = (List<DatedTotalizer>) MonthlyEntriesBuilder.instance.invoke(new Triple<>(purchases, burns, "SHOW_BURNT"));
        // The burns span two months, so each month total precedes its own burn: March (1), the
        // March 5 burn, February (1.5), the February 28 burn.
        assertEquals(4, burntRows.size());
        assertEquals(1.0, ((BurnPeriodTotalizer) burntRows.get(0)).totalBags, 0.0);
        assertEquals(burns.get(0), burntRows.get(1));
        assertEquals(1.5, ((BurnPeriodTotalizer) burntRows.get(2)).totalBags, 0.0);
        // A mode other than SHOW_BOUGHT or SHOW_BURNT yields no rows.
        assertTrue(((List<?>) MonthlyEntriesBuilder.instance.invoke(new Triple<>(purchases, burns, "other"))).isEmpty());
        // entries of one month at other times of day still make one month total
        List<BagsBoughtTotalizer> timed = Arrays.asList(bought(new Date(day(2024, 1, 20).getTime() + 61_001), TEN_KG, 3, 30), purchases.get(1));
        assertEquals(3, ((List<?>) MonthlyEntriesBuilder.instance.invoke(new Triple<>(timed, burns, "SHOW_BOUGHT"))).size());
        // undated entries are equal to each other and come after dated ones
        assertEquals(0, bought(null, TEN_KG, 1, 1).compareTo(bought(null, TEN_KG, 2, 2)));
        // compareTo returns 1 when the undated entry is compared with a dated one, which places
        // undated rows after dated ones.
        assertEquals(1, bought(null, TEN_KG, 1, 1).compareTo(purchases.get(0)));
    }

    @Test
    public void chartSeriesPerMonthAndPerSeason() {
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // Months 0 to 11 make each season a calendar year.
        BurnPeriodSettings calendarYear = new BurnPeriodSettings(0, 11);
        List<BagsBurntTotalizer> burns = Arrays.asList(
                burnt(day(lastYear, 2, 3), FIFTEEN_KG, 2), burnt(day(lastYear, 2, 20), TEN_KG, 1), burnt(day(lastYear, 0, 1), TEN_KG, 4));
        Map<BurnPeriod, List<BarEntry>> months = (Map<BurnPeriod, List<BarEntry>>) MonthlyConsumptionCalculator.INSTANCE.invoke(new Triple<>(burns, calendarYear, false));
        assertEquals(1, months.size());
        List<BarEntry> series = months.values().iterator().next();
        assertEquals(12, series.size());
        // Bar 0 is January, with 4 bags; bar 2 is March, with 2 + 1 = 3 bags. Without
        // normalisation bag sizes are mixed.
        assertEquals(4f, series.get(0).getY(), 0f);
        assertEquals(3f, series.get(2).getY(), 0f);
        // normalised to the newest burn's 15 kg bag: 1 bag of 10 kg counts as 2/3
        months = (Map<BurnPeriod, List<BarEntry>>) MonthlyConsumptionCalculator.INSTANCE.invoke(new Triple<>(burns, calendarYear, true));
        assertEquals(2f + 2f / 3f, months.values().iterator().next().get(2).getY(), 0.001f);

        List<BarEntry> seasons = (List<BarEntry>) YearlyUsageMapper.instance.invoke(new Triple<>(burns, calendarYear, false));
        // There are four yearly bars. The third has x equal to last year and holds all 2 + 1 + 4 =
        // 7 bags, and the bar after it has no burns.
        assertEquals(4, seasons.size());
        assertEquals(lastYear, seasons.get(2).getX(), 0f);
        assertEquals(7f, seasons.get(2).getY(), 0f);
        assertEquals(0f, seasons.get(3).getY(), 0f);

        List<BagsBoughtTotalizer> purchases = Arrays.asList(bought(day(lastYear, 5, 1), FIFTEEN_KG, 2, 30), bought(day(lastYear, 4, 1), TEN_KG, 2, 10));
        List<BarEntry> prices = (List<BarEntry>) YearlyConsumptionCalculator.INSTANCE.invoke(new Triple<>(purchases, calendarYear, false));
        // Unnormalised, the average price is the total price over the total bags: (30 + 10) / 4 =
        // 10.
        assertEquals(10f, prices.get(2).getY(), 0f);
        prices = (List<BarEntry>) YearlyConsumptionCalculator.INSTANCE.invoke(new Triple<>(purchases, calendarYear, true));
        // 10 for a 10 kg bag is 15 for the reference 15 kg bag: (30 + 15) / 4
        assertEquals(11.25f, prices.get(2).getY(), 0.001f);
        // a purchase of no known bag weight keeps its price: (30 + 10) / 4
        purchases = Arrays.asList(purchases.get(0), new BagsBoughtTotalizer(new BagsBoughtEntity(day(lastYear, 4, 1), null, 2, 10, null), null));
        prices = (List<BarEntry>) YearlyConsumptionCalculator.INSTANCE.invoke(new Triple<>(purchases, calendarYear, true));
        assertEquals(10f, prices.get(2).getY(), 0.001f);
        // The bar after last year has no purchases, so its price is zero.
        assertEquals(0f, prices.get(3).getY(), 0f);
    }

    @Test
    public void firstAccessUnitChangeResetsTheWeights() {
        List<BagTypeEntity2> types = Arrays.asList(new BagTypeEntity2(1, 15.0, "kg"), new BagTypeEntity2(2, 20.0, "lb"));
        // The first type is in kg, so switching to lb resets its weight to 0.0 and relabels it,
        // while the type already in lb keeps its 20. The call returns true because something
        // changed.
        assertTrue((Boolean) BagTypeUpdater.INSTANCE.invoke(new Pair<>("lb", types)));
        assertEquals(new BagTypeEntity2(1, 0.0, "lb"), types.get(0));
        assertEquals(new BagTypeEntity2(2, 20.0, "lb"), types.get(1));
        // A second call with the same unit finds every type already in lb and reports false.
        assertFalse((Boolean) BagTypeUpdater.INSTANCE.invoke(new Pair<>("lb", types)));
        // These getters return the list's first and second bag types respectively.
        assertEquals(TEN_KG, FirstBagGetter.instance.invoke(Arrays.asList(TEN_KG, FIFTEEN_KG)));
        assertEquals(FIFTEEN_KG, SecondBagGetter.instance.invoke(Arrays.asList(TEN_KG, FIFTEEN_KG)));
    }
}
