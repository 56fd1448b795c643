/*
 * Checks that the natural-order comparator sorts integers ascending, that its reversed form sorts
 * them descending, that reversing the reverse-order comparator gives back the natural instance,
 * and that a null second argument fails with a NullPointerException whose message names parameter
 * b.
 */
package app.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderComparatorTest {

    @Test
    public void sortsNaturallyAndReversedAndRejectsNull() {
        List<Integer> values = new ArrayList<>(Arrays.asList(3, 1, 2));
        values.sort(NaturalOrderComparator.INSTANCE);
        assertEquals(Arrays.asList(1, 2, 3), values);
        // The raw cast, allowed by the class-level unchecked suppression, lets the reversed
        // comparator sort the Integer list whatever type argument it declares.
        values.sort((java.util.Comparator) NaturalOrderComparator.INSTANCE.reversed());
        assertEquals(Arrays.asList(3, 2, 1), values);
        // assertSame requires the very same singleton, not an equal wrapper built by reversing
        // twice.
        assertSame(NaturalOrderComparator.INSTANCE, ReverseOrderComparator.INSTANCE.reversed());
        try {
            NaturalOrderComparator.INSTANCE.compare(1, null);
            throw new AssertionError("null accepted");
        } catch (NullPointerException expected) {
            // The message is the one Kotlin's non-null parameter check gives, and b is the second
            // parameter, which received the null.
            assertEquals("Parameter specified as non-null is null: b", expected.getMessage());
        }
    }
}
