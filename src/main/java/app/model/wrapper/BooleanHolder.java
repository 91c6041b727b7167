/*
 * Mutable box around one boolean, read and written through flag.
 */
package app.model.wrapper;

public final class BooleanHolder {
    public boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}
