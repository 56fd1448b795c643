/*
 * Declares a generic contract over chart entries of type T. It mixes getters for axis dependency,
 * value formatter, offset point, an integer list and visibility with setters such as D, h, n and
 * q. Only M and O return T; m returns a plain Entry, and G maps a BarEntry to an int.
 */
package d2;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.Entry;
import app.chart.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

public interface d<T extends Entry> {
    void C();

    void D(int value);

    YAxis.AxisDependency E();

    float F();

    int G(BarEntry entry);

    ValueFormatter H();

    int I();

    MPPointF J();

    int K();

    boolean L();

    T M(float x, float y);

    float N();

    T O(int index);

    float P();

    int R(int index);

    void a();

    boolean c();

    int d();

    float e();

    int f(int index);

    float g();

    void h(float value);

    List<Integer> i();

    boolean isVisible();

    void l();

    Entry m(float x, float y);

    void n(float from, float to);

    boolean o();

    ArrayList p(float x);

    void q(ValueFormatter formatter);

    void s();

    String u();

    float v();

    float w();

    boolean y();
}
