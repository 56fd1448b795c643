/*
 * Sums burnt quantity weighted by bag value over the entries in a period, from a Pair of an
 * optional BurnPeriod and the burnt totalizers, and returns a Double.
 */
package app.tracker;

import androidx.annotation.NonNull;
import app.bags2.BagTypeEntity2;
import app.bags2.BagsBurntTotalizer;
import app.bags2.BurnPeriod;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class SumWeightedQuantityMapper extends Lambda implements Function1 {
	public static final SumWeightedQuantityMapper INSTANCE = new SumWeightedQuantityMapper();

    @NonNull
	@Override
	public final Object invoke(Object o) {
        Pair input = (Pair) o;

        double quantity = 0;
        List<BagsBurntTotalizer> totals = (List) input.getSecond();
        if (totals != null) {
            for (BagsBurntTotalizer burntItem : totals) {
                boolean monthly;
                if (input.getFirst() != null) {
                    BurnPeriod period = (BurnPeriod) input.getFirst();
                    // Range only, with no season test, as in SumQuantityMapper; a null period
                    // takes every entry.
                    boolean dateInRange = period.isDateInRange(burntItem.bagsBurnt.eventDate);
                    monthly = dateInRange;
                } else {
                    monthly = true;
                }
                if (monthly) {
                    BagTypeEntity2 bag = burntItem.bagType;
                    // 2 bags of value 10 add 20; an entry with no bag type adds 0 whatever its
                    // quantity.
                    quantity += burntItem.bagsBurnt.quantity * (bag != null ? bag.value : 0);
                }
            }
        }
        return quantity; // sum weighted quantity
	} // invoke()

	public SumWeightedQuantityMapper() {
		super(1);
	}
}
