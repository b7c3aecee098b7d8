package state;

import timers.RetryTimer;

/**
 * The main and connect screens' running retry timer and its elapsed seconds.
 */
public final class ConnectTimer {
    public static RetryTimer timer;
    /**
     * Seconds counted by a kind 1 RetryTimer; nothing here resets them.
     */
    public static long elapsed;

    private ConnectTimer() {
    }
}
