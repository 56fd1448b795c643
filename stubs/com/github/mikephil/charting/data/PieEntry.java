/*
 * Stand-in for MPAndroidChart (not served by the registry): the value of one pie slice, as the
 * data-set interfaces name it.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float x, float y) {
        super(x, y);
    }
}
