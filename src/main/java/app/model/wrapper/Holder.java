/*
 * Immutable box for one value of any type; null is accepted.
 */
package app.model.wrapper;

public class Holder<T> {

    public final T value;

    public Holder(T value) {
        this.value = value;
    }
}
