package adloading;

import android.content.Context;
import android.os.RemoteException;

import adclient.IAdLoader;
import adlog.Logger2;
import adrequest.AdRequest;

/**
 * Stand-in for the ads SDK's native AdLoader: hands the request to its remote loader; a remote
 * failure is logged.
 */
public final class AdLoader {
    private final Context context;
    private final IAdLoader loader;

    public AdLoader(Context context, IAdLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        try {
            loader.loadAd(request);
        } catch (RemoteException e) {
            Logger2.logError("Failed to load ad.", e);
        }
    }
}
