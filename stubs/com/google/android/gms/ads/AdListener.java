package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdListener: the load failure, impression and click events of an ad.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(String error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
