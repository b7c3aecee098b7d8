package e6;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the measurement SDK's event logger: sends nothing; logged events (name and
 * parameters) are kept in order in events, user properties by name in properties.
 */
public final class c3_2 {
    public final List<Object[]> events = new ArrayList<>();
    public final Map<String, Object> properties = new HashMap<>();

    /** Sets a user property. */
    public void z(long timestamp, Object value, String origin, String name) {
        properties.put(name, value);
    }

    /** Logs an event. */
    public void p(long timestamp, Bundle params, String origin, String name) {
        events.add(new Object[] {name, params});
    }
}
