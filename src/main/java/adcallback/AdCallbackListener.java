/*
 * Takes the load result for one interstitial slot. On success the ad is stored in the slot, and
 * the slot is published in the AdUtils field that matches its name. On success or failure, the
 * slot's pending flag in AdUtils is then cleared.
 */
package adcallback;

import app.ads.util.AdUtils;

import adload.AdLoader;

import adslot.AdSlotState;

/**
 * The interstitial load callback: a loaded ad is stored in its slot; either way the slot's load
 * is no longer pending.
 */
public final class AdCallbackListener {
    private final AdSlotState adState;

    public AdCallbackListener(AdSlotState adState) {
        this.adState = adState;
    }

    public void onAdLoaded(AdLoader ad) {
        adState.loadedAd = ad;
        // A name other than these five still keeps the ad on the slot object, but publishes the
        // slot in no AdUtils field.
        switch (adState.name) {
            case "LOADING_NAME":
                AdUtils.loadingAd = adState;
                break;
            case "INTER_NAME":
                AdUtils.interAd = adState;
                break;
            case "OUTER_NAME":
                AdUtils.outerAd = adState;
                break;
            case "CONNECT_NAME":
                AdUtils.connectAd = adState;
                break;
            case "DISCON_NAME":
                AdUtils.disconAd = adState;
                break;
        }
        AdUtils.setPending(adState.name, false);
    }

    public void onAdFailedToLoad(String error) {
        AdUtils.setPending(adState.name, false);
    }
}
