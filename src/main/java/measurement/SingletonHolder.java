/*
 * Holds one eagerly created shared instance; the class has no state or behaviour.
 */
package measurement;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
