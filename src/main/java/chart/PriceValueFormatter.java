package chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import app.converters.Converters;

/** A bar's price as the dashboard shows prices: two decimals cut down and the currency symbol. */
public class PriceValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        if (value == 0f) {
            return "";
        }
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value) + ' ' + Converters.currencySymbol();
    }
}
