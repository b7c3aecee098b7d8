package e6;

/**
 * Stand-in for the measurement SDK's stored state: the flag that a session may start (C), the
 * last activity time (F), the session id (G) and the stored referrer (L), kept in memory.
 */
public final class x1 {
    /** A session ends after 30 minutes without activity. */
    public static final long SESSION_TIMEOUT_MS = 1800000L;

    public final BooleanValue C = new BooleanValue();
    public final LongValue F = new LongValue();
    public final LongValue G = new LongValue();
    public final StringValue L = new StringValue();

    /** Whether the session timed out: more than 30 minutes passed since the last activity. */
    public boolean r(long now) {
        return now - F.value > SESSION_TIMEOUT_MS;
    }

    public static final class BooleanValue {
        public boolean value;

        public void a(boolean v) {
            value = v;
        }

        public boolean b() {
            return value;
        }
    }

    public static final class LongValue {
        public long value;

        public void c(long v) {
            value = v;
        }
    }

    public static final class StringValue {
        public String value;

        public String a() {
            return value;
        }
    }
}
