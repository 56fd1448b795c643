package d2;

import java.util.ArrayList;
import java.util.List;

import z1.i_2;

/**
 * Data set contract whose entry type T is bounded by z1.i_2.
 */
public interface d<T extends i_2> {
    void C();

    void D(int value);

    y1.i_2.a_2 E();

    float F();

    int G(z1.c_2 entry);

    a2.c_2 H();

    int I();

    g2.c_2 J();

    int K();

    boolean L();

    /**
     * M and O return the typed entry T, while m returns the base type i_2.
     */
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

    i_2 m(float x, float y);

    void n(float from, float to);

    boolean o();

    ArrayList p(float x);

    void q(a2.c_2 formatter);

    void s();

    String u();

    float v();

    float w();

    boolean y();
}
