package app.converters;

import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.bags2.BagsBurntTotalizer;
import settings.AndroidUtils;

/**
 * Converts dates to the epoch milliseconds that the database stores, numbers and dates to the
 * texts the app shows, and burns to chart entries.
 */
public class Converters {

    public static Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }

    /** The number with at most the given decimals, without grouping: 1234.5 shows as "1234.5". */
    public static String formatNumber(double value, int decimals) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(decimals);
        format.setGroupingUsed(false);
        return format.format(value);
    }

    /**
     * The currency symbol of the default locale. A locale whose country is not a two-letter ISO
     * code (none, or a region such as 419) has no currency of its own and shows the generic sign.
     */
    public static String currencySymbol() {
        return Locale.getDefault().getCountry().length() != 2 ? DecimalFormatSymbols.getInstance().getCurrencySymbol()
                : Currency.getInstance(Locale.getDefault()).getSymbol();
    }

    /** The weekday, month and year of a history row, beside its day of the month. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("EEEE, MMMM yyyy", Locale.getDefault()).format(date);
    }

    /**
     * The last-week chart: one entry per day of the last 7, x 0 six days ago to 6 today, y the
     * bags burnt that day.
     */
    public static List<BarEntry> convert(List<BagsBurntTotalizer> burnt) {
        long start = AndroidUtils.startOfToday().getTime();
        List<BarEntry> entries = new ArrayList<>();
        for (int x = 0; x < 7; x++) {
            entries.add(new BarEntry(x, 0f));
        }
        for (BagsBurntTotalizer item : burnt) {
            // whole calendar days back from today's midnight to the entry's own, so that neither
            // its hour nor a daylight-saving hour moves it to another day
            Calendar day = Calendar.getInstance();
            day.setTime(item.bagsBurnt.eventDate);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long days = Math.round((start - day.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
            if (days >= 0 && days < 7) {
                BarEntry entry = entries.get(6 - (int) days);
                entry.setY(entry.getY() + (float) item.bagsBurnt.quantity);
            }
        }
        return entries;
    }
}
