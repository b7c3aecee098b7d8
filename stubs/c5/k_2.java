package c5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK's overlay state: whether an overlay is open, its package name, its
 * owner, and the events it sends to the ad's script (kept in order in sent).
 */
public final class k_2 {
    public boolean a;
    public String b;
    public Object c;
    public final List<String> sent = new ArrayList<>();

    /** Sends an event with parameters. */
    public void d(String event, Map params) {
        sent.add(event + params);
    }

    /** Sends an event without parameters. */
    public void c(String event) {
        d(event, new HashMap());
    }
}
