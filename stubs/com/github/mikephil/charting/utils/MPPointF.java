/*
 * Stand-in for MPAndroidChart (not served by the registry): a point, as the data-set interfaces
 * name it (the icons' offset).
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;
}
