package app.log;

import android.util.Log;

/**
 * The app's log lines, under the tag "Logger".
 */
public final class Logger {
    public static final Logger instance = new Logger();

    private Logger() {
    }

    public final void e(String message) {
        Log.e("Logger", message);
    }
}
