/*
 * Builds the bar chart data for yearly consumption: one BarEntry for each of the current year and
 * the three years before it, each holding the bags burnt in that year's period. Input is a Triple
 * of the burnt totalizers, the period settings and a normalize flag that defaults to true.
 */
package app.tracker;

import androidx.annotation.NonNull;
import app.bags2.BagTypeEntity2;
import app.bags2.BagsBurntTotalizer;
import app.bags2.BurnPeriod;
import app.bags2.BurnPeriodSettings;
import com.github.mikephil.charting.data.BarEntry;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;

public final class YearlyUsageMapper extends Lambda implements Function1 {
	public static final YearlyUsageMapper instance = new YearlyUsageMapper();

    @NonNull
	@Override
	public final Object invoke(Object o) {
		Triple input = (Triple) o;

        List<BagsBurntTotalizer> totals = (List) input.getFirst();
        BurnPeriodSettings periods = (BurnPeriodSettings) input.getSecond();
        // Missing settings fall back to a BurnPeriodSettings built from 0.
        if (periods == null) {
            periods = new BurnPeriodSettings(0);
        }
        Boolean normalize = (Boolean) input.getThird();
        if (normalize == null) normalize = true;
        double normalizationFactor = 0;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<BarEntry> result = new ArrayList<>();
        // A null list gives no bars at all, while an empty list gives four bars at zero.
        if (totals == null) {
            return result;
        }
        BagTypeEntity2 baseBag = !totals.isEmpty() ? totals.get(0).bagType : null;
        if (baseBag != null) {
            normalizationFactor = baseBag.value;
        }
        int year;
        // one entry per year, the last four years up to the current one
        for (year = currentYear - 4 + 1; year <= currentYear; year++) {
            BurnPeriod period = periods.periodForYear(year);
            BarEntry entry = new BarEntry(year, 0);
            for (BagsBurntTotalizer historyItem : totals) {
                if (period.isDateInRange(historyItem.bagsBurnt.eventDate)) {
                    double value = historyItem.bagsBurnt.quantity;
                    // Normalization rescales each quantity to the first entry's bag value: 3 bags
                    // of value 10 against a reference of 15 count as 2, and an untyped bag counts
                    // as 0.
                    if (normalize && normalizationFactor > 0) {
                        BagTypeEntity2 bag = historyItem.bagType;
                        value *= bag != null ? bag.value : 0;
                        value /= normalizationFactor;
                    }
                    entry.setY(entry.getY() + (float) value);
                }
            }
            result.add(entry);
        }
        return result;
	}

	public YearlyUsageMapper() {
		super(1);
	}
}
