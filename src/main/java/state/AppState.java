package state;

import proxy.ConnState;
import timers.RetryTimer;

/**
 * The app's shared flow state, one field per fact: the service state the screens last saw, the
 * flow code (316 connect, 317 disconnect, 318 speed check), the connected flag, the result
 * screens' retry timer and its elapsed seconds, and the pending restart.
 */
public final class AppState {
    /**
     * Static and shared across screens; nothing here resets them, so a value outlives the screen
     * that set it.
     */
    public static ConnState connState = ConnState.Idle;
    public static int screenCode;
    public static boolean connected;
    public static boolean shouldConnect;
    public static boolean skipNext;
    public static boolean restartPending;
    public static int sessionCode;
    public static RetryTimer timer;
    public static long elapsed;

    private AppState() {
    }
}
