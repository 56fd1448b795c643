/*
 * The vertical chart axis, tied to a left or right side. Its calcMinMax pads the range by a
 * percentage of the data span, rather than by the fixed spaceMin and spaceMax of AxisBase. It also
 * measures how wide its labels need to be through getLongestLabel. Custom start and end bounds
 * still take precedence over the padding.
 */
package app.chart;

import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.content.res.Resources;
import com.github.mikephil.charting.utils.Utils;

public final class YAxis extends AxisBase {

    public final YAxisSide axisSide;
    public float spacePercentTop = 10.0f;
    public final float spacePercentBottom = 10.0f;
    public final int labelCount2 = 1;
    public final float maxWidth;
    public final boolean drawLabelsBelow = true;
    public final boolean inverted = true;

    {
        // The initializer runs after the AxisBase constructor, replacing its 5 dp vertical offset
        // with 0.
        this.yOffset = 0.0f;
        this.maxWidth = Float.POSITIVE_INFINITY;
    }

    public YAxis(YAxisSide axisSide) {
        this.axisSide = axisSide;
    }

    // Width of the longest label plus horizontal offsets, capped by the maximum width
    public final float getRequiredWidthSpace(Paint p) {
        // The paint is set to the axis text size before measuring, and its text size stays changed
        // after this returns.
        p.setTextSize(this.textSize);
        String longest = this.getLongestLabel();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The measured width is truncated to whole pixels, so 30.7 becomes 30. Both side offsets
        // are then added, giving 30 + 2 * xOffset.
        float width = (int) p.measureText(longest);
        float xoffset = this.xOffset;
        width = xoffset * 2.0F + width;
        float minWidth = maxWidth;
        // maxWidth is infinite, so it is not converted, and min(width, infinity) returns the label
        // width unchanged.
        if (minWidth > 0.0F && minWidth != Float.POSITIVE_INFINITY) {
            minWidth = Utils.convertDpToPixel(minWidth);
        }
        return Math.max(0.0F, Math.min(width, minWidth > 0.0 ? minWidth : width));
    }

    public enum YAxisSide {
        LEFT, RIGHT
    }

    /** The axis a data set's values are drawn against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    @Override
    public final void calcMinMax(float dataMinimum, float dataMaximum) {
        float interval;
        // Unlike AxisBase, the zero range is widened before padding, so a single value of 5
        // becomes 4..6 and then gets padding.
        if (Math.abs(dataMaximum - dataMinimum) == 0.0f) {
            dataMaximum += 1.0f;
            dataMinimum -= 1.0f;
        }
        interval = Math.abs(dataMaximum - dataMinimum);
        if (this.customStartEnabled) {
            this.axisMinimum = this.axisMinimum;
        } else {
            // For data from 0 to 100 with 10 percent on each side, the interval is 100, so the
            // axis becomes -10..110 and the range 120.
            this.axisMinimum = dataMinimum - interval / 100.0f * this.spacePercentBottom;
        }
        if (this.customEndEnabled) {
            this.axisMaximum = this.axisMaximum;
        } else {
            this.axisMaximum = dataMaximum + interval / 100.0f * this.spacePercentTop;
        }
        // With custom bounds set, the range is taken from the stored values, and the padding
        // computed above is not applied to them.
        this.axisRange = Math.abs(this.axisMinimum - this.axisMaximum);
    }

    /** The room above the highest value, in percent of the range. */
    public float getSpaceTop() {
        return spacePercentTop;
    }

    public void setSpaceTop(float percent) {
        this.spacePercentTop = percent;
    }
}
