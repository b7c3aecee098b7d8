package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the ads SDK's loaded native ad: its assets a and icon c; its first impression and
 * each click are reported to the ad listener of its load, and destroy marks it destroyed.
 */
public final class in extends NativeAd {
    public final fi a;
    public final hn c;
    private final AdListener listener;
    public boolean destroyed;
    private boolean impressed;

    public in(fi a, AdListener listener) {
        this.a = a;
        this.c = a.icon == null ? null : new hn(a.icon);
        this.listener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public void recordImpression() {
        if (listener != null && !impressed) {
            impressed = true;
            listener.onAdImpression();
        }
    }

    @Override
    public void performClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
