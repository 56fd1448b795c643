package app.solver;

/**
 * What the rows of one solver share; the rows here keep nothing in it.
 */
public final class Cache {
}
