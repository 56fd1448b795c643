package app.tracker;

import androidx.annotation.NonNull;
import app.bags2.BagsBurntTotalizer;
import kotlin.jvm.functions.Function1;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;

/**
 * Sums burnt quantity over the last seven days, today included.
 */
public final class SumLastWeekMapper extends Lambda implements Function1 {
	public static final SumLastWeekMapper INSTANCE = new SumLastWeekMapper();

	@NonNull
	@Override
	public final Object invoke(Object o) {
		// The list must be non-null, and its elements must be BagsBurntTotalizer.
		List totals = (List) o; Checks.checkNotNullParameter(totals, "it");

        double q = 0;
        {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.MILLISECOND, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.HOUR_OF_DAY, 0);
            Date start = day.getTime();
            Checks.checkNotNullExpressionValue(start, "day.time");
            // The week's first midnight, six days before today's
            day.add(Calendar.DATE, -6);
            Date weekStart = day.getTime();

            for (Object tot : totals) {
                BagsBurntTotalizer item = (BagsBurntTotalizer) tot;
                // Every row needs an event date.
                Date current = item.bagsBurnt.eventDate; Checks.checkNotNull(current);
                // Difference from local midnight, truncated: an entry earlier today gives 0, and 6
                // days 23 hours back gives 6 too, but that is on the seventh day before today.
                long days =
                    TimeUnit.DAYS.convert(
                        start.getTime() - current.getTime(),
                        TimeUnit.MILLISECONDS);
                // an entry before the week's first midnight is out, whatever its hour
                if (current.before(weekStart)) {
                    days = 7;
                }

                boolean within7 = days >= 0 && days < 7;
                if (within7) {
                    q += item.bagsBurnt.quantity;
                }
            }
        }
        return q; // sum q
	} // invoke()

	public SumLastWeekMapper() {
		super(1);
	}
}
