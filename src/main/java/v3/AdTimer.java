package v3;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

import proxy.ConnState;

/**
 * A screen's link to the VPN service's state and traffic. register() hands the service's current
 * state to the listener at once, then every change the service publishes; traffic reaches it only
 * while start() has set a non-zero interval. The service side calls publishState and publishStats.
 */
public final class AdTimer {
    /**
     * Not synchronized: register, unregister and the publish calls must not run at the same time
     * on different threads.
     */
    private static final List<AdTimer> links = new ArrayList<>();
    private static ConnState serviceState = ConnState.Idle;

    public final boolean listenForDeath;
    private StatsListener listener;
    private long interval;

    public AdTimer(boolean listenForDeath) {
        this.listenForDeath = listenForDeath;
    }

    public void register(Context context, StatsListener listener) {
        if (this.listener != null) {
            // A link takes one listener; unregister first to register again.
            throw new IllegalStateException("already connected");
        }
        this.listener = listener;
        links.add(this);
        // A new link hears the last published state at once, Idle when nothing has been published
        // yet.
        listener.onStateInfo(new StateInfo(serviceState.ordinal()));
    }

    public void unregister(Context context) {
        StatsListener old = listener;
        links.remove(this);
        listener = null;
        // onStopped goes only to links made with listenForDeath, and only when a listener was set.
        if (old != null && listenForDeath) {
            old.onStopped();
        }
    }

    /** Sets how often traffic is reported, in milliseconds; 0 stops the reports. */
    public void start(long interval) {
        this.interval = interval;
    }

    /** The service's state change, with its message (null or empty when there is none). */
    public static void publishState(ConnState state, String message) {
        serviceState = state;
        // Iterates a copy, so a listener may register or unregister during the loop.
        for (AdTimer link : new ArrayList<>(links)) {
            link.listener.onStateChanged(state, message);
        }
    }

    /** The service's traffic rates for a profile (0 for the main one). */
    public static void publishStats(long profileId, NetStats stats) {
        for (AdTimer link : new ArrayList<>(links)) {
            // A link with interval 0 still hears state changes, just no traffic.
            if (link.interval > 0) {
                link.listener.onStats(profileId, stats);
            }
        }
    }

    /** The shortest interval a linked screen has set, 0 when none has. */
    public static long statsInterval() {
        long shortest = 0;
        for (AdTimer link : links) {
            // Example: intervals 0, 500 and 1000 give 500.
            if (link.interval > 0 && (shortest == 0 || link.interval < shortest)) {
                shortest = link.interval;
            }
        }
        return shortest;
    }
}
