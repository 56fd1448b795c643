/*
 * Formats the average price per bag of purchases as text with a currency symbol. It takes a Triple
 * of an optional BurnPeriod, the list of bought totalizers and an optional normalize flag. It sums
 * the prices of the purchases that fall in the period's range or season and divides that sum by
 * their summed quantity. With normalization on, each price is first rescaled to the bag value of
 * the list's first entry.
 */
package app.tracker;

import androidx.annotation.NonNull;
import app.bags2.BagTypeEntity2;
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
import kotlin.Triple;

public final class AveragePriceFormatter extends Lambda implements Function1 {
	public static final AveragePriceFormatter INSTANCE = new AveragePriceFormatter();

	@NonNull
	@Override
	public final Object invoke(Object o) {
		// First is the period filter, where null keeps every purchase; third defaults to true when
		// it is null.
		Triple input = (Triple) o;

        double sum = 0;
        double quantity = 0;
        List<BagsBoughtTotalizer> totals = (List) input.getSecond();
        if (totals != null) {
            Boolean normalize = (Boolean) input.getThird();
            if (normalize == null) normalize = true;
            double normFactor = 0;
            // The reference bag value comes from the first list entry. It stays 0 for an empty
            // list or an untyped first bag, which turns normalization off.
            BagTypeEntity2 normBagType = !totals.isEmpty() ? totals.get(0).bagType : null;
            if (normBagType != null) {
                normFactor = normBagType.value;
            }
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
                    double cost = boughtItem.bagsBought.price;
                    if (normalize && normFactor > 0) {
                        BagTypeEntity2 bag = boughtItem.bagType;
                        // For example, price 20 for a bag of value 15 with reference 10 becomes 20
                        // / 15 × 10 ≈ 13.33. Quantity is not rescaled.
                        // A bag of no known weight keeps its price.
                        if (bag != null && bag.value > 0) {
                            cost /= bag != null ? bag.value : 0;
                            cost *= normFactor;
                        }
                    }
                    sum += cost;
                    quantity += boughtItem.bagsBought.quantity;
                }
            }
        }
        String summary;
        String currencySymbol =
            // a locale with no currency of its own shows the generic sign
            Locale.getDefault().getCountry().length() != 2 ? Converters.currencySymbol() :
            Currency.getInstance(Locale.getDefault()).getSymbol();
        Checks.checkNotNullExpressionValue(currencySymbol, "getInstance(Locale.getDefault()).symbol");

        // Rounding is down, not half-up: a sum of 40 over 3 bags gives 13.333…, shown as 13.33
        // followed by the symbol, with separators of the default locale.
        if (quantity > 0) {
            DecimalFormat formatter = new DecimalFormat("#,##0.00");
            formatter.setRoundingMode(RoundingMode.DOWN);
            summary =
                formatter.format(sum / quantity) + ' ' + currencySymbol;
        } else {
            // No purchase in range, or only zero quantities, gives a zero amount instead of a
            // division by zero.
            DecimalFormat formatter = new DecimalFormat("#,##0.00");
            formatter.setRoundingMode(RoundingMode.DOWN);
            summary =
                formatter.format(0) + ' ' + currencySymbol;
        }

        return summary; // average price
	} // invoke()

	public AveragePriceFormatter() {
		super(1);
	}
}
