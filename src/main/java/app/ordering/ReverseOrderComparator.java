/*
 * Orders Comparable values in descending natural order through one shared instance, and reversed()
 * returns NaturalOrderComparator.INSTANCE, so the two singletons map onto each other.
 */
package app.ordering;

import java.util.Comparator;

import runtime.Checks;

public final class ReverseOrderComparator implements Comparator {

    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        Checks.checkNotNullParameter(comparable, "a");
        Checks.checkNotNullParameter(comparable2, "b");
        // Swapping the receiver flips the sign: for 3 and 5, 5.compareTo(3) is positive, so 3
        // sorts after 5.
        return comparable2.compareTo(comparable);
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrderComparator.INSTANCE;
    }
}
