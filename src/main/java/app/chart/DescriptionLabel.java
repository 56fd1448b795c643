/*
 * A chart description whose text, right alignment and 8 dp text size are fixed when it is built,
 * the text size replacing the 10 dp default of ComponentBase.
 */
package app.chart;

import android.graphics.Paint;
import com.github.mikephil.charting.utils.Utils;

public final class DescriptionLabel extends ComponentBase {

    public final Paint.Align alignment;
    public final String text;

    {
        text = "Description Label";
        alignment = Paint.Align.RIGHT;
        this.textSize = Utils.convertDpToPixel(8f);
    }
}
