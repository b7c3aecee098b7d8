package core;

/** Service settings kept for the running process: whether the VPN reconnects by itself. */
public final class Config {
    /**
     * Not persisted: each new process starts with false.
     */
    public static boolean autoConnect;

    private Config() {
    }
}
