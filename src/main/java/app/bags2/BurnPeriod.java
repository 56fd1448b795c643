package app.bags2;

import java.util.Calendar;
import java.util.Date;

import runtime.Checks;

/**
 * Runs from the first day of startMonth2 to the last day of endMonth2 in year. When startMonth2
 * comes after endMonth2, the period starts in the previous year.
 */
public final class BurnPeriod extends BurnPeriodSettings {
    /**
     * Must be in between 0 and 11
     */
    public final int startMonth2;
    /**
     * Must be in between 0 and 11
     */
    public final int endMonth2;
    /**
     * It is the END year!
     */
    public final int year;

    public final Date getStartDate() {
        Calendar calFrom = Calendar.getInstance();
        // Calendar fields 14 to 11 clear milliseconds, seconds, minutes and hour of day; 1 is
        // year, 2 is month and 5 is day of month. Example: months 9 to 3 with year 2024 start on 1
        // October 2023.
        calFrom.set(14, 0);
        calFrom.set(13, 0);
        calFrom.set(12, 0);
        calFrom.set(11, 0);
        calFrom.set(1, this.startMonth2 > this.endMonth2 ? this.year - 1 : this.year);
        calFrom.set(2, this.startMonth2);
        calFrom.set(5, 1);
        Date time = calFrom.getTime();
        Checks.checkNotNullExpressionValue(time, "calFrom.time");
        return time;
    }

    public final Date getEndDate() {
        Calendar calTo = Calendar.getInstance();
        calTo.set(14, 0);
        calTo.set(13, 0);
        calTo.set(12, 0);
        calTo.set(11, 0);
        calTo.set(1, this.year);
        // Start from the first day so the month does not roll over
        calTo.set(5, 1);
        calTo.set(2, this.endMonth2);
        // Sets the last day of the month, e.g. 29 for February 2024. The end falls at midnight at
        // the start of that day, and then moves to its last millisecond, so the whole day is in.
        calTo.set(5, calTo.getActualMaximum(5));
        calTo.set(Calendar.HOUR_OF_DAY, 23);
        calTo.set(Calendar.MINUTE, 59);
        calTo.set(Calendar.SECOND, 59);
        calTo.set(Calendar.MILLISECOND, 999);
        Date time = calTo.getTime();
        Checks.checkNotNullExpressionValue(time, "calTo.time");
        return time;
    }

    /**
     * Checks whether the date lies between the end of the previous period and the start of this one.
     *
     * @param date The date to be checked.
     */
    public final boolean isDateInSeason(Date date) {
        if (date == null)
            return false;
        else {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(this.getStartDate());
            // If both months fall in one calendar year, the previous period ended the year before;
            // otherwise it ended in the start year. Example: months 9 to 3 with year 2024 test
            // from 30 April 2023 to 1 October 2023.
            int initialYear = this.isWrappingYear()
                    ? startCalendar.get(1) - 1
                    : startCalendar.get(1);
            BurnPeriod period = this.periodForYear(initialYear);
            return date.getTime() <= this.getStartDate().getTime() && date.getTime() >= period.getEndDate().getTime();
        }
    }


    @Override
    public String toString() {
        String yearString;
        // A period inside one calendar year shows one year; otherwise it shows both, e.g.
        // "2023/2024".
        if (this.isWrappingYear()) {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(this.getStartDate());
            yearString = String.valueOf(startCalendar.get(1));
        } else {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(getStartDate());
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(getEndDate());
            yearString = startCalendar.get(1) + "/" + endCalendar.get(1);
        }
        return yearString;
    }

    /**
     * @param startMonth Must be in between 0 and 11
     * @param endMonth   Must be in between 0 and 11
     * @param year       It is the END year!
     */
    public BurnPeriod(int startMonth, int endMonth, int year) {
        super(startMonth, endMonth);
        this.startMonth2 = startMonth;
        this.endMonth2 = endMonth;
        this.year = year;
    }

    public final boolean isDateInRange(Date date) {
        if (date == null)
            return false;
        else {
            // Both ends are inclusive; the end is 23:59:59.999 of the last day, so no times on it
            // fall outside.
            return date.getTime() >= this.getStartDate().getTime() && date.getTime() <= this.getEndDate().getTime();
        }
    }
}
