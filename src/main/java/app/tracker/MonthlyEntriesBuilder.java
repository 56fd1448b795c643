/*
 * Builds the list shown in the bag history. It takes either the bought or the burnt entries,
 * chosen by a filter string, adds one monthly total for each run of entries from the same month,
 * and sorts everything with ReverseOrderComparator. Input is a Triple of the bought list, the
 * burnt list and the filter string, which is compared against BagHistoryViewModel's toggle keys.
 */
package app.tracker;

import app.bags2.BagsBoughtTotalizer;
import app.bags2.BagsBurntTotalizer;
import app.bags2.BurnPeriodTotalizer;
import app.bags2.DatedTotalizer;
import app.ordering.ReverseOrderComparator;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;

public final class MonthlyEntriesBuilder extends Lambda implements Function1 {
	public static final MonthlyEntriesBuilder instance = new MonthlyEntriesBuilder();

	@Override
	public final Object invoke(Object o) {
		Triple input = (Triple) o;

        List<BagsBoughtTotalizer> bought = (List) input.getFirst();
        List<BagsBurntTotalizer>burnt = (List) input.getSecond();
        String boughtToggleValue = (String) input.getThird();
        List<DatedTotalizer> finalList = new ArrayList<>();
        // Only the list whose toggle key matches is copied. Any other string, or a null list,
        // leaves the result without entries and so without monthly totals.
        if (burnt != null && Checks.areEqual(boughtToggleValue, BagHistoryViewModel.burntToggle.getFirst())) {
            finalList.addAll(burnt);
        }
        if (bought != null && Checks.areEqual(boughtToggleValue, BagHistoryViewModel.boughtToggle.getFirst())) {
            finalList.addAll(bought);
        }
        List<BurnPeriodTotalizer> aggregatedYield = new ArrayList<>();
        BurnPeriodTotalizer daily = null;
        // entries of the same month are summed into one totalizer keyed by the month's last day
        for (DatedTotalizer entry : finalList) {
            Date current = entry.getEventDate();
            Date monthEnd = null;
            if (current != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(current);
                // Example: an entry on 5 March in the default time zone gets the key 31 March
                // 23:59:59.999; February keys to the 28th or 29th by the calendar's actual
                // maximum.
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
                // The rest of the time too, so that every entry of a month gets the same key.
                cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
                cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
                cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
                Date calTime = cal.getTime();
                Checks.checkNotNullExpressionValue(calTime, "cal.time");
                monthEnd = calTime;
            }
            // Only an entry whose key equals the running totalizer's merges into it. Months
            // therefore count as runs: dates in March, April, March give three totalizers, the
            // first and last both keyed to 31 March.
            boolean samePeriod = Checks.areEqual(monthEnd, daily != null ? daily.refDate : null);
            if (!samePeriod) {
                if (daily != null) {
                    aggregatedYield.add(daily);
                }
                current = entry.getEventDate();
                Date dateRef = null;
                if (current != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(current);
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
                    Date calTime = cal.getTime();
                    Checks.checkNotNullExpressionValue(calTime, "cal.time");
                    dateRef = calTime;
                }
                Checks.checkNotNull(dateRef);
                daily = new BurnPeriodTotalizer(dateRef);
            }
            Checks.checkNotNull(daily);
            // Quantities are added as the entries come, so each totalizer ends with the sum of its
            // whole run.
            daily.totalBags = daily.totalBags + entry.getQuantity();
        }
        if (daily != null) {
            aggregatedYield.add(daily);
        }
        // Monthly totals join the raw entries in one list instead of replacing them, and the sort
        // then orders both kinds together by the comparator.
        finalList.addAll(aggregatedYield);
        ReverseOrderComparator comparator = ReverseOrderComparator.INSTANCE;
        if (finalList.size() > 1) {
            Collections.sort(finalList, comparator);
        }
        return finalList; // monthly entries
	} // invoke()

	public MonthlyEntriesBuilder() {
		super(1);
	}
}
