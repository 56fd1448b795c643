/*
 * Specializes b_2 to BarEntry and adds seven more methods.
 */
package d2;

import com.github.mikephil.charting.data.BarEntry;

public interface a_2 extends b_2<BarEntry> {
    int b();

    int j();

    int k();

    int r();

    void t();

    boolean x();

    String[] z();
}
