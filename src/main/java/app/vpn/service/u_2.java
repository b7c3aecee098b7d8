package app.vpn.service;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-event store of one key: the identifiers and anonymous device id it was made with, and
 * the events added to it so far (c).
 */
public final class u_2 {
    public final h3.c_2 identifiers;
    public final String anonymousDeviceId;
    public final List<t2.f_2> c = new ArrayList<>();

    public u_2(h3.c_2 identifiers, String anonymousDeviceId) {
        this.identifiers = identifiers;
        this.anonymousDeviceId = anonymousDeviceId;
    }

    /**
     * Synchronized so adds from several threads are not lost; readers of c need the same lock.
     */
    public synchronized void a(t2.f_2 event) {
        c.add(event);
    }
}
