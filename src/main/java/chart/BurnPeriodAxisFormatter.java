package chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.bags2.BurnPeriodSettings;

/** The label of the cold season that ends in the year x, such as "2023/2024". */
public class BurnPeriodAxisFormatter extends ValueFormatter {
    private final BurnPeriodSettings settings;

    public BurnPeriodAxisFormatter(BurnPeriodSettings settings) {
        this.settings = settings;
    }

    @Override
    public String getFormattedValue(float value) {
        return settings.periodForYear((int) value).toString();
    }
}
