package v3;

import proxy.ConnState;

/**
 * A screen's callbacks from the VPN service: its state when the screen connects, each state change
 * with its message, its traffic, and the link's end.
 */
public interface StatsListener {
    void onStateInfo(StateInfo info);

    void onStateChanged(ConnState state, String message);

    /**
     * profileId is 0 for the main profile; rates are bytes per second.
     */
    void onStats(long profileId, NetStats stats);

    void onStopped();

    void onBusy();

    void onIdle();
}
