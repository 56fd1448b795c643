/*
 * A raw extension of b_2 adding two int methods, A and Q.
 */
package d2;

public interface c_2 extends b_2 {
    int A();

    int Q();
}
