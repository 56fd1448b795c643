/*
 * Sums the quantity of bags burnt in a period, from a Pair of an optional BurnPeriod and the burnt
 * totalizers, and returns a Double.
 */
package app.tracker;

import androidx.annotation.NonNull;
import app.bags2.BagsBurntTotalizer;
import app.bags2.BurnPeriod;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class SumQuantityMapper extends Lambda implements Function1 {
    public static final SumQuantityMapper INSTANCE = new SumQuantityMapper();

    @NonNull
    @Override
    public final Object invoke(Object o) {
        Pair input = (Pair) o;

        double quantity = 0;
        List<BagsBurntTotalizer> totals = (List) input.getSecond();
        if (totals != null) {
            for (BagsBurntTotalizer burntItem : totals) {
                boolean monthly;
                // A null period counts every entry, and a null list gives 0.0.
                if (input.getFirst() != null) {
                    BurnPeriod period = (BurnPeriod) input.getFirst();
                    // Only the range is checked here, without the season test that the bought
                    // mappers add, so a burnt entry in season but out of range is left out.
                    boolean dateInRange = period.isDateInRange(burntItem.bagsBurnt.eventDate);
                    monthly = dateInRange;
                } else {
                    monthly = true;
                }
                if (monthly) {
                    quantity += burntItem.bagsBurnt.quantity;
                }
            }
        }
        return quantity; // sum quantity
    }

    public SumQuantityMapper() {
        super(1);
    }
}
