/*
 * A solver variable that carries a nine-slot coefficient vector and a growable list of the rows
 * that reference it. Rows register through addRow. setFixedValue and updateRows push a change to
 * every registered row and then empty the list, and reset returns the object to its unused state.
 * Ordering and toString use the index, which stays -1 until assigned.
 */
package app.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean fixed;
    /**
     * Weight vector read and written by ArrayLinkedVariables goal rows; slot 8 is compared first.
     */
    public final float[] coefficients;
    public final float[] scratch;
    public int index;
    public int kind;
    public int pivotRow;
    public int rowCount;
    public ArrayRow[] rows;
    public boolean inPool;
    public int serialId;
    public float value;
    public int usageCount;

    public SolverVariable(int serialId) {
        this.index = -1;
        this.pivotRow = -1;
        this.kind = 0;
        this.scratch = new float[9];
        this.coefficients = new float[9];
        // Starts with room for 16 rows and doubles when full.
        this.rows = new ArrayRow[16];
        this.rowCount = 0;
        this.usageCount = 0;
        this.inPool = false;
        this.serialId = serialId;
    }

    /**
     * Compares by identity against registered rows, so adding the same row twice keeps one entry.
     */
    public final void addRow(ArrayRow arrayRow) {
        int i = 0;
        while (true) {
            int i2 = this.rowCount;
            if (i < i2) {
                if (this.rows[i] != arrayRow) {
                    i++;
                } else {
                    return;
                }
            } else {
                ArrayRow[] arrayRowArr = this.rows;
                if (i2 >= arrayRowArr.length) {
                    this.rows = Arrays.copyOf(arrayRowArr, arrayRowArr.length * 2);
                }
                ArrayRow[] arrayRowArr2 = this.rows;
                int i3 = this.rowCount;
                arrayRowArr2[i3] = arrayRow;
                this.rowCount = i3 + 1;
                return;
            }
        }
    }

    /**
     * Removes the first match by shifting later rows left; an absent row changes nothing.
     */
    public final void removeRow(ArrayRow arrayRow) {
        int i = this.rowCount;
        int j = 0;
        while (j < i) {
            if (this.rows[j] != arrayRow) {
                j++;
            } else {
                while (j < i - 1) {
                    ArrayRow[] arrayRowArr = this.rows;
                    int i2 = j + 1;
                    arrayRowArr[j] = arrayRowArr[i2];
                    j = i2;
                }
                this.rowCount--;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return "" + this.index;
    }

    public final void reset() {
        this.serialId = 5;
        this.kind = 0;
        this.index = -1;
        this.pivotRow = -1;
        this.value = 0.0f;
        this.inPool = false;
        for (int i = 0; i < this.rowCount; i++) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.fixed = false;
        Arrays.fill(this.coefficients, 0.0f);
    }

    /**
     * Stores the value and has each registered row fold it in through updateFromFixedVariable,
     * then forgets all rows. count is read first, so the loop covers exactly the rows present at
     * the start.
     */
    public final void setFixedValue(LinearSystem system, float value2) {
        this.value = value2;
        this.inPool = true;
        int count = this.rowCount;
        this.pivotRow = -1;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromFixedVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    /**
     * Substitutes arrayRow into each registered row through updateFromRow, then empties the list.
     */
    public final void updateRows(LinearSystem system, ArrayRow arrayRow) {
        int count = this.rowCount;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromRow(system, arrayRow, false);
        }
        this.rowCount = 0;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by index, so a lower index sorts first.
        return this.index - ((SolverVariable) obj).index;
    }
}
