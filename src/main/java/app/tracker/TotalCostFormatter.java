/*
 * Formats the total spent on purchases in a period as text with a currency symbol. It takes a Pair
 * of an optional BurnPeriod and the bought totalizers. It sums the prices whose dates are in the
 * period's range or season, or all of them for a null period, and appends the symbol for the
 * default locale.
 */
package app.tracker;

import androidx.annotation.NonNull;
import app.bags2.BagsBoughtTotalizer;
import app.bags2.BurnPeriod;
import kotlin.jvm.functions.Function1;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import app.converters.Converters;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class TotalCostFormatter extends Lambda implements Function1 {
	public static final TotalCostFormatter INSTANCE = new TotalCostFormatter();

	@NonNull
	@Override
	public final Object invoke(Object o) {
		Pair input = (Pair) o;

        double sum = 0;
        List<BagsBoughtTotalizer> totals = (List) input.getSecond();
        // A null list gives a sum of zero, shown as a zero amount with the symbol.
        if (totals != null) {
            for (BagsBoughtTotalizer boughtItem : totals) {
                boolean monthly;
                if (input.getFirst() != null) {
                    BurnPeriod period = (BurnPeriod) input.getFirst();
                    boolean dateInRange = period.isDateInRange(boughtItem.bagsBought.eventDate)
                            || period.isDateInSeason(boughtItem.bagsBought.eventDate);
                    monthly = dateInRange;
                } else {
                    monthly = true;
                }
                if (monthly) {
                    sum += boughtItem.bagsBought.price;
                }
            }
        }
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        // Digits past the second decimal are cut, not rounded: a sum of 12.999 shows as 12.99,
        // with the grouping and decimal separators of the default locale.
        formatter.setRoundingMode(RoundingMode.DOWN);
        String summary = formatter.format(sum);

        String currencySymbol =
            // a locale with no currency of its own shows the generic sign
            Locale.getDefault().getCountry().length() != 2 ? Converters.currencySymbol() :
            Currency.getInstance(Locale.getDefault()).getSymbol();
        String result;
        {
            Checks.checkNotNullExpressionValue(currencySymbol, "getInstance(Locale.getDefault()).symbol");
            result = summary + ' ' + currencySymbol; // total cost
        }
        return result;
	}

	public TotalCostFormatter() {
		super(1);
	}
}
