package components;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import ga.EventLogger;
import nativeads.AdRecord;
import pendingads.PendingAdLoader;

/**
 * Callbacks by type: 0 is a component factory that yields its fixed value; 23 is the native ad
 * load callback of a slot, which stores the ad in the slot, ends its load and shows the queued
 * show of that slot.
 */
public final class IndexedCallback implements ComponentFactory, NativeAd.OnNativeAdLoadedListener {
    public final int type;
    public final Object value;

    public IndexedCallback(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Every call returns the same value object, whatever the container holds.
        return value;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // value must be an AdRecord, or the cast throws ClassCastException.
        AdRecord record = (AdRecord) value;
        record.nativeAd = ad;
        // A name outside these four sets no global slot, but the record still gets the ad and
        // loading still ends below.
        switch (record.name) {
            case "NAT_MAIN_NAME":
                EventLogger.mainAd = record;
                break;
            case "NAT_CONNECT_NAME":
                EventLogger.connectAd = record;
                break;
            case "NAT_DISCON_NAME":
                EventLogger.disconAd = record;
                break;
            case "NAT_RESULT_NAME":
                EventLogger.resultAd = record;
                break;
        }
        // Loading ends before any queued show runs, so that show never sees the slot as still
        // loading.
        EventLogger.setLoading(record.name, false);
        PendingAdLoader pending = EventLogger.pendingLoader;
        if (pending != null && pending.name.equals(record.name)) {
            // Cleared before show(), so a show that queues a new loader is not wiped, and a later
            // load of this slot cannot show it twice.
            EventLogger.pendingLoader = null;
            pending.show();
        }
    }
}
