/*
 * Returns bought quantity minus burnt quantity as a Double, from a Pair of the bought and burnt
 * totalizer lists, with the same arithmetic as NetBalanceMapper.
 */
package app.tracker;

import androidx.annotation.NonNull;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BagsBurntTotalizer;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class NetQuantityMapper extends Lambda implements Function1 {
	public static final NetQuantityMapper INSTANCE = new NetQuantityMapper();

	@NonNull
	@Override
	public final Object invoke(Object o) {
        Pair input = (Pair) o;

        double result = 0;
        List<BagsBoughtTotalizer> bought = (List) input.getFirst();
        // Either list may be null and then adds nothing: 10 bought and 3 burnt give 7.0, and a
        // null bought list with 3 burnt gives -3.0.
        if (bought != null) {
            for (BagsBoughtTotalizer boughtItem : bought) {
                result += boughtItem.bagsBought.quantity;
            }
        }
        List<BagsBurntTotalizer> burnt = (List) input.getSecond();
        if (burnt != null) {
            for (BagsBurntTotalizer burntItem : burnt) {
                result -= burntItem.bagsBurnt.quantity;
            }
        }
        return result; // net balance
	} // invoke()

	public NetQuantityMapper() {
		super(1);
	}
}
