/*
 * Stand-in for MPAndroidChart (not served by the registry): a bar chart view that keeps its data,
 * legend, axes and description (the app's app.chart components) and draws plain bars with their
 * value labels and x labels through the formatters it is given.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

import app.chart.DescriptionLabel;
import app.chart.Legend;
import app.chart.XAxis;
import app.chart.YAxis;

/**
 * A plain View, where MPAndroidChart's BarChart is a ViewGroup: it handles no touch at all, draws
 * neither y axis, legend nor description, and scales bars from zero up to the data's highest
 * value.
 */
public class BarChart extends View {
    private BarData data;
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.YAxisSide.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.YAxisSide.RIGHT);
    private final DescriptionLabel description = new DescriptionLabel();
    private boolean touchEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public DescriptionLabel getDescription() {
        return description;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** The data changed: its bounds are computed again, and the chart is drawn anew. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /**
     * Puts the bars of the same x side by side: group i starts at fromX + i * (group width), and
     * the sets follow each other in it, barSpace apart.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // With no data set this throws a NullPointerException, where MPAndroidChart throws a
        // RuntimeException that asks for data first.
        float barWidth = data.getBarWidth();
        int sets = data.getDataSets().size();
        float groupWidth = sets * (barWidth + barSpace) + groupSpace;
        for (int j = 0; j < sets; j++) {
            IBarDataSet set = data.getDataSets().get(j);
            for (int i = 0; i < set.getValues().size(); i++) {
                float start = fromX + i * groupWidth + groupSpace / 2f;
                set.getValues().get(i).setX(start + j * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
            }
        }
        if (minX > maxX) {
            return;
        }
        float labelHeight = Utils.convertDpToPixel(16f);
        float left = minX - 0.5f;
        float range = maxX - minX + 1f;
        float unit = getWidth() / range;
        float bottom = getHeight() - labelHeight;
        float top = labelHeight;
        float yMax = data.getYMax() > 0 ? data.getYMax() : 1f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(data.getValueTextSize()));
        ValueFormatter values = data.getValueFormatter();
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                float centre = (entry.getX() - left) * unit;
                float half = data.getBarWidth() * unit / 2f;
                float height = (bottom - top) * entry.getY() / yMax;
                paint.setColor(set.getColor());
                canvas.drawRect(centre - half, bottom - height, centre + half, bottom, paint);
                paint.setColor(data.getValueTextColor());
                String label = values != null ? values.getFormattedValue(entry.getY()) : String.valueOf(entry.getY());
                canvas.drawText(label, centre, bottom - height - Utils.convertDpToPixel(2f), paint);
            }
        }
        paint.setColor(xAxis.textColor);
        paint.setTextSize(xAxis.textSize);
        for (int x = (int) Math.floor(minX); x <= Math.floor(maxX); x++) {
            float position = xAxis.centerAxisLabels ? x + 0.5f : x;
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), (position - left) * unit, getHeight() - Utils.convertDpToPixel(2f), paint);
        }
    }
}
