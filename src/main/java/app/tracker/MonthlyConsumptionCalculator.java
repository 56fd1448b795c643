/*
 * Turns a Triple of burnt records, burn-period settings and a normalize flag into a map from
 * BurnPeriod to a row of bar entries, one bar per month of the period. It covers the current year
 * and the three before it. A null settings value falls back to BurnPeriodSettings(0) and a null
 * flag counts as true. The LinkedHashMap keeps the periods in year order, oldest first.
 */
package app.tracker;

import runtime.Checks;

import app.bags2.BagTypeEntity2;
import app.bags2.BagsBurntTotalizer;
import app.bags2.BurnPeriod;
import app.bags2.BurnPeriodSettings;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MonthlyConsumptionCalculator extends Lambda implements Function1 {
    public static final MonthlyConsumptionCalculator INSTANCE = new MonthlyConsumptionCalculator();

    // Bags burnt per month for each of the last four burn periods that have data
    @Override
    public final Object invoke(Object obj) {
        kotlin.Triple triple = (kotlin.Triple) obj;
        List list = (List) triple.getFirst();
        BurnPeriodSettings burnPeriodSettings = (BurnPeriodSettings) triple.getSecond();
        if (burnPeriodSettings == null) {
            burnPeriodSettings = new BurnPeriodSettings(0);
        }
        Boolean normalize = (Boolean) triple.getThird();
        boolean normalizeValue = normalize != null ? normalize.booleanValue() : true;
        Map map = new LinkedHashMap<>();
        if (list != null) {
            BagTypeEntity2 firstBagType;
            double referenceValue;
            // The first record's bag-type value is the reference for normalising. It is 0 when the
            // list is empty or the first record has no type, and 0 turns normalising off.
            if (!list.isEmpty() && (firstBagType = ((BagsBurntTotalizer) list.get(0)).bagType) != null) {
                referenceValue = firstBagType.value;
            } else {
                referenceValue = 0.0;
            }
            int currentYear = Calendar.getInstance().get(1);
            // Years run from currentYear - 3 to currentYear inclusive, four periods in all.
            int year = currentYear - 4 + 1;
            if (year <= currentYear) {
                while (true) {
                    BurnPeriod periodForYear = burnPeriodSettings.periodForYear(year);
                    Date endDate = periodForYear.getEndDate();
                    int monthSpan = periodForYear.getMonthSpan();
                    ArrayList arrayList = new ArrayList<>();
                    // Creates monthSpan + 1 zeroed bars with x from 0 to monthSpan. A negative
                    // span creates none, and then no record can pass the range check below.
                    if (monthSpan >= 0) {
                        int month = 0;
                        while (true) {
                            arrayList.add(new BarEntry(month, 0.0f));
                            if (month == monthSpan) {
                                break;
                            }
                            month++;
                        }
                    }
                    boolean hasData = false;
                    for (BagsBurntTotalizer bagsBurntTotalizer : (List<BagsBurntTotalizer>) list) {
                        Date eventDate = bagsBurntTotalizer.bagsBurnt.eventDate;
                        Checks.checkNotNull(eventDate);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(endDate);
                        // Fields 1 and 2 are YEAR and zero-based MONTH. Counting months as year *
                        // 12 + month lets differences cross year ends.
                        int endYearMonths = calendar.get(1) * 12;
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(endDate);
                        int endMonths = calendar2.get(2) + endYearMonths;
                        Calendar calendar3 = Calendar.getInstance();
                        calendar3.setTime(eventDate);
                        int eventYearMonths = calendar3.get(1) * 12;
                        Calendar calendar4 = Calendar.getInstance();
                        calendar4.setTime(eventDate);
                        // This is 0 for the end month. With the end in March and the event in the
                        // previous December, it is (Y*12+2) - ((Y-1)*12+11) = 3.
                        int monthsBeforeEnd = endMonths - (calendar4.get(2) + eventYearMonths);
                        // A null eventDate throws at checkNotNull above before this check is
                        // reached.
                        if (monthsBeforeEnd >= 0 && monthsBeforeEnd <= monthSpan) {
                            double quantity = bagsBurntTotalizer.bagsBurnt.quantity;
                            if (normalizeValue && referenceValue > 0.0) {
                                BagTypeEntity2 bagType = bagsBurntTotalizer.bagType;
                                // Converts the record to reference-bag equivalents. For example, 2
                                // bags of value 15 with reference 10 count as 3; a record without
                                // a type counts as 0.
                                quantity = quantity * (bagType != null ? bagType.value : 0.0) / referenceValue;
                            }
                            // The index counts forward from the period start, so the end month is
                            // the last bar.
                            BarEntry entry = (BarEntry) arrayList.get(monthSpan - monthsBeforeEnd);
                            entry.setY(entry.getY() + (float) quantity);
                            hasData = true;
                        }
                    }
                    if (hasData) {
                        map.put(periodForYear, arrayList);
                    }
                    if (year == currentYear) {
                        return map;
                    }
                    year++;
                }
            }
        }
        return map;
    }

    public MonthlyConsumptionCalculator() {
        super(1);
    }
}
