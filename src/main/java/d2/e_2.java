package d2;

import z1.j_2;

/**
 * Specializes d to entries of type z1.j_2.
 */
public interface e_2 extends d<j_2> {
}
