/*
 * Robolectric tests of AdUtils' five named ad slots: loading an ad, the conditions that block a
 * load or a show, the show and click counters kept in Config, and the per-slot helpers. A load
 * finishes only when the main looper is idled, so a test can see a slot pending before its ad
 * arrives. emptySlots() clears each slot's ad and pending flag before every test.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adcallback.AdCallbackListener;
import adslot.AdSlotState;
import com.google.ads.mediation.InterstitialShowCallback;
import com.google.android.gms.internal.ads.ck;
import config.Config;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private int finished;
    private final Function0<Unit> listener = () -> {
        finished++;
        return Unit.INSTANCE;
    };

    @Before
    public void emptySlots() {
        for (String name : new String[]{"LOADING_NAME", "INTER_NAME", "OUTER_NAME", "CONNECT_NAME", "DISCON_NAME"}) {
            AdUtils.clearAd(name);
            AdUtils.setPending(name, false);
        }
    }

    /**
     * Writes a slot's config entry: its ad unit id, plus click and show values of 2.
     */
    private static void entity(String key, String id) {
        Config.putString(key, "{\"tanto_id\":\"" + id + "\",\"tanto_click\":2,\"tanto_show\":2}");
    }

    /**
     * Returns a slot that is already loaded, with the given creation time, limits of 2, and the
     * same type 52 that the tests set TANTO_TYPE to.
     */
    private static AdSlotState loaded(String name, long createdAt) {
        AdSlotState state = new AdSlotState(name, createdAt);
        state.minType = 52;
        state.showLimit = 2;
        state.clickLimit = 2;
        state.loadedAd = new ck();
        return state;
    }

    @Test
    public void loadsShowsCountsAndClearsTheSlot() {
        Config.putInt("TANTO_TYPE", 52);
        entity("INTER_ENTITY", "unit-inter");
        // Loading sets interPending at once, and idling the looper delivers the ad and clears the
        // flag. Showing then calls the listener once, empties the slot, and raises both the slot's
        // show count and the total show count from 0 to 1.
        AdUtils.loadAdInfo("INTER_NAME");
        assertTrue(AdUtils.interPending);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdUtils.interPending);
        assertEquals("unit-inter", AdUtils.interAd.adUnitId);
        assertTrue(AdUtils.canShow("INTER_NAME"));
        AdUtils.showAd("INTER_NAME", activity, listener);
        assertEquals(1, finished);
        assertNull(AdUtils.interAd);
        assertEquals(1, Config.getInt("tanto_INTER_NAME_show", 0));
        assertEquals(1, Config.getInt("TOTAL_SHW_COUNT", 0));
    }

    @Test
    public void typeGatePendingLoadsAndFreshAdsStopALoad() {
        entity("CONNECT_ENTITY", "unit-connect");
        entity("LOADING_ENTITY", "unit-loading");
        entity("INTER_ENTITY", "unit-inter");
        // With TANTO_TYPE unset, INTER and LOADING start no load, while CONNECT does.
        AdUtils.loadAdInfo("INTER_NAME");
        AdUtils.loadAdInfo("LOADING_NAME");
        AdUtils.loadAdInfo("CONNECT_NAME");
        assertFalse(AdUtils.interPending || AdUtils.loadingPending);
        assertTrue(AdUtils.connectPending);
        Config.putInt("TANTO_TYPE", 52);
        // A second request while LOADING is pending is ignored, so unit-other is never used. Once
        // the ad has arrived, a further request starts no load and the ad is kept.
        AdUtils.loadAdInfo("LOADING_NAME");
        entity("LOADING_ENTITY", "unit-other");
        AdUtils.loadAdInfo("LOADING_NAME");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unit-loading", AdUtils.loadingAd.adUnitId);
        AdUtils.loadAdInfo("LOADING_NAME");
        assertFalse(AdUtils.loadingPending);
        assertEquals("unit-loading", AdUtils.loadingAd.adUnitId);
    }

    @Test
    public void capsAndEmptyIdsStopALoadAndExpiredAdsAreReloaded() {
        entity("DISCON_ENTITY", "unit-discon");
        // Three loads are blocked in turn: by a show count at the entry's 2, by a total click
        // count of 15, and by an empty id. The slot is still not pending after all three.
        Config.putInt("tanto_DISCON_NAME_show", 2);
        AdUtils.loadAdInfo("DISCON_NAME");
        Config.putInt("tanto_DISCON_NAME_show", 0);
        Config.putInt("TOTAL_CLK_COUNT", 15);
        AdUtils.loadAdInfo("DISCON_NAME");
        Config.putInt("TOTAL_CLK_COUNT", 0);
        entity("DISCON_ENTITY", "");
        AdUtils.loadAdInfo("DISCON_NAME");
        assertFalse(AdUtils.disconPending);
        // Created 3,000,001 ms ago, this ad counts as expired, so the next load drops it at once
        // and then fetches unit-new.
        AdSlotState old = loaded("DISCON_NAME", System.currentTimeMillis() - 3_000_001);
        AdUtils.disconAd = old;
        entity("DISCON_ENTITY", "unit-new");
        AdUtils.loadAdInfo("DISCON_NAME");
        assertNull(AdUtils.disconAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unit-new", AdUtils.disconAd.adUnitId);
    }

    @Test
    public void showAdFinishesAtOnceWhenItCannotShow() {
        // Each of these ends the listener at once and keeps the slot's ad: an empty slot, a loaded
        // ad before TANTO_TYPE is set, and a total show count of 60.
        AdUtils.showAd("OUTER_NAME", activity, listener);
        AdSlotState outer = loaded("OUTER_NAME", System.currentTimeMillis());
        AdUtils.outerAd = outer;
        AdUtils.showAd("OUTER_NAME", activity, listener);
        Config.putInt("TANTO_TYPE", 52);
        Config.putInt("TOTAL_SHW_COUNT", 60);
        AdUtils.showAd("OUTER_NAME", activity, listener);
        assertEquals(3, finished);
        assertSame(outer, AdUtils.outerAd);
        Config.putInt("TOTAL_SHW_COUNT", 0);
        // An expired ad also finishes at once, but it is removed and not counted as a show.
        AdUtils.outerAd = loaded("OUTER_NAME", System.currentTimeMillis() - 3_000_001);
        AdUtils.showAd("OUTER_NAME", activity, listener);
        assertEquals(4, finished);
        assertNull(AdUtils.outerAd);
        assertEquals(0, Config.getInt("TOTAL_SHW_COUNT", 0));
    }

    @Test
    public void clicksCountAndSlotHelpersKeepToTheirSlots() {
        new InterstitialShowCallback("INTER_NAME", listener).onAdClicked();
        assertEquals(1, Config.getInt("tanto_INTER_NAME_click", 0));
        // isWithinLimits takes a show limit and then a click limit, and fails once a count reaches
        // its limit. INTER's 1 click meets a click limit of 1, OUTER's 0 shows meet a show limit
        // of 0, and a total of 15 clicks blocks OUTER too.
        assertFalse(AdUtils.isWithinLimits("INTER_NAME", 5, 1));
        assertTrue(AdUtils.isWithinLimits("OUTER_NAME", 5, 1));
        assertFalse(AdUtils.isWithinLimits("OUTER_NAME", 0, 5));
        Config.putInt("TOTAL_CLK_COUNT", 15);
        assertFalse(AdUtils.isWithinLimits("OUTER_NAME", 5, 5));
        AdSlotState inter = loaded("INTER_NAME", System.currentTimeMillis());
        AdUtils.interAd = inter;
        AdUtils.selectCurrentAd("INTER_NAME");
        // An unknown name leaves currentAd unchanged. Clearing an unknown name clears currentAd
        // but leaves the named slot untouched.
        AdUtils.selectCurrentAd("OTHER_NAME");
        assertSame(inter, AdUtils.currentAd);
        AdUtils.clearAd("OTHER_NAME");
        assertNull(AdUtils.currentAd);
        assertSame(inter, AdUtils.interAd);
        // Setting a pending flag touches only its own slot, and a load failure clears only
        // interPending.
        AdUtils.setPending("INTER_NAME", true);
        assertFalse(AdUtils.outerPending);
        new AdCallbackListener(inter).onAdFailedToLoad("no fill");
        assertFalse(AdUtils.interPending);
    }
}
