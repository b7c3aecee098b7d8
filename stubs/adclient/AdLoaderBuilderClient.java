package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.in;

/**
 * Stand-in for the ads SDK's remote native ad loader builder, with no network: the loader it
 * builds hands a native ad with the ad unit's assets to the native listener on the main thread
 * (an empty ad unit id fails to the ad listener).
 */
public final class AdLoaderBuilderClient {
    private final AdClientRegistry.ClientManager clientManager;
    private final String adUnitId;
    private ii nativeListener;
    private AdListenerWrapper adListener;

    AdLoaderBuilderClient(AdClientRegistry.ClientManager clientManager, String adUnitId) {
        this.clientManager = clientManager;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(ii listener) throws RemoteException {
        nativeListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public IAdLoader build() throws RemoteException {
        ii loaded = nativeListener;
        AdListenerWrapper events = adListener;
        return request -> new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (events != null) {
                    events.listener.onAdFailedToLoad("Invalid ad unit ID.");
                }
            } else if (loaded != null) {
                fi assets = clientManager.fills.get(adUnitId);
                loaded.onLoaded(new in(assets != null ? assets : new fi(null, null, null, null),
                        events != null ? events.listener : null));
            }
        });
    }
}
