package adclient;

import com.google.ads.mediation.d_2;

/**
 * Stand-in for the ads SDK's wrapper that carries a show callback to the ad's remote side.
 */
public final class AdCallbackWrapper {
    public final d_2 callback;

    public AdCallbackWrapper(d_2 callback) {
        this.callback = callback;
    }
}
