/*
 * Builds the bar chart of the last seven days from prepared entries and then redraws it. The
 * entries must have x from 0 to 6, as Converters.convert builds them, because the x labels count
 * back from today. The values are coloured with the theme's secondary colour and labelled by
 * BagsValueFormatter. Both side axes, the legend, the description and touch are turned off.
 */
package chart;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.chart.XAxis;
import it.bralabex.zpellettracker.R;
import settings.AndroidUtils;

/** Sets up a last-week chart the first time: its entries become data set 0, styled as the others. */
public final class ChartHelper {

    private ChartHelper() {
    }

    public static void configureChart(BarChart chart, List<BarEntry> entries) {
        Context context = chart.getContext();
        // The label would show only in the legend, which is turned off below.
        BarDataSet dataSet = new BarDataSet(entries, context.getString(R.string.last_week));
        dataSet.setColor(AndroidUtils.resolveAttrData(context, R.attr.colorSecondary));
        BarData data = new BarData(dataSet);
        data.setValueTextSize(AndroidUtils.getChartTextSize(context.getResources()));
        data.setValueFormatter(new BagsValueFormatter());
        data.setValueTextColor(AndroidUtils.resolveColor(context, android.R.attr.textColorPrimary));
        // Width in x units: with bars one unit apart, 0.6 leaves a gap of 0.4 between neighbours.
        data.setBarWidth(0.6f);
        chart.setData(data);
        chart.getLegend().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A step of 1 keeps labels on whole x values, so each day is named once.
        xAxis.granularity = 1f;
        xAxis.setDrawGridLines(false);
        xAxis.textColor = AndroidUtils.resolveColor(context, android.R.attr.textColorPrimary);
        xAxis.setValueFormatter(new ValueFormatter() {
            // x 6 is today, 0 six days ago
            @Override
            public String getFormattedValue(float value) {
                Calendar day = Calendar.getInstance();
                // For example x 4 gives 4 - 6 = -2, the day before yesterday, shown as its short
                // weekday name in the default locale.
                day.add(Calendar.DATE, (int) value - 6);
                return new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime());
            }
        });
        chart.getAxisLeft().setEnabled(false);
        // The axes are hidden, but their bottom is fixed at 0 so each bar rises from zero bags.
        chart.getAxisLeft().axisMinimum = 0f;
        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().axisMinimum = 0f;
        chart.getDescription().setEnabled(false);
        // With touch off there is no highlighting, zoom or drag.
        chart.setTouchEnabled(false);
        // Redraws the chart with the new data.
        chart.invalidate();
    }
}
