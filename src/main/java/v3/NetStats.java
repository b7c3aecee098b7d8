package v3;

/**
 * The VPN service's traffic rates in bytes per second.
 */
public final class NetStats {
    /**
     * up is the send rate (tx), down the receive rate (rx).
     */
    public final long up;
    public final long down;

    public NetStats(long up, long down) {
        this.up = up;
        this.down = down;
    }
}
