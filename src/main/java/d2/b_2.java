/*
 * Extends d for any Entry subtype with one more int method.
 */
package d2;

import com.github.mikephil.charting.data.Entry;

public interface b_2<T extends Entry> extends d<T> {
    int B();
}
