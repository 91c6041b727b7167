/*
 * Returns the current call stack, captured by a new Throwable.
 */
package app.util2;

public final class StackTraceUtils {
    public static StackTraceElement[] getStackTrace2(Exception e) {
        e.getMessage();
        return new Throwable().getStackTrace();
    }
}
