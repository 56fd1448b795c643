/*
 * Picks the second element of a bag-type list for BagInputViewModel's second label; a list of
 * fewer than two entries makes the get call throw IndexOutOfBoundsException.
 */
package app.tracker;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function1;
import java.util.List;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class SecondBagGetter extends Lambda implements Function1 {
	public static final SecondBagGetter instance = new SecondBagGetter();

	@NonNull
	@Override
	public final Object invoke(Object o) {
		List bagType = (List) o; Checks.checkNotNullParameter(bagType, "it");
		return bagType.get(1);
	}

	public SecondBagGetter() {
		super(1);
	}
}
