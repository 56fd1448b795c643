/*
 * Specializes d to PieEntry without adding any methods.
 */
package d2;

import com.github.mikephil.charting.data.PieEntry;

public interface e_2 extends d<PieEntry> {
}
