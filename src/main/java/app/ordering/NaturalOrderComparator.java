/*
 * Orders Comparable values by their own compareTo through one shared instance, and reversed()
 * returns the ReverseOrderComparator singleton, so reversing twice gives back this INSTANCE.
 */
package app.ordering;

import java.util.Comparator;

import runtime.Checks;

public final class NaturalOrderComparator implements Comparator {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A value that is not Comparable fails here with ClassCastException, before either null
        // check runs.
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        Checks.checkNotNullParameter(comparable, "a");
        Checks.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrderComparator.INSTANCE;
    }
}
