/*
 * Checks BurnPeriodSettings and BurnPeriod on fixed local dates: which year labels a season, its
 * month span, its first and last instant, and which dates fall in its range or in the gap before
 * it.
 */
package app.bags2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BurnPeriodTest {

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every time field, so each date is local midnight and Date equality is
        // exact; months are 0-based, so day(2023, 10, 15) is 15 November.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }

    @Test
    public void seasonCrossingTheNewYearIsLabelledByItsEndYear() {
        BurnPeriodSettings settings = new BurnPeriodSettings(9, 3);
        assertFalse(settings.isWrappingYear());
        // October (9) to April (3) crosses the new year, and the span is 3 − 9 + 12 = 6.
        assertEquals(6, settings.getMonthSpan());
        assertEquals(2024, settings.getPeriodForDate(day(2023, 10, 15)).year);
        assertEquals(2024, settings.getPeriodForDate(day(2024, 1, 10)).year);
        BurnPeriod period = settings.periodForYear(2024);
        assertEquals(day(2023, 9, 1), period.getStartDate());
        // day(2024, 4, 1) is 1 May, so the expected end is the final millisecond of 30 April.
        assertEquals(day(2024, 4, 1).getTime() - 1, period.getEndDate().getTime()); // the last day's last millisecond
        assertEquals("2023/2024", period.toString());
    }

    @Test
    public void seasonInsideOneYear() {
        BurnPeriodSettings settings = new BurnPeriodSettings(2, 5);
        assertTrue(settings.isWrappingYear());
        // March (2) to June (5) within one year gives 5 − 2 = 3; a December date still maps to
        // 2024, and the end is 1 July minus one millisecond.
        assertEquals(3, settings.getMonthSpan());
        BurnPeriod period = settings.getPeriodForDate(day(2024, 11, 1));
        assertEquals(2024, period.year);
        assertEquals("2024", period.toString());
        assertEquals(day(2024, 6, 1).getTime() - 1, period.getEndDate().getTime());
    }

    @Test
    public void rangeAndPreSeasonChecks() {
        BurnPeriod period = new BurnPeriod(9, 3, 2024);
        assertTrue(period.isDateInRange(day(2023, 9, 1)));
        assertTrue(period.isDateInRange(day(2024, 3, 30)));
        assertTrue(period.isDateInRange(new Date(day(2024, 3, 30).getTime() + 36_000_000L))); // 10:00 on the last day
        assertFalse(period.isDateInRange(day(2023, 8, 30)));
        assertFalse(period.isDateInRange(null));
        // the gap between the previous season's end (30 April 2023) and this start
        assertTrue(period.isDateInSeason(day(2023, 6, 1)));
        assertFalse(period.isDateInSeason(day(2023, 2, 1)));
        assertFalse(period.isDateInSeason(day(2023, 3, 30))); // the previous season's last day is its own
        // 1 November 2023 lies inside this season itself, so it is not in the gap before it.
        assertFalse(period.isDateInSeason(day(2023, 10, 1)));
        assertFalse(period.isDateInSeason(null));
    }
}
