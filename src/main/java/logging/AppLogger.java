package logging;

import android.util.Log;

/** The app's logger: writes to the Android log under one tag. */
public final class AppLogger {
    public static final AppLogger instance = new AppLogger("GrandVpn");

    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String message) {
        // Warnings only, and every message goes under this instance's tag.
        Log.w(tag, message);
    }
}
