/*
 * Returns the absolute gap in milliseconds between now and a given time.
 */
package app.ads;

/**
 * Time-interval helper.
 */
public final class ElapsedTime {
    public static long elapsedSince(long startMillis) {
        long now = System.currentTimeMillis();
        return Math.abs(now - startMillis);
    }
}
