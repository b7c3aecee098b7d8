package y5;

import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK's ping reporter: sends nothing; each ping (its action and extra values)
 * is kept in pings.
 */
public final class g_2 {
    public final List<Map<String, Object>> pings = new ArrayList<>();

    public static void Z(g_2 reporter, Object params, String action, Pair... extras) {
        Map<String, Object> ping = new LinkedHashMap<>();
        ping.put("action", action);
        for (Pair extra : extras) {
            ping.put((String) extra.first, extra.second);
        }
        reporter.pings.add(ping);
    }
}
