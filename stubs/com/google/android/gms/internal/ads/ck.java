package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.AdCallbackWrapper;
import adclient.IAdCallback;
import adload.AdLoader;

/**
 * Stand-in for the ads SDK's loaded interstitial: its remote side c takes the show callback, and
 * showing calls it (shown, then dismissed).
 */
public final class ck extends AdLoader {
    private AdCallbackWrapper callback;

    public final IAdCallback c = wrapper -> this.callback = wrapper;

    @Override
    public void show(Activity activity) {
        if (callback != null) {
            callback.callback.onAdShowedFullScreenContent();
            callback.callback.onAdDismissedFullScreenContent();
        }
    }
}
