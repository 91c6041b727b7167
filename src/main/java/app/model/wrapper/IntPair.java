/*
 * Mutable pair of ints; both fields are public and reassignable.
 */
package app.model.wrapper;

public final class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
