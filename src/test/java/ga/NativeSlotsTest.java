/*
 * Checks how EventLogger manages its native ad slots, which are static records and loading flags
 * keyed by the NAT_..._NAME strings. It covers when a load is refused and when an ad is loaded,
 * queued, shown into a frame, counted, reused or replaced. Ad configs are written to Config as
 * JSON, and loads complete through fills registered in AdClientRegistry once the main looper
 * idles.
 */
package ga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import adclient.AdClientRegistry;
import com.bratafen.heca.grand.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.in;
import config.Config;
import nativeads.AdRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeSlotsTest {
    /**
     * These are the four slot names that emptySlots resets; any other name, such as OTHER below,
     * matches no slot.
     */
    private static final String[] NAMES = {"NAT_MAIN_NAME", "NAT_CONNECT_NAME", "NAT_DISCON_NAME", "NAT_RESULT_NAME"};
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout frame = new FrameLayout(activity);

    @Before
    public void emptySlots() {
        for (String name : NAMES) {
            // Slots and flags are static, so each test starts with every slot destroyed and idle,
            // no queued show and no registered fills.
            EventLogger.destroyAd(name);
            EventLogger.setLoading(name, false);
        }
        // A queued show is held here until its load lands, so it is cleared to stop a show from an
        // earlier test firing here.
        EventLogger.pendingLoader = null;
        AdClientRegistry.instance.clientManager.fills.clear();
    }

    private static void entity(String key, String id, int shows) {
        // tanto_id is the key under which the fill is looked up; tanto_click is always 2 and
        // tanto_show varies.
        Config.putString(key, "{\"tanto_id\":\"" + id + "\",\"tanto_click\":2,\"tanto_show\":" + shows + "}");
    }

    private static void idle() {
        // Loads finish on the main looper, so nothing lands until this runs the queued tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queuedShowFillsTheFrameWhenTheLoadLandsAndDestroyEmptiesTheSlot() {
        entity("NAT_MAIN_ENTITY", "unit-main", 2);
        AdClientRegistry.instance.clientManager.fills.put("unit-main", new fi("Fast VPN", null, "Open", null));
        // With nothing loaded the show is queued: loading starts and the frame stays empty until
        // idle.
        EventLogger.showOrQueueAd(activity, frame, "NAT_MAIN_NAME");
        assertTrue(EventLogger.mainLoading);
        assertEquals(0, frame.getChildCount());
        idle();
        assertFalse(EventLogger.mainLoading);
        // When the load lands, the queued show runs, the pending loader is cleared and the frame
        // gets a NativeAdView.
        assertNull(EventLogger.pendingLoader);
        assertTrue(EventLogger.hasLoadedAd("NAT_MAIN_NAME"));
        NativeAdView view = (NativeAdView) frame.getChildAt(0);
        assertEquals("Fast VPN", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals("Open", ((TextView) view.findViewById(R.id.ad_call_to_action)).getText().toString());
        // Each show adds one to the per-slot show count, and each call-to-action click adds one to
        // TOTAL_CLK_COUNT.
        assertEquals(1, Config.getInt("tanto_NAT_MAIN_NAME_show", 0));
        view.findViewById(R.id.ad_call_to_action).performClick();
        assertEquals(1, Config.getInt("TOTAL_CLK_COUNT", 0));
        // A loaded ad is shown at once; body and icon are shown when the ad has them.
        entity("NAT_RESULT_ENTITY", "unit-result", 2);
        AdClientRegistry.instance.clientManager.fills.put("unit-result", new fi("H", "Body", "Go", new ColorDrawable(0xff00ff00)));
        // With no frame to fill, the result ad is only stored until the show call below.
        EventLogger.loadConfiguredAd("NAT_RESULT_NAME", null);
        idle();
        FrameLayout other = new FrameLayout(activity);
        EventLogger.showOrQueueAd(activity, other, "NAT_RESULT_NAME");
        assertSame(EventLogger.resultAd, EventLogger.currentAd);
        View shown = other.getChildAt(0);
        assertEquals("Body", ((TextView) shown.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ad_app_icon).getVisibility());
        in ad = (in) EventLogger.resultAd.nativeAd;
        // destroyAd destroys the ad object it holds and also empties the slot.
        EventLogger.destroyAd("NAT_RESULT_NAME");
        assertTrue(ad.destroyed);
        assertNull(EventLogger.resultAd);
    }

    @Test
    public void typeGateCapsEmptyIdAndExpiryDecideTheLoad() {
        entity("NAT_CONNECT_ENTITY", "unit-connect", 2);
        frame.setVisibility(View.VISIBLE);
        // Before TANTO_TYPE is set to 52 here, loading hides the frame and starts nothing.
        EventLogger.loadConfiguredAd("NAT_CONNECT_NAME", frame);
        assertEquals(View.GONE, frame.getVisibility());
        assertFalse(EventLogger.connectLoading);
        Config.putInt("TANTO_TYPE", 52);
        // At type 52 a total show count of 60 still blocks the load, and once the count is reset
        // an empty ad id blocks it too.
        Config.putInt("TOTAL_SHW_COUNT", 60);
        EventLogger.loadConfiguredAd("NAT_CONNECT_NAME", frame);
        assertFalse(EventLogger.connectLoading);
        Config.putInt("TOTAL_SHW_COUNT", 0);
        entity("NAT_CONNECT_ENTITY", "", 2);
        EventLogger.loadConfiguredAd("NAT_CONNECT_NAME", frame);
        assertFalse(EventLogger.connectLoading);
        Config.putString("NAT_DISCON_ENTITY", "{\"tanto_id\":\"x\"}");
        assertThrows(NullPointerException.class, () -> EventLogger.loadConfiguredAd("NAT_DISCON_NAME", frame));

        // A fresh ad is kept; one older than 50 minutes is destroyed and loaded again.
        entity("NAT_MAIN_ENTITY", "unit-main", 2);
        AdRecord fresh = new AdRecord("NAT_MAIN_NAME", System.currentTimeMillis());
        fresh.nativeAd = new in(new fi(null, null, null, null), null);
        EventLogger.mainAd = fresh;
        EventLogger.loadConfiguredAd("NAT_MAIN_NAME", frame);
        assertFalse(EventLogger.mainLoading);
        // Fifty minutes is 50 × 60 × 1000 = 3,000,000 ms, so a record stamped 3,000,001 ms ago is
        // just past the limit.
        AdRecord old = new AdRecord("NAT_MAIN_NAME", System.currentTimeMillis() - 3000001L);
        old.nativeAd = new in(new fi(null, null, null, null), null);
        EventLogger.mainAd = old;
        EventLogger.loadConfiguredAd("NAT_MAIN_NAME", frame);
        assertTrue(((in) old.nativeAd).destroyed);
        assertTrue(EventLogger.mainLoading);
        idle();
        assertNotSame(old, EventLogger.mainAd);
        assertTrue(EventLogger.hasLoadedAd("NAT_MAIN_NAME"));

        // Unknown names leave every slot alone.
        EventLogger.selectCurrentAd("NAT_MAIN_NAME");
        EventLogger.selectCurrentAd("OTHER");
        EventLogger.setLoading("OTHER", true);
        assertSame(EventLogger.mainAd, EventLogger.currentAd);
        assertFalse(EventLogger.hasLoadedAd("OTHER"));
        assertFalse(EventLogger.connectLoading || EventLogger.disconLoading || EventLogger.resultLoading);
    }
}
