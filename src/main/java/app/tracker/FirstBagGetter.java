/*
 * Picks the first element of a bag-type list for BagInputViewModel's first label; an empty list
 * makes the get call throw IndexOutOfBoundsException.
 */
package app.tracker;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function1;
import java.util.List;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class FirstBagGetter extends Lambda implements Function1 {
	public static final FirstBagGetter instance = new FirstBagGetter();

	@NonNull
	@Override
	public final Object invoke(Object o) {
		List bagType = (List) o; Checks.checkNotNullParameter(bagType, "it");
		return bagType.get(0);
	}

	public FirstBagGetter() {
		super(1);
	}
}
