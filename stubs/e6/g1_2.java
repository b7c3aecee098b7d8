package e6;

/**
 * Stand-in for the measurement SDK's flags: each has a name and a default (all off).
 */
public final class g1_2 {
    /** Starts the session data anew when a session times out. */
    public static final g1_2 j0 = new g1_2("measurement.session.reset_on_timeout", false);
    /** Marks a session that began in the background. */
    public static final g1_2 a0_2 = new g1_2("measurement.session.background_flag", false);
    /** Sends the stored referrer at session start. */
    public static final g1_2 d0 = new g1_2("measurement.session.send_referrer", false);

    public final String a;
    public final boolean b;

    private g1_2(String name, boolean defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }
}
