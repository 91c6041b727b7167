/*
 * Clock backed by the platform: each method returns the matching Android or JVM time source,
 * shared through INSTANCE.
 */
package app.util;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

public class SystemClock2 implements Clock {
    public static final SystemClock2 INSTANCE = new SystemClock2();

    @Override // app.util.Clock
    public final long elapsedRealtime() {
        // Milliseconds since boot, counting deep sleep, which suits measuring intervals across
        // sleep.
        return SystemClock.elapsedRealtime();
    }

    @Override // app.util.Clock
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override // app.util.Clock
    public final long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public final long currentThreadTimeMillis() {
        return SystemClock.currentThreadTimeMillis();
    }
}
