package e6;

import android.util.Log;

/**
 * Stand-in for the measurement SDK's log: its debug channel (F) writes to the Android log.
 */
public final class o1_2 {
    public final Channel F = new Channel();

    public static final class Channel {
        public void a(String message) {
            Log.d("FA", message);
        }

        public void b(Object value, String message) {
            Log.d("FA", message + ": " + value);
        }
    }
}
