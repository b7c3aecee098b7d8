package e6;

import java.time.Clock;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the measurement SDK's scion: its stored state (z), clock (F), log (A), event logger
 * (H), flags (y) and session data (p()); collection is on unless a test turns it off (enabled).
 * Nothing is sent anywhere.
 */
public final class h2_2 {
    public x1 z = new x1();
    public final Clock F = Clock.systemUTC();
    public o1_2 A = new o1_2();
    public c3_2 H = new c3_2();
    public final Flags y = new Flags();
    public boolean enabled = true;
    private final Sessions sessions = new Sessions();

    public boolean d() {
        return enabled;
    }

    public Sessions p() {
        return sessions;
    }

    public static void g(x1 component) {
        check(component);
    }

    public static void i(c3_2 component) {
        check(component);
    }

    public static void j(o1_2 component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Flag values by flag; each flag has its default until set. */
    public static final class Flags {
        public final Map<g1_2, Boolean> values = new HashMap<>();

        public boolean o(String appId, g1_2 flag) {
            Boolean value = values.get(flag);
            return value != null ? value : flag.b;
        }
    }

    /** The session data; o() starts it anew and counts the restarts. */
    public static final class Sessions {
        public int restarts;

        public void o() {
            restarts++;
        }
    }
}
