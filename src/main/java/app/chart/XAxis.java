/*
 * The horizontal chart axis, adding a label position, a label alignment and a placement enum that
 * defaults to TOP on top of AxisBase.
 */
package app.chart;

import com.github.mikephil.charting.utils.Utils;

public final class XAxis extends AxisBase {

    public int labelPosition = 1;
    public int labelAlignment = 1;

    {
        // The initializer runs after the AxisBase constructor, so the 4 dp here replaces the 5 dp
        // set there.
        this.yOffset = Utils.convertDpToPixel(4f);
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }
}
