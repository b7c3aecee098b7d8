package adclient;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the ads SDK's wrapper that carries an AdListener to the remote loader.
 */
public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
