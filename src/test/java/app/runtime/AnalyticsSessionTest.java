/*
 * Exercises MultiplexedHandler's session logic against a recording h2_2 stub wrapped in v3_2.
 * Sessions are started both directly and through foreground transitions, and the test then checks
 * the logged events and stored values. events() flattens each recorded event into its name
 * followed by its bundle, so assertions compare stable strings.
 */
package app.runtime;

import static org.junit.Assert.*;

import android.os.Bundle;

import e6.g1_2;
import e6.h2_2;
import e6.v3_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsSessionTest {
    private final h2_2 scion = new h2_2();
    private final MultiplexedHandler sessions = new MultiplexedHandler(0, new v3_2(scion));

    private List<String> events() {
        List<String> out = new ArrayList<>();
        for (Object[] e : scion.H.events) {
            Bundle b = (Bundle) e[1];
            // A TreeMap orders the bundle keys, so, e.g., _aib always prints before _sid.
            out.add(e[0] + "" + new java.util.TreeMap<String, Object>() {{ for (String k : b.keySet()) put(k, b.get(k)); }});
        }
        return out;
    }

    @Test
    public void sessionStartLogsIdAndFlags() {
        // The session id is the start time in whole seconds: 5500 ms gives 5, 7000 gives 7 and
        // 9999 gives 9.
        sessions.startSession(true, 5500);
        assertEquals(5L, scion.H.properties.get("_sid"));
        assertEquals(5L, scion.z.G.value);
        assertEquals("[_s{_sid=5}]", events().toString());
        scion.y.values.put(g1_2.a0_2, true);
        scion.y.values.put(g1_2.d0, true);
        sessions.startSession(false, 7000);
        scion.z.L.value = "utm_source=x";
        sessions.startSession(true, 9999);
        assertEquals("[_s{_sid=5}, _s{_sid=7}, _s{_aib=1, _sid=9}, _ssr{_ffr=utm_source=x}]", events().toString());
        assertFalse(scion.z.C.b());
        scion.enabled = false;
        // With the stub disabled no fifth event is recorded, and z.F still holds 9999 from the
        // previous start.
        sessions.startSession(true, 20000);
        assertEquals(4, scion.H.events.size());
        assertEquals(9999, scion.z.F.value);
    }

    @Test
    public void foregroundStartsSessionOnlyAfterTimeout() {
        long t0 = 10_000_000L;
        sessions.onAppForeground(false, t0);
        sessions.onAppForeground(false, t0 + 60_000);
        assertEquals(t0 + 60_000, scion.z.F.value);
        assertEquals(1, scion.H.events.size());
        scion.y.values.put(g1_2.j0, true);
        // This gap is 1,800,001 ms past the last foreground time, one millisecond beyond
        // 1,800,000, so a new session event appears; the earlier 60,000 ms gap added none.
        sessions.onAppForeground(false, t0 + 60_000 + 1_800_001);
        assertEquals(2, scion.H.events.size());
        assertEquals(1, scion.p().restarts);
        scion.z.F.value = 0;
        sessions.checkForegroundSession();
        assertEquals(3, scion.H.events.size());
    }
}
