package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the ads SDK's wrapper of a native-ad-loaded listener: hands the loaded ad on.
 */
public final class ii {
    public final int kind;
    private final NativeAd.OnNativeAdLoadedListener listener;

    public ii(int kind, NativeAd.OnNativeAdLoadedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void onLoaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
