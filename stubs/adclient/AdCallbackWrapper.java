package adclient;

import com.google.ads.mediation.InterstitialShowCallback;

/**
 * Stand-in for the ads SDK's wrapper that carries a show callback to the ad's remote side.
 */
public final class AdCallbackWrapper {
    public final InterstitialShowCallback callback;

    public AdCallbackWrapper(InterstitialShowCallback callback) {
        this.callback = callback;
    }
}
