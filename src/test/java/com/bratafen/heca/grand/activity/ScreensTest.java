/*
 * Drives the app's screens through Robolectric and checks how taps, VPN permission answers,
 * published connection states and looper time move the user from screen to screen. Each test
 * builds activities with start, which records their controllers so close can tear them down. It
 * uses next to pull the expected launch from the application's queue of started activities.
 * Connection state lives in static fields of AppState, ConnectTimer, AdTimer and Config, so reset
 * restores them before every test. Timed progress is advanced with run, which idles the paused
 * main looper by whole seconds.
 */
package com.bratafen.heca.grand.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import config.AppFlags;
import config.Config;
import databinding.*;
import proxy.ConnState;
import state.AppState;
import state.ConnectTimer;
import t3.ScreenId;
import v3.AdTimer;
import v3.NetStats;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Controllers of every activity built through start, in build order; close drives each one
     * through pause, stop and destroy so their teardown code runs.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Before
    public void reset() {
        // These fields are static, so without this reset a Connected state or a pending timer from
        // an earlier test could change what a tap does here.
        AdTimer.publishState(ConnState.Idle, null);
        // A null prepare result makes VpnService.prepare return null, its answer for permission
        // already granted, so connecting does not ask first.
        ShadowVpnService.setPrepareResult(null);
        AppState.connState = ConnState.Idle;
        AppState.screenCode = 0;
        AppState.connected = AppState.restartPending = false;
        AppState.timer = ConnectTimer.timer = null;
        // A host, password and port are stored so a connect attempt has a service to point at.
        Config.putString("TANTO_SERVICE_HOST", "127.0.0.1");
        Config.putString("TANTO_SERVICE_PASS", "pw");
        Config.putInt("TANTO_SERVICE_PORT", 8388);
    }

    @After
    public void close() {
        for (ActivityController<?> c : open) {
            c.pause().stop().destroy();
        }
        // Clearing lets a test call close itself, as connectFlow and disconnectFlows do, without
        // the @After call destroying the same activities again.
        open.clear();
    }

    private static boolean closeSent() {
        // True when any broadcast sent so far has the shadowsocks CLOSE action; the list keeps
        // growing, so disconnectFlows clears it before checking a second stop.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "com.github.shadowsocks.CLOSE".equals(i.getAction()));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        open.add(c);
        return c.get();
    }

    private static Intent next(Class<?> type) {
        Intent i;
        do {
            // getNextStartedActivity removes each intent it returns, so launches of other classes
            // are skipped and lost; the null check fails the test instead of looping once the
            // queue is empty.
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no " + type.getSimpleName(), i);
        } while (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName()));
        return i;
    }

    private static void run(int seconds) {
        // Moves the paused main looper's clock forward by this many seconds and runs each task
        // that falls due; run(0) only runs tasks already posted.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** progress to 100%, then the main screen (or only finishing without launchMain). */
    @Test
    public void loadingShowsProgressThenMain() {
        ActivityLoading loading = start(ActivityLoading.class, null);
        // The progress text is checked after one second and must read 100% by four seconds in all,
        // by which time ActivityMain has been launched.
        run(1);
        assertTrue(text(((LoadingLayoutBinding) loading.getBinding()).loadingTxt).matches("\\d+%"));
        run(3);
        assertEquals("100%", text(((LoadingLayoutBinding) loading.getBinding()).loadingTxt));
        next(ActivityMain.class);
        assertTrue(loading.isFinishing());
        // The flag is set back to true before the asserts, so a failing assert cannot leave
        // launchMain off for later tests.
        AppFlags.launchMain = false;
        ActivityLoading alone = start(ActivityLoading.class, null);
        run(4);
        AppFlags.launchMain = true;
        assertTrue(alone.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** refused permission, then granted: Connecting, then ActivityCon, ActivityDis, ActivityResult 3000; leaving them keeps the service. */
    @Test
    public void connectFlow() {
        // A non-null prepare result means the system would ask for VPN permission, so the first
        // tap must start that request for a result.
        ShadowVpnService.setPrepareResult(new Intent("prepare"));
        ActivityMain main = start(ActivityMain.class, null);
        MainLayoutBinding b = main.getBinding();
        b.mainBtn.performClick();
        assertEquals(316, AppState.screenCode);
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals(main.getString(com.bratafen.heca.grand.R.string.vpn_permission), ShadowToast.getTextOfLatestToast());
        assertEquals("Idle", text(b.mainState));
        ShadowVpnService.setPrepareResult(null);
        b.mainBtn.performClick();
        run(0);
        assertEquals("Connecting", text(b.mainState));
        // Publishing Connected is what launches ActivityCon; the test takes that intent from the
        // queue and builds the activity from it, as the system would.
        AdTimer.publishState(ConnState.Connected, null);
        ActivityCon con = start(ActivityCon.class, next(ActivityCon.class));
        run(12);
        assertTrue(text(((ConBinding) con.getBinding()).connectText).matches("Scanning servers \\d+%"));
        // After about twelve seconds ActivityCon hands on to ActivityDis, which shows Connect as
        // its title in this flow.
        ActivityDis dis = start(ActivityDis.class, next(ActivityDis.class));
        assertEquals("Connect", text(((DisBinding) dis.getBinding()).titleText));
        run(12);
        assertEquals(3000, next(ActivityResult.class).getIntExtra("TANTO_RESULT_OKAY", 0));
        // Leaving the progress screens after a connect must not broadcast CLOSE, so the service
        // keeps running.
        close();
        assertFalse(closeSent());
    }

    /** disconnect below type 52 waits, stops and opens the result with 5000; at 52 it goes through flow 317, whose progress screen stops the service when left. */
    @Test
    public void disconnectFlows() {
        // Connected is published before the main screen starts, so the tap is taken as a
        // disconnect.
        AdTimer.publishState(ConnState.Connected, null);
        ActivityMain main = start(ActivityMain.class, null);
        main.getBinding().mainBtn.performClick();
        assertEquals("Stopping", text(main.getBinding().mainState));
        assertNotNull(ConnectTimer.timer);
        // Eleven seconds let the stop timer run out; the result screen then opens with 5000, the
        // value resultScreen shows as Disconnected, and CLOSE has been sent.
        run(11);
        assertEquals(5000, next(ActivityResult.class).getIntExtra("TANTO_RESULT_OKAY", 0));
        assertTrue(closeSent());
        // Type 52 applies only to this tap and is set back to 50 right after; with it the
        // disconnect goes through screen code 317 instead of waiting.
        Config.putInt("TANTO_TYPE", 52);
        main.getBinding().mainBtn.performClick();
        Config.putInt("TANTO_TYPE", 50);
        assertEquals(317, AppState.screenCode);
        start(ActivityCon.class, next(ActivityCon.class));
        // Broadcasts from the first disconnect are cleared, so only a CLOSE sent when these
        // screens are left can pass the last check.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        close();
        assertTrue(closeSent());
    }

    /** the speed check connects when not running, else goes to the progress screens; ActivityDis then opens ActivitySpy. */
    @Test
    public void speedCheck() {
        ActivityMain main = start(ActivityMain.class, null);
        // With nothing running, the speed item starts a connect and records screen code 318.
        main.getBinding().speedItemLayout.performClick();
        run(0);
        assertEquals(318, AppState.screenCode);
        assertEquals("Connecting", text(main.getBinding().mainState));
        AdTimer.publishState(ConnState.Connected, null);
        next(ActivityCon.class);
        main.getBinding().speedItemLayout.performClick();
        next(ActivityCon.class);
        // No intent is passed here, so the Speed test title and the later ActivitySpy launch
        // follow from state left by the speed taps, not from extras.
        ActivityDis dis = start(ActivityDis.class, null);
        assertEquals("Speed test", text(((DisBinding) dis.getBinding()).titleText));
        run(12);
        next(ActivitySpy.class);
    }

    /** the saved list is shown (empty store: empty list); a choice is stored and returns OK; main then connects. */
    @Test
    public void routeChoice() {
        ActivityRoute empty = start(ActivityRoute.class, null);
        assertNull(((RouteBinding) empty.getBinding()).routeList.getAdapter());
        // The saved list holds two services; the second has start 2000 and end 2010.
        Config.putString("TANTO_SERVICE_ENTITY", "{\"service_list\":[{\"id\":1,\"type\":1,\"host\":\"a.example\",\"pass\":\"p1\",\"pri\":\"k1\",\"start\":1000,\"end\":1010},"
                + "{\"id\":2,\"type\":2,\"host\":\"b.example\",\"pass\":\"p2\",\"pri\":\"k2\",\"start\":2000,\"end\":2010}]}");
        ActivityRoute route = start(ActivityRoute.class, null);
        RecyclerView list = ((RouteBinding) route.getBinding()).routeList;
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView only creates child views during layout, so it is measured and laid out by
        // hand before the second row can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 1000);
        list.getChildAt(1).performClick();
        assertEquals("b.example", Config.getString("TANTO_SERVICE_HOST"));
        // Only the thousands digit is checked: the chosen entry's start is 2000, and any port from
        // 2000 to 2999 passes.
        assertEquals(2, Config.getInt("TANTO_SERVICE_PORT", 0) / 1000);
        assertEquals(Activity.RESULT_OK, shadowOf(route).getResultCode());
        assertTrue(route.isFinishing());
        ActivityMain main = start(ActivityMain.class, null);
        // The service selector opens ActivityRoute for a result; answering RESULT_OK makes the
        // main screen start a connect with code 316.
        main.getBinding().mainSelectService.performClick();
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ActivityRoute.class.getName(), ask.getComponent().getClassName());
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        run(0);
        assertEquals(316, AppState.screenCode);
        assertEquals("Connecting", text(main.getBinding().mainState));
    }

    /** state text by TANTO_RESULT_OKAY, back finishes, the toggle disconnects through flow 318 when connected. */
    @Test
    public void resultScreen() {
        ActivityResult ok = start(ActivityResult.class, new Intent().putExtra("TANTO_RESULT_OKAY", 3000));
        assertEquals("Connected", text(((ResultLayoutBinding) ok.getBinding()).resultTextState));
        ActivityResult off = start(ActivityResult.class, new Intent().putExtra("TANTO_RESULT_OKAY", 5000));
        assertEquals("Disconnected", text(((ResultLayoutBinding) off.getBinding()).resultTextState));
        off.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(off.isFinishing());
        AppState.connected = true;
        ((ResultLayoutBinding) ok.getBinding()).speedItemLayout.performClick();
        assertEquals(318, AppState.screenCode);
        next(ActivityCon.class);
        assertTrue(ok.isFinishing());
    }

    /** speeds only while Connected, pulse only from type 52, a pending interstitial once on Connected, back finishes, restart once. */
    @Test
    public void speedResultScreen() {
        AppState.restartPending = true;
        ActivitySpy low = start(ActivitySpy.class, null);
        assertFalse(AppState.restartPending);
        assertEquals(View.GONE, ((SpyLayoutBinding) low.getBinding()).pulseView.getVisibility());
        Config.putInt("TANTO_TYPE", 52);
        ActivitySpy spy = start(ActivitySpy.class, null);
        Config.putInt("TANTO_TYPE", 50);
        SpyLayoutBinding b = (SpyLayoutBinding) spy.getBinding();
        assertEquals(View.VISIBLE, b.pulseView.getVisibility());
        AdTimer.publishStats(0, new NetStats(1536, 1536));
        assertEquals("0 B/s", text(b.downText));
        // Tapping the pulse before Connected marks an interstitial as pending; publishing
        // Connected clears the mark and launches ActivityCon.
        b.pulseView.performClick();
        assertTrue(spy.interstitialPending);
        AdTimer.publishState(ConnState.Connected, null);
        assertFalse(spy.interstitialPending);
        next(ActivityCon.class);
        // Once Connected, the same 1536 reads 1.54 kB/s: 1536 / 1000 = 1.536, rounded to two
        // places, so kB here means 1000 bytes (1024 would give 1.50). Both NetStats values are
        // equal, so this does not show which argument is the download.
        AdTimer.publishStats(0, new NetStats(1536, 1536));
        assertEquals("1.54 kB/s", text(b.downText));
        ((SpyLayoutBinding) low.getBinding()).clickView.performClick();
        assertTrue(low.isFinishing());
    }

    /** the status screens bind their layouts, set their ids and show their model's count. */
    @Test
    public void statusScreens() {
        ActivityConnectting c = start(ActivityConnectting.class, null);
        ((MutableLiveData) ((com.bratafen.heca.grand.module.ModelConing) c.viewModel.getValue()).statusData).setValue(42);
        assertEquals("Scanning servers 42%", text(((ConnectingBinding) c.getBinding()).connectText));
        ActivityDiscon d = start(ActivityDiscon.class, null);
        ((MutableLiveData) ((com.bratafen.heca.grand.module.ModelDiscon) d.viewModel.getValue()).statusData).setValue(7);
        assertEquals("Scanning servers 7%", text(((DisBinding) d.getBinding()).connectText));
        ActivityDiss s = start(ActivityDiss.class, null);
        ((MutableLiveData) ((com.bratafen.heca.grand.module.ModelDiss) s.viewModel.getValue()).statusData).setValue(9);
        assertEquals("Scanning servers 9%", text(((DissBinding) s.getBinding()).connectText));
        assertEquals(ScreenId.DISS, s.getScreen());
        assertEquals(ScreenId.SPEED, start(ActivitySpeed.class, null).getScreen());
        assertEquals(ScreenId.GOTO_RESULT, start(ActivityGotoResult.class, null).getScreen());
    }
}
