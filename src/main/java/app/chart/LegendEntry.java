package app.chart;

/**
 * One line of a chart's legend: the label of a data set and its colour.
 */
public final class LegendEntry {
    public String label;
    public int formColor;
}
