/*
 * A radio button that can tint itself from theme colors. The constructor applies a tint from the
 * style attribute at index 0 if present and reads the flag g from index 1. When g is set,
 * attaching applies the theme-color tint if b_2.a_2.a(this) returns null.
 * setUseMaterialThemeColors switches between that tint and none.
 */
package app.ui.radio;

import a3.n;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.activity.l_2;
import androidx.appcompat.widget.u_2;

import e3.d;

import it.bralabex.zpellettracker.R;

import p0.b_2;

public final class MaterialRadioButton extends u_2 {
    public static final int[][] h = {{android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Built once by getMaterialThemeColorsTintList and reused for the instance's lifetime.
     */
    public ColorStateList f;
    public boolean g;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(o3.a_2.a(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context themedContext = getContext();
        TypedArray array = n.d(themedContext, attrs, l_2.C0, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (array.hasValue(0)) {
            b_2.a_2.c(this, d.a(themedContext, array, 0));
        }
        this.g = array.getBoolean(1, false);
        // Must follow all reads; the array can't be used after recycle.
        array.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.f == null) {
            int colorControlActivated = l_2.C(this, R.attr.colorControlActivated);
            int colorOnSurface = l_2.C(this, R.attr.colorOnSurface);
            int colorSurface = l_2.C(this, R.attr.colorSurface);
            int[] colors = new int[h.length];
            // Each color combines colorSurface with a second theme color and a factor: 1.0 for
            // enabled checked, 0.54 for enabled unchecked and 0.38 for both disabled rows.
            int enabledChecked = l_2.L(colorSurface, colorControlActivated, 1.0f);
            int enabledUnchecked = l_2.L(colorSurface, colorOnSurface, 0.54f);
            int disabledChecked = l_2.L(colorSurface, colorOnSurface, 0.38f);
            int disabledUnchecked = l_2.L(colorSurface, colorOnSurface, 0.38f);
            colors[0] = enabledChecked;
            colors[1] = enabledUnchecked;
            colors[2] = disabledChecked;
            colors[3] = disabledUnchecked;
            this.f = new ColorStateList(h, colors);
        }
        return this.f;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check runs on every attach, but the tint is applied only while g is set and
        // b_2.a_2.a(this) is null.
        if (this.g && b_2.a_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean use) {
        this.g = use;
        // Passing false sets the tint to null and clears g, so a later attach won't apply it
        // again.
        b_2.a_2.c(this, use ? getMaterialThemeColorsTintList() : null);
    }
}
