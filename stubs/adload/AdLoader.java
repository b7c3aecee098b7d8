package adload;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallback.AdCallbackListener;
import adrequest.AdRequest;

import com.google.android.gms.internal.ads.ck;

/**
 * Stand-in for the ads SDK's interstitial ad, with no network: a load with a non-empty ad unit id
 * hands a loaded ad to the listener on the main thread, an empty id fails.
 */
public abstract class AdLoader {
    public static void load(Context context, String adUnitId, AdRequest request, AdCallbackListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad("Invalid ad unit ID.");
            } else {
                listener.onAdLoaded(new ck());
            }
        });
    }

    public abstract void show(Activity activity);
}
