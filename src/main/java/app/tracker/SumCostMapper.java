/*
 * Sums the quantity of bags bought, not their price, over the purchases that fall in a period.
 * Input is a Pair of an optional BurnPeriod and the bought totalizers; the result is a Double.
 */
package app.tracker;

import androidx.annotation.NonNull;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BurnPeriod;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class SumCostMapper extends Lambda implements Function1 {
	public static final SumCostMapper INSTANCE = new SumCostMapper();

    @NonNull
	@Override
	public final Object invoke(Object o) {
        Pair input = (Pair) o;

        double quantity = 0;
        List<BagsBoughtTotalizer> totals = (List) input.getSecond();
        if (totals != null) {
            for (BagsBoughtTotalizer boughtItem : totals) {
                boolean monthlyBurnYield;
                // A purchase counts if its date is in the period's range or season. A null period
                // counts every purchase, and a null list gives 0.0.
                if (input.getFirst() != null) {
                    BurnPeriod period = (BurnPeriod) input.getFirst();
                    boolean dateInRange = period.isDateInRange(boughtItem.bagsBought.eventDate)
                            || period.isDateInSeason(boughtItem.bagsBought.eventDate);
                    monthlyBurnYield = dateInRange;
                } else {
                    monthlyBurnYield = true;
                }
                if (monthlyBurnYield) {
                    quantity += boughtItem.bagsBought.quantity;
                }
            }
        }
        return quantity; // sum quantity
	} // invoke()

	public SumCostMapper() {
		super(1);
	}
}
