package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.jl;

/**
 * Stand-in for the ads SDK's task that makes the remote native ad loader builder for an ad unit.
 */
public final class AdLoaderBuilderTask {
    private final AdClientRegistry.ClientManager clientManager;
    private final String adUnitId;

    public AdLoaderBuilderTask(AdClientRegistry.ClientManager clientManager, Context context, String adUnitId, jl adapterFactory) {
        this.clientManager = clientManager;
        this.adUnitId = adUnitId;
    }

    public Object execute(Context context, boolean remote) {
        return new AdLoaderBuilderClient(clientManager, adUnitId);
    }
}
