package proxy;

/**
 * The one connection state of the VPN service; the screens read its ordinals 0, 2 and 4.
 */
public enum ConnState {
    Idle,
    Connecting,
    /**
     * Only Connected sets isRunning, and every other state is false. The screens read ordinals 0,
     * 2 and 4, so the order must stay.
     */
    Connected(true),
    Stopping,
    Stopped;

    /** Only a connected service runs; use() restarts it. */
    public final boolean isRunning;

    ConnState() {
        this(false);
    }

    ConnState(boolean isRunning) {
        this.isRunning = isRunning;
    }
}
