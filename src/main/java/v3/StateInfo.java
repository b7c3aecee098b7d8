package v3;

/**
 * The VPN service's state as it reports it to a screen that connects: its ConnState ordinal.
 */
public final class StateInfo {
    private final int state;

    public StateInfo(int state) {
        this.state = state;
    }

    public int getState() {
        // A ConnState ordinal; it changes if the constants are reordered.
        return state;
    }
}
