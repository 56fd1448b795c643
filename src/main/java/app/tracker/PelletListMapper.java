/*
 * Passes a list to Converters.convert and returns its result, so that the conversion can serve as
 * a mapping function for LiveData transformations.
 */
package app.tracker;

import app.converters.Converters;
import kotlin.jvm.functions.Function1;
import java.util.List;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class PelletListMapper extends Lambda implements Function1 {
	public static final PelletListMapper instance = new PelletListMapper();

	@SuppressWarnings("unchecked")
	@Override
	public final Object invoke(Object o) {
		List dataList = (List) o; Checks.checkNotNullParameter(dataList, "it");
		return Converters.convert(dataList);
	}

	public PelletListMapper() {
		super(1);
	}
}
