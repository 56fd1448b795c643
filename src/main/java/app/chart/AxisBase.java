/*
 * Holds the state that every chart axis shares: range, label entries and their positions, spacing,
 * colors, line widths and the value formatter. calcMinMax turns a data range into the axis range,
 * either through fixed custom bounds or by adding spaceMin and spaceMax, and widens a zero range.
 * Labels are formatted on demand through getFormatter, which rebuilds the default formatter
 * whenever the decimal count changes. getLongestLabel feeds the width measurement in YAxis.
 */
package app.chart;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;

import java.util.ArrayList;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    /**
     * axisMaximum and axisMinimum are only taken as given when customEndEnabled or
     * customStartEnabled is set. Otherwise calcMinMax overwrites them.
     */
    public float axisMaximum;
    public float axisMinimum;
    public final float axisLineWidth = 1.0f;
    public final int axisLineColor = -7829368;
    public final float gridLineWidth = 1.0f;
    public final int gridColor = -7829368;
    public final ArrayList limitLines;
    public int labelCount;
    /**
     * entries holds the label values, and labels are looked up by index into it. Both arrays start
     * empty, so no labels exist until they are filled.
     */
    public float[] entries = new float[0];
    public float[] entryPositions = new float[0];
    public int defaultLabelCount = 6;
    public int decimals;
    public float granularity = 1.0f;
    public float spaceMax = 0.0f;
    public float spaceMin = 0.0f;
    public ValueFormatter formatter;

    public float axisRange = 0.0f;

    public AxisBase() {
        // Text size and offsets are given in dp and stored in pixels.
        textSize = Utils.convertDpToPixel(10f);
        xOffset = Utils.convertDpToPixel(5f);
        yOffset = Utils.convertDpToPixel(5f);
        limitLines = new ArrayList();
    }

    public boolean drawGridLines = true;
    public final boolean drawAxisLine = true;
    public boolean forceLabels = false;
    public final boolean drawLabelsEnabled = true;
    public final boolean drawGridLinesBehindData = true;
    public boolean customStartEnabled = false;
    public boolean customEndEnabled = false;

    public boolean granularityEnabled = false;

    public void calcMinMax(float dataMinimum, float dataMaximum) {
        boolean customStartEnabled = this.customStartEnabled;
        if (customStartEnabled) {
            // With a custom start the stored minimum wins and spaceMin is ignored. Otherwise, for
            // data from 2 to 8 with spaceMin 1, the minimum becomes 1.
            dataMinimum = this.axisMinimum;
        } else {
            dataMinimum -= this.spaceMin;
        }

        boolean customEndEnabled = this.customEndEnabled;
        if (customEndEnabled) {
            dataMaximum = this.axisMaximum;
        } else {
            dataMaximum += this.spaceMax;
        }

        // Avoid an empty range
        if (Math.abs(dataMaximum - dataMinimum) == 0.0f) {
            // A flat range, such as every value being 5, becomes 4..6 with an axisRange of 2.
            // Without this, later scaling by the range would divide by zero.
            dataMaximum += 1.0f;
            dataMinimum -= 1.0f;
        }

        this.axisMinimum = dataMinimum;
        this.axisMaximum = dataMaximum;

        this.axisRange = Math.abs(dataMaximum - dataMinimum);
    }

    // Recreates the default formatter when none is set or its decimal count is outdated
    public final ValueFormatter getFormatter() {
        // Only a DefaultAxisValueFormatter is rebuilt when decimals changes. A custom formatter
        // set through setValueFormatter is kept as it is.
        if (this.formatter == null || ((this.formatter instanceof DefaultAxisValueFormatter) && ((DefaultAxisValueFormatter) this.formatter)
                .getDecimalDigits() != this.decimals)) {
            this.formatter = new DefaultAxisValueFormatter(this.decimals);
        }
        return this.formatter;
    }

    /**
     * Gives "" when there are no entries. Ties keep the earlier label, because only a strictly
     * longer text replaces it.
     */
    public final String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < this.entries.length; i++) {
            String text = getFormattedLabel(i);
            if (text != null && longest.length() < text.length()) longest = text;
        }
        return longest;
    }

    public final String getFormattedLabel(int index) {
        // Out-of-range indices give "" rather than throwing.
        if (index < 0 || index >= this.entries.length) return "";
        return getFormatter().getFormattedValue(this.entries[index]);
    }

    public final boolean shouldDrawLabels() {
        return forceLabels && labelCount > 0;
    }

    /**
     * The range uses the current axisMaximum. With a maximum of 50, the axis becomes 0..50 and the
     * range 50, even before the next calcMinMax.
     */
    public final void setStartAtZero() {
        customStartEnabled = true;
        axisMinimum = 0.0f;
        axisRange = Math.abs(axisMaximum - 0.0f);
    }

    public boolean centerAxisLabels = false;

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return getFormatter();
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /** Labels between the ticks, under the middle of each group of bars. */
    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }
}
