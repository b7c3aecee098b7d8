package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the ads SDK's native ad: it can be destroyed, and the ad view records its
 * impression and clicks on it.
 */
public abstract class NativeAd {
    public abstract void destroy();

    public abstract void recordImpression();

    public abstract void performClick();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
