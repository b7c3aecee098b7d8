package adlog;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger: writes to the Android log.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
