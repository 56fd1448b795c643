package app.solver;

/**
 * The system a row belongs to, handed along when rows are updated; the rows here need nothing of
 * it.
 */
public final class LinearSystem {
}
