/*
 * Turns a Pair of toggle string and BurnPeriod into the period to filter by: the period itself, or
 * null when the toggle is SHOW_ALWAYS or no period is set.
 */
package app.tracker;

import androidx.annotation.Nullable;
import app.bags2.BurnPeriod;
import kotlin.jvm.functions.Function1;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class ShowAlwaysFilterMapper extends Lambda implements Function1 {
	public static final ShowAlwaysFilterMapper instance = new ShowAlwaysFilterMapper();

	@Nullable
	@Override
	public final Object invoke(Object o) {
		Pair input = (Pair) o;

        // Null downstream means no filtering, since the sum mappers then count every entry.
        boolean condition = Checks.areEqual(input.getFirst(), PeriodFilterViewModel.showAlwaysToggle.getFirst());
        BurnPeriod settingsFilter = null;
        Object secondObj = input.getSecond();
        if (secondObj != null) {
            BurnPeriod period = (BurnPeriod) secondObj;
            settingsFilter = !condition ? period : null;
        }
        return settingsFilter; // settings filter
	}

	public ShowAlwaysFilterMapper() {
		super(1);
	}
}
