/*
 * A goal row for the linear solver. It lists its SolverVariables in mArrayIndices in index order
 * and keeps each variable's weight not in the row but in that variable's own nine-slot
 * coefficients array, compared from slot 8 downward. addVariable sets a variable's fixed flag and
 * removeVariable clears it, which is how updateFromRow tells members from newcomers while
 * substituting a pivot row's definition into the goal. pickPivot then chooses the variable with
 * the smallest negative weight vector.
 */
package app.solver;

import java.util.Arrays;

public final class ArrayLinkedVariables extends ArrayRow {
    /**
     * Number of live entries at the front of mArrayIndices.
     */
    public int currentSize;
    public SolverVariable[] mArrayIndices;
    /**
     * Sort buffer used by addVariable when an out-of-order index arrives.
     */
    public SolverVariable[] mArrayValues;
    /**
     * A single reused holder for the variable being worked on, also used to print coefficient
     * vectors.
     */
    public final VariableHolder mTempVariable;

    public ArrayLinkedVariables(Cache cache) {
        super(cache);
        this.mArrayIndices = new SolverVariable[128];
        this.mArrayValues = new SolverVariable[128];
        this.currentSize = 0;
        this.mTempVariable = new VariableHolder();
    }

    @Override
    public final void updateFromRow(LinearSystem system, ArrayRow row, boolean removeFromDefinition) {
        SolverVariable pivotCandidate = row.variable;
        // A row with no defining variable has nothing to substitute, so the goal is left
        // unchanged.
        if (pivotCandidate == null) {
            return;
        }
        ArrayRow.RowVariables variables = row.variables;
        int currentSize = variables.size();
        for (int i = 0; i < currentSize; i++) {
            SolverVariable variable = variables.variableAt(i);
            float amount = variables.valueAt(i);
            VariableHolder mTempVariable2 = this.mTempVariable;
            mTempVariable2.variable = variable;
            boolean isNew;
            // fixed tells whether v is already in this goal, since addVariable sets it and
            // removeVariable clears it.
            if (variable.fixed) {
                boolean allZero = true;
                for (int j = 0; j < 9; j++) {
                    float[] fArr = mTempVariable2.variable.coefficients;
                    // For example, a slot at -1 plus a pivot slot of 2 times 0.5 gives 0, which
                    // counts as zero.
                    fArr[j] = fArr[j] + (pivotCandidate.coefficients[j] * amount);
                    if (Math.abs(fArr[j]) < 0.0001f) {
                        mTempVariable2.variable.coefficients[j] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                // a variable whose coefficients all vanished leaves the row
                if (allZero) {
                    removeVariable(mTempVariable2.variable);
                }
                isNew = false;
            } else {
                // A newcomer's vector is overwritten in all nine slots, so values left from
                // earlier use are cleared.
                for (int j2 = 0; j2 < 9; j2++) {
                    float f = pivotCandidate.coefficients[j2];
                    if (f != 0.0f) {
                        float f2 = f * amount;
                        if (Math.abs(f2) < 0.0001f) {
                            f2 = 0.0f;
                        }
                        mTempVariable2.variable.coefficients[j2] = f2;
                    } else {
                        mTempVariable2.variable.coefficients[j2] = 0.0f;
                    }
                }
                isNew = true;
            }
            if (isNew) {
                addVariable(variable);
            }
            this.constantValue += row.constantValue * amount;
        }
        // The pivot has been substituted out, so it leaves the goal; if it was absent nothing
        // changes.
        removeVariable(pivotCandidate);
    }

    @Override
    public final SolverVariable pickPivot(boolean[] exclude) {
        int currentSize = -1;
        candidates:
        for (int i = 0; i < this.currentSize; i++) {
            SolverVariable pivotCandidate = this.mArrayIndices[i];
            if (!exclude[pivotCandidate.index]) {
                VariableHolder mTempVariable2 = this.mTempVariable;
                mTempVariable2.variable = pivotCandidate;
                if (currentSize == -1) {
                    // the first pick needs a negative leading coefficient
                    int i2 = 8;
                    while (true) {
                        // An all-zero vector runs past slot 0 and is skipped.
                        if (i2 < 0) {
                            continue candidates;
                        }
                        float f = mTempVariable2.variable.coefficients[i2];
                        if (f > 0.0f) {
                            continue candidates;
                        } else if (f < 0.0f) {
                            break;
                        } else {
                            i2--;
                        }
                    }
                    currentSize = i;
                } else {
                    // later picks must compare smaller than the current best
                    SolverVariable bestCandidate = this.mArrayIndices[currentSize];
                    // For example, with the best at slot 8 = 0 and slot 7 = -2, a candidate with
                    // slot 8 = -1 wins at slot 8, while one with slot 8 = 0 and slot 7 = -1 loses
                    // at slot 7.
                    int i3 = 8;
                    while (true) {
                        if (i3 < 0) {
                            continue candidates;
                        }
                        float f2 = bestCandidate.coefficients[i3];
                        float f3 = mTempVariable2.variable.coefficients[i3];
                        if (f3 != f2) {
                            if (f3 < f2) {
                                break;
                            }
                            continue candidates;
                        } else {
                            i3--;
                        }
                    }
                    currentSize = i;
                }
            }
        }
        if (currentSize == -1) {
            return null;
        }
        return this.mArrayIndices[currentSize];
    }

    @Override
    public final boolean isEmpty() {
        return this.currentSize == 0;
    }

    @Override
    public final String toString() {
        // Prints the constant, then each variable as its nine coefficients in brackets followed by
        // its index.
        String str = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.currentSize; i++) {
            VariableHolder mTempVariable2 = this.mTempVariable;
            mTempVariable2.variable = this.mArrayIndices[i];
            str = str + mTempVariable2 + " ";
        }
        return str;
    }

    /**
     * Prints the held variable's nine coefficients, or empty brackets followed by null when
     * nothing is held.
     */
    public final class VariableHolder {
        public SolverVariable variable;

        @Override
        public final String toString() {
            String sub = "[ ";
            if (this.variable != null) {
                for (int i = 0; i < 9; i++) {
                    sub = sub + this.variable.coefficients[i] + " ";
                }
            }
            return sub + "] " + this.variable;
        }
    }

    /**
     * No duplicate check is made here; updateFromRow adds a variable only when its fixed flag is
     * clear.
     */
    public final void addVariable(SolverVariable solverVariable) {
        // When the array is full, its capacity doubles, and the existing entries are copied
        // across.
        if (this.currentSize + 1 > this.mArrayIndices.length) {
            SolverVariable[] solverVariableArr = this.mArrayIndices;
            SolverVariable[] copyOf = Arrays.copyOf(solverVariableArr, solverVariableArr.length * 2);
            this.mArrayIndices = copyOf;
            this.mArrayValues = Arrays.copyOf(copyOf, copyOf.length * 2);
        }
        SolverVariable[] solverVariableArr2 = this.mArrayIndices;
        int i = this.currentSize;
        solverVariableArr2[i] = solverVariable;
        int i2 = i + 1;
        this.currentSize = i2;
        // The array is re-sorted with IndexComparator only when the new index is below that of the
        // previous last entry, so appends in rising index order skip the sort.
        if (i2 > 1 && solverVariableArr2[i2 - 2].index > solverVariable.index) {
            for (int i3 = 0; i3 < this.currentSize; i3++) {
                this.mArrayValues[i3] = this.mArrayIndices[i3];
            }
            Arrays.sort(this.mArrayValues, 0, this.currentSize, new IndexComparator());
            for (int i4 = 0; i4 < this.currentSize; i4++) {
                this.mArrayIndices[i4] = this.mArrayValues[i4];
            }
        }
        // Marks the variable as present and registers this row in its rows list, which ignores
        // repeats.
        solverVariable.fixed = true;
        solverVariable.addRow(this);
    }

    /**
     * Linear search: entries after the match shift left by one and the fixed flag is cleared; a
     * variable not in the row leaves everything unchanged.
     */
    public final void removeVariable(SolverVariable solverVariable) {
        for (int i = 0; i < this.currentSize; i++) {
            if (this.mArrayIndices[i] == solverVariable) {
                while (true) {
                    int i2 = this.currentSize;
                    if (i < i2 - 1) {
                        SolverVariable[] solverVariableArr = this.mArrayIndices;
                        solverVariableArr[i] = solverVariableArr[i + 1];
                        i++;
                    } else {
                        this.currentSize = i2 - 1;
                        solverVariable.fixed = false;
                        return;
                    }
                }
            }
        }
    }
}
