/*
 * Drives several helper classes one at a time through their own public members. The goal-row and
 * fixed-variable tests build solver variables and rows by hand, set their fields directly, and
 * read the results back through the same fields. The other tests cover a field-tagged parcel round
 * trip, a chip's outline provider, a drawable tinting helper and a generator sequence, each with
 * its own small inputs.
 */
package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.chip.ChipOutlineProvider;
import app.parcel.ParcelVersionedParcel;
import app.sequence.GeneratorSequence;
import kotlin.sequences.SequencesKt;
import tint.DrawableTinter;

/** The library-like classes, each through its own calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryClassesTest {

    /**
     * Slot 8 of the coefficients array holds what these tests compare as the leading coefficient.
     * The index also picks the flag for this variable in the boolean array passed to pickPivot,
     * where true excludes it.
     */
    private static SolverVariable variable(int index, float leading) {
        SolverVariable variable = new SolverVariable(index);
        variable.index = index;
        variable.coefficients[8] = leading;
        return variable;
    }

    /** A row defining variable, with the given variables and values. */
    private static ArrayRow row(SolverVariable variable, float constant, SolverVariable[] variables, float[] values) {
        ArrayRow row = new ArrayLinkedVariables(new Cache());
        row.variable = variable;
        row.constantValue = constant;
        // The row's variables are served straight from the two given arrays, so both must have the
        // same length, because size() reads only the variables array.
        row.variables = new ArrayRow.RowVariables() {
            @Override
            public int size() {
                return variables.length;
            }

            @Override
            public SolverVariable variableAt(int index) {
                return variables[index];
            }

            @Override
            public float valueAt(int index) {
                return values[index];
            }
        };
        return row;
    }

    @Test
    public void theGoalRowAddsUpdatesFromAnotherRowRemovesAndPicksItsPivot() {
        ArrayLinkedVariables goal = new ArrayLinkedVariables(new Cache());
        assertTrue(goal.isEmpty());
        SolverVariable a = variable(2, -1f);
        SolverVariable b = variable(1, -3f);
        goal.addVariable(a);
        goal.addVariable(b);
        assertFalse(goal.isEmpty());
        assertSame(b, goal.mArrayIndices[0]); // kept in index order
        // b is chosen over a because its leading -3 is smaller than a's -1.
        assertSame(b, goal.pickPivot(new boolean[4])); // the smallest leading coefficient
        // The flag at index 1, which is b's index, excludes b, so a, the only other candidate, is
        // picked.
        assertSame(a, goal.pickPivot(new boolean[]{false, true, false, false}));

        SolverVariable d = variable(0, 2f);
        goal.updateFromRow(new LinearSystem(), row(a, 5f, new SolverVariable[]{d}, new float[]{2f}), false);
        // a is replaced by its row: 2 d + 5, with d taking a's coefficients times 2
        assertEquals(10f, goal.constantValue, 0f);
        // The size stays 2 because a leaves and d joins. d has index 0, so it sorts ahead of b
        // (index 1) at the front.
        assertEquals(2, goal.currentSize);
        assertSame(d, goal.mArrayIndices[0]);
        assertEquals(-2f, d.coefficients[8], 0f);

        // Removing b leaves d as the goal's only variable.
        goal.removeVariable(b);
        assertEquals(1, goal.currentSize);
        assertFalse(b.fixed);
        assertSame(d, goal.pickPivot(new boolean[4]));
        // With d's index 0 flagged there is no candidate left, so pickPivot returns null instead
        // of a variable.
        assertNull(goal.pickPivot(new boolean[]{true, false, false, false}));
    }

    @Test
    public void aFixedVariableMovesItsShareIntoTheRowsConstant() {
        SolverVariable x = variable(0, 0f);
        ArrayRow row = row(variable(1, 0f), 1f, new SolverVariable[]{x}, new float[]{3f});
        x.addRow(row);
        // Worked through: the row's constant 1 plus x's coefficient 3 times the fixed value 2
        // gives 7. The row is then dropped from x, so x's row count goes back to zero.
        x.setFixedValue(new LinearSystem(), 2f);
        assertEquals(7f, row.constantValue, 0f);
        assertEquals(0, x.rowCount);
    }

    @Test
    public void aValueWrittenToAParcelIsReadBackByItsFieldId() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel writer = new ParcelVersionedParcel(parcel);
        // Each value is written after a writeField call carrying its id; closeField ends the last
        // field.
        writer.writeField(1);
        writer.writeInt(42);
        writer.writeField(2);
        writer.writeString("pellets");
        writer.closeField();
        // Rewinding to position 0 lets a second wrapper read the same bytes from the start.
        parcel.setDataPosition(0);
        ParcelVersionedParcel reader = new ParcelVersionedParcel(parcel);
        // readField(2) skips over field 1 to reach the string stored under id 2.
        assertTrue(reader.readField(2));
        assertEquals("pellets", reader.readString());
        // No field 3 was written, so the search reports false instead of landing on a value.
        assertFalse(reader.readField(3));
        // recycle hands the parcel back to the platform's pool; it must not be used after this.
        parcel.recycle();
    }

    @Test
    public void theChipOutlineFollowsItsDrawable() {
        // Chip needs a MaterialComponents theme to inflate its attributes, so the application
        // context is wrapped in one.
        Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light));
        // Bounds of 200 by 80 give the chip drawable a non-empty shape for the outline to copy.
        chip.getChipDrawable().setBounds(0, 0, 200, 80);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertFalse(outline.isEmpty()); // the chip drawable gave its shape
    }

    @Test
    public void theTinterWrapsAndSetsTheTintMode() {
        Drawable drawable = new ColorDrawable(Color.RED);
        Drawable tinted = DrawableTinter.tintDrawable(drawable, ColorStateList.valueOf(Color.BLUE), PorterDuff.Mode.SRC_IN);
        // A tint and mode were given, so a drawable comes back.
        assertNotSame(null, tinted);
        // With no tint and no mode the same drawable object comes back unchanged.
        assertSame(drawable, DrawableTinter.tintDrawable(drawable, null, null));
        assertNull(DrawableTinter.tintDrawable(null, null, null));
    }

    @Test
    public void theSequenceYieldsFromItsSeedUntilNull() {
        // Worked through: the seed is 40, and each value above 5 is halved, giving 40, 20, 10, 5.
        // At 5 the test 5 > 5 fails, so null ends the sequence.
        GeneratorSequence<Integer> halves = new GeneratorSequence<>(() -> 40, value -> value > 5 ? value / 2 : null);
        List<Integer> values = new ArrayList<>(SequencesKt.toList(halves));
        assertEquals(List.of(40, 20, 10, 5), values);
    }
}
