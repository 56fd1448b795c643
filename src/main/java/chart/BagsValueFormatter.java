package chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.converters.Converters;

/** A bar's number of bags, with up to two decimals; an empty bar has no label. */
public class BagsValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return value == 0f ? "" : Converters.formatNumber(value, 2);
    }
}
