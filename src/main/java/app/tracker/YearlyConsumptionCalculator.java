/*
 * Turns a Triple of purchases, burn-period settings and a normalize flag into one bar per year
 * from currentYear - 3 to currentYear, with x set to the year. Each bar is total price over total
 * quantity for purchases that fall in that year's period. Null settings fall back to
 * BurnPeriodSettings(0) and a null flag counts as true. Every year gets a bar, with 0 when it has
 * no purchases.
 */
package app.tracker;

import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BurnPeriod;
import app.bags2.BurnPeriodSettings;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class YearlyConsumptionCalculator extends Lambda implements Function1 {
    public static final YearlyConsumptionCalculator INSTANCE = new YearlyConsumptionCalculator();

    // Average price per bag for each of the last four burn periods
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
        int currentYear = Calendar.getInstance().get(1);
        ArrayList arrayList = new ArrayList<>();
        if (list != null) {
            BagTypeEntity2 firstBagType;
            double referenceValue;
            // The first purchase's bag-type value is the reference price basis; 0 for an empty
            // list or a missing type disables normalising.
            if (!list.isEmpty() && (firstBagType = ((BagsBoughtTotalizer) list.get(0)).bagType) != null) {
                referenceValue = firstBagType.value;
            } else {
                referenceValue = 0.0;
            }
            int year = currentYear - 4 + 1;
            if (year <= currentYear) {
                while (true) {
                    BurnPeriod periodForYear = burnPeriodSettings.periodForYear(year);
                    float quantity = 0.0f;
                    float price = 0.0f;
                    for (BagsBoughtTotalizer bagsBoughtTotalizer : (List<BagsBoughtTotalizer>) list) {
                        boolean inRange = periodForYear.isDateInRange(bagsBoughtTotalizer.bagsBought.eventDate);
                        BagsBoughtEntity bagsBought = bagsBoughtTotalizer.bagsBought;
                        // A purchase counts if either isDateInRange or isDateInSeason accepts its
                        // date.
                        if (!inRange && !periodForYear.isDateInSeason(bagsBought.eventDate)) {
                            continue;
                        }
                        double bagPrice = bagsBought.price;
                        if (normalizeValue && referenceValue > 0.0) {
                            BagTypeEntity2 bagType = bagsBoughtTotalizer.bagType;
                            double typeValue;
                            if (bagType != null) {
                                typeValue = bagType.value;
                            } else {
                                typeValue = 0.0;
                            }
                            // Scales each price to the reference bag. For example, price 6 for
                            // value 15 with reference 10 gives 4.
                            // A bag of no known weight keeps its price.
                            if (typeValue > 0.0) {
                                bagPrice = bagPrice / typeValue * referenceValue;
                            }
                        }
                        price += (float) bagPrice;
                        // Quantities are summed without normalising; only prices are scaled.
                        quantity += (float) bagsBought.quantity;
                    }
                    // Zero quantity yields 0 so there's no division by zero. For example, prices
                    // 40 and 60 over quantities 5 and 5 give 10.
                    arrayList.add(new BarEntry(year, quantity > 0.0f ? price / quantity : 0.0f));
                    if (year == currentYear) {
                        return arrayList;
                    }
                    year++;
                }
            }
        }
        return arrayList;
    }

    public YearlyConsumptionCalculator() {
        super(1);
    }
}
