/*
 * Sorts solver variables ascending by index, by subtracting the second index from the first.
 */
package app.solver;

import java.util.Comparator;

/** Orders variables by their index. */
public final class IndexComparator implements Comparator<SolverVariable> {

    @Override
    public int compare(SolverVariable first, SolverVariable second) {
        return first.index - second.index;
    }
}
