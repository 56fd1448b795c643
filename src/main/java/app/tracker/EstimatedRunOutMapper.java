/*
 * Estimates the date the stock of bags runs out. It takes a Pair of the burnt totalizers and the
 * remaining quantity, and averages the bags burnt over the last 20 days, today included. It adds
 * the stock divided by that daily rate to today's midnight. The result is that date in the default
 * locale's date format, or an empty string when nothing was burnt in the window.
 */
package app.tracker;

import androidx.annotation.NonNull;
import app.bags2.BagsBurntTotalizer;
import kotlin.jvm.functions.Function1;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class EstimatedRunOutMapper extends Lambda implements Function1 {
	public static final EstimatedRunOutMapper INSTANCE = new EstimatedRunOutMapper();

	@NonNull
	@Override
	public final Object invoke(Object o) {
		Pair input = (Pair) o;

        // Null inputs become an empty list and zero stock, so a missing stream yields an empty
        // string.
        List<BagsBurntTotalizer> entries = (List) input.getFirst();
        if (entries == null) entries = new ArrayList<>();
        Double quantity = (Double) input.getSecond();
        if (quantity == null) quantity = 0d;
        float q = 0;
        {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.MILLISECOND, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.HOUR_OF_DAY, 0);
            Date start = day.getTime();
            Checks.checkNotNullExpressionValue(start, "day.time");
            // The window's first midnight, 19 days before today's
            day.add(Calendar.DATE, -19);
            Date windowStart = day.getTime();

            for (BagsBurntTotalizer item : entries) {
                Date current = item.bagsBurnt.eventDate; Checks.checkNotNull(current);
                // Whole days back from today's midnight, truncated. An entry from earlier today
                // gives 0, so it counts; one dated more than a day ahead gives a negative count
                // and is left out.
                long days =
                    TimeUnit.DAYS.convert(
                        start.getTime() - current.getTime(),
                        TimeUnit.MILLISECONDS);
                // an entry before the window's first midnight is out, whatever its hour
                if (current.before(windowStart)) {
                    days = 20;
                }

                boolean within20 = days >= 0 && days < 20;
                if (within20) q += (float) item.bagsBurnt.quantity;
            }
        }
        // The divisor is always 20, whatever span the history covers: 10 bags in the window give
        // 0.5 per day.
        float averageConsumption = q / 20;
        String result = "";

        if (averageConsumption > 0) {
            Calendar estimatedDay = Calendar.getInstance();
            {
                Calendar day = Calendar.getInstance();
                day.set(Calendar.MILLISECOND, 0);
                day.set(Calendar.SECOND, 0);
                day.set(Calendar.MINUTE, 0);
                day.set(Calendar.HOUR_OF_DAY, 0);
                Date start = day.getTime();
                Checks.checkNotNullExpressionValue(start, "day.time");

                estimatedDay.setTime(start);
            }
            // The day count is truncated to an int: stock 7 at 0.5 per day gives 14 days after
            // today, and a negative stock moves the date back.
            estimatedDay.add(Calendar.DATE, (int) (quantity.floatValue() / averageConsumption));
            Date date = estimatedDay.getTime();
            Checks.checkNotNullExpressionValue(date, "estimatedDay.time");
            String format = DateFormat.getDateInstance().format(date);
            Checks.checkNotNullExpressionValue(format, "getDateInstance().format(date)");
            result = format;
        }
        return result; // est. run out
	} // invoke()

	public EstimatedRunOutMapper() {
		super(1);
	}
}
