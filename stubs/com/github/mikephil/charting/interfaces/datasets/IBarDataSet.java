/*
 * Stand-in for MPAndroidChart (not served by the registry): a set of bars of one colour.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    String getLabel();

    int getColor();

    List<BarEntry> getValues();
}
