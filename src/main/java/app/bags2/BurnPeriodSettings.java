/*
 * Holds optional start and end months, with null counting as 0, and builds BurnPeriod objects from
 * them, either for a given end year or for the period that holds a date.
 */
package app.bags2;

import java.util.Calendar;
import java.util.Date;

public class BurnPeriodSettings {
    /**
     * Optional, must be in between 0 (january) and 11
     */
    public final Integer startMonth;
    /**
 * Optional, must be in between 0 (january) and 11
 */
    public final Integer endMonth;

    public final BurnPeriod getPeriodForDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Picks the end year. When start is at or before end, the period sits within one year, so
        // the date's own year is used; otherwise months from start through December belong to the
        // next year's period. With start 9 and end 3, November 2023 gives 2024, and so does
        // February 2024.
        int year = this.isWrappingYear() ? calendar.get(1) :
                calendar.get(2) >= (startMonth != null ? startMonth : 0) && calendar.get(2) <= 11 ?
                        calendar.get(1) + 1 :
                        calendar.get(1);

        int i = startMonth != null ? startMonth : 0;
        int i2 = endMonth != null ? endMonth : 0;
        BurnPeriod period = new BurnPeriod(i, i2, year);
        return period;
    }


    public final int getMonthSpan() {
        int val = (this.endMonth != null ?this.endMonth:0) -(startMonth != null?startMonth:0);
        // Counts the months from start to end, wrapping past December: start 9 and end 3 give -6,
        // then 6.
        return val >= 0 ? val : 12 + val;
    }

    public final boolean isWrappingYear() {
        int stMonth = startMonth != null?startMonth:0;
        int enMonth = endMonth != null?endMonth:0;
        return stMonth <= enMonth;
    }

    public final BurnPeriod periodForYear(int year) {

        int start = startMonth != null ? startMonth : 0;
        int val =endMonth != null  ? endMonth : 0;
        BurnPeriod period = new BurnPeriod(start, val, year);
        return period;
    }

    public BurnPeriodSettings(Integer startMonth, Integer endMonth) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
    }

    public BurnPeriodSettings(int ignored) {
        this(0, 0);
    }

    public BurnPeriodSettings() {
        this(0);
    }
}
