/*
 * Writes warnings to the Android log under the fixed tag "Logs".
 */
package logging;

import android.util.Log;

/**
 * The app's logger.
 */
public final class Logs {
    public static final Logs logger = new Logs();

    public void warn(String message) {
        Log.w("Logs", message);
    }
}
