package app.debug;

import android.util.Log;

/**
 * Logs where the code is, for debugging.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void trace() {
        Log.d("DebugLog", String.valueOf(new Throwable().getStackTrace()[1]));
    }
}
