package app.vpn.service;

import java.util.HashMap;
import java.util.List;

/**
 * App events kept for later sending: the events of each key (a).
 */
public final class t {
    /**
     * A key has no entry until events are stored for it.
     */
    public final HashMap<t2.b_2, List<t2.f_2>> a = new HashMap<>();
}
