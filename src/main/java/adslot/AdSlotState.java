package adslot;

import adload.AdLoader;

/**
 * One interstitial slot: its name, when it was made, the stored type it needs, its ad unit id and
 * caps, and the ad loaded for it.
 */
public final class AdSlotState {
    public final String name;
    /**
     * Set once, at construction.
     */
    public final long createdAt;
    public int minType;
    public String adUnitId = "";
    public int clickLimit;
    public int showLimit;
    /**
     * Null until the load callback stores an ad.
     */
    public AdLoader loadedAd;

    public AdSlotState(String name, long createdAt) {
        this.name = name;
        this.createdAt = createdAt;
    }
}
