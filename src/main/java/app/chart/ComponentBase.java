/*
 * Base state for chart parts: an enabled flag, offsets, text size and text color. Subclasses
 * override these defaults from their own initializers.
 */
package app.chart;

import android.graphics.Color;
import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float xOffset = 5.0f;
    public float yOffset = 5.0f;
    /**
     * The text size is stored in pixels, converted from 10 dp.
     */
    public float textSize = Utils.convertDpToPixel(10f);
    public int textColor = Color.BLACK;

    // Clamps the size to 6..24 before converting it
    public final void setTextSize(float size) {
        // The size is clamped in dp before conversion, so 30 becomes 24 dp and 4 becomes 6 dp.
        if (size > 24.0f) size = 24.0f;
        if (size < 6.0f) size = 6.0f;
        this.textSize = Utils.convertDpToPixel(size);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
