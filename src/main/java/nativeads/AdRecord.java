package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One native ad slot: its name, when it was made, the stored type it needs, its ad unit id and
 * caps, and the native ad loaded for it.
 */
public final class AdRecord {
    public final String name;
    /**
     * The creation time, fixed for the record's life.
     */
    public final long loadTime;
    public int requiredType;
    /**
     * Empty until an ad unit id is assigned.
     */
    public String adUnitId = "";
    public int clickLimit;
    public int showLimit;
    /**
     * Null until an ad has loaded.
     */
    public NativeAd nativeAd;

    public AdRecord(String name, long loadTime) {
        this.name = name;
        this.loadTime = loadTime;
    }
}
