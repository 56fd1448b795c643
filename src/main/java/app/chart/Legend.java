/*
 * Holds legend layout settings, entries and the measured legend size. The instance initializer
 * sets fixed spacing values and converts text size and offsets from dp to pixels. Placement is set
 * through the alignment, orientation and drawInside fields.
 */
package app.chart;

import java.util.ArrayList;
import com.github.mikephil.charting.utils.Utils;

public final class Legend extends ComponentBase {
    public LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    public boolean drawInside = false;
    /**
     * entries starts empty. The three lists below start with room for 16 items and are filled
     * separately.
     */
    public LegendEntry[] entries = new LegendEntry[0];

    public final float entryLabelWidthMax;

    public final float xEntrySpace;
    public float yEntrySpace;
    public final float formToTextSpace;
    public final float stackSpace;

    public final int formLineWidth = 4;

    public final int formSize = 1;
    /**
     * neededWidth and the computed width and height start at zero and stay zero until something
     * measures the legend.
     */
    public float neededWidth = 0.0f;
    public float computedWidth = 0.0f;
    public float computedHeight = 0.0f;

    public final float maxSizePercent = 0.95f;

    public final ArrayList entryLabels = new ArrayList(16);
    public final ArrayList entryColors = new ArrayList(16);
    public final ArrayList extraEntries = new ArrayList(16);

    {
        // These spacing values are stored as given, while text size and offsets below are
        // converted from dp to pixels.
        entryLabelWidthMax = 5f;
        xEntrySpace = 3f;
        yEntrySpace = 6f;
        formToTextSpace = 8f;
        stackSpace = 3f;
        this.textSize = Utils.convertDpToPixel(10f);
        this.xOffset = Utils.convertDpToPixel(5f);
        // The vertical offset is 3 dp, less than the 5 dp horizontal offset.
        this.yOffset = Utils.convertDpToPixel(3f);
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }
}
