package d2;

import z1.i_2;

/**
 * Adds one int accessor on top of d, keeping T bounded by z1.i_2.
 */
public interface b_2<T extends i_2> extends d<T> {
    int B();
}
