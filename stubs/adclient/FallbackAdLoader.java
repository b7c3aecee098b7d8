package adclient;

import adlog.Logger2;
import adrequest.AdRequest;

/**
 * Stand-in for the ads SDK's fallback loader: it can load nothing, so a request is only logged.
 */
public final class FallbackAdLoader implements IAdLoader {
    public final FallbackAdLoaderBuilder builder;

    public FallbackAdLoader(FallbackAdLoaderBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void loadAd(AdRequest request) {
        Logger2.error("No ad loader: the ad request is dropped.");
    }
}
