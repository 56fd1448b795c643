package chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.bags2.BurnPeriodSettings;

/** The name of the month that lies x months after the start of the cold season. */
public class MonthFormatter extends ValueFormatter {
    private final String[] months;
    private final BurnPeriodSettings settings;

    public MonthFormatter(String[] months, BurnPeriodSettings settings) {
        this.months = months;
        this.settings = settings;
    }

    @Override
    public String getFormattedValue(float value) {
        int offset = (int) value;
        if (offset < 0 || offset > settings.getMonthSpan()) {
            return "";
        }
        int start = settings.startMonth != null ? settings.startMonth : 0;
        return months[(start + offset) % 12];
    }
}
