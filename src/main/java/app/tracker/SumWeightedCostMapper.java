/*
 * Sums bought quantity weighted by bag value over the purchases in a period, from a Pair of an
 * optional BurnPeriod and the bought totalizers. Price plays no part; the result is a Double.
 */
package app.tracker;

import androidx.annotation.NonNull;
import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BurnPeriod;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class SumWeightedCostMapper extends Lambda implements Function1 {
	public static final SumWeightedCostMapper INSTANCE = new SumWeightedCostMapper();

    @NonNull
	@Override
	public final Object invoke(Object o) {
        Pair input = (Pair) o;

        double quantity = 0;
        List<BagsBoughtTotalizer> totals = (List) input.getSecond();
        if (totals != null) {
            for (BagsBoughtTotalizer boughtItem : totals) {
                boolean monthly;
                // The date test takes the period's range or its season; a null period takes every
                // purchase.
                if (input.getFirst() != null) {
                    BurnPeriod period = (BurnPeriod) input.getFirst();
                    boolean dateInRange = period.isDateInRange(boughtItem.bagsBought.eventDate)
                            || period.isDateInSeason(boughtItem.bagsBought.eventDate);
                    monthly = dateInRange;
                } else {
                    monthly = true;
                }
                if (monthly) {
                    BagTypeEntity2 bag = boughtItem.bagType;
                    // Each purchase adds quantity times its bag's value: 3 bags of value 15 add
                    // 45, and a purchase with no bag type adds nothing.
                    quantity += boughtItem.bagsBought.quantity * (bag != null ? bag.value : 0);
                }
            }
        }
        return quantity; // sum weighted quantity
	} // invoke()

	public SumWeightedCostMapper() {
		super(1);
	}
}
