/*
 * One object serves many unrelated callback and writer roles: a constructor sets kind and stores
 * that role's single collaborator in target, and each method casts target to the type it needs. A
 * caller must therefore only call methods that fit the constructor it used; a mismatched pairing
 * fails at runtime on the cast or on a null target. The roles shown are a protobuf field writer
 * over a q_2 output, session start logic over a v3_2, menu and toolbar callbacks, and a
 * CountDownLatch released when a task finishes. The others are work tag and progress loaders over
 * a RoomDatabase, a lock-guarded map from keys to event stores, and a per-priority scheduling
 * config factory.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.datastore.preferences.protobuf.q_2;
import androidx.emoji2.text.EmojiCompat;

import androidx.appcompat.view.menu.MenuPresenter;

import com.google.android.gms.internal.ads.dv0;
import com.google.android.gms.internal.ads.se;
import com.google.android.gms.internal.ads.u01;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import adlog.Logger2;

import androidx.core.provider.FontsContractCompat;

import e6.c3_2;
import e6.g1_2;
import e6.h2_2;
import e6.v3_2;
import e6.x1;

import f0.m_2;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;
import adclient.SettingsHolder;
import adservices.AppContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import n0.k1_2;
import n0.l1_2;
import n0.m1_2;

import androidx.room.RoomDatabase;

import app.vpn.service.StateNotifierKt;

import androidx.collection.ArrayMap;

import q5.j_2;
import androidx.room.util.CursorUtil;
import androidx.work.Data;
import androidx.appcompat.view.menu.MenuAccess;

import s2.v_2;

import androidx.room.RoomSQLiteQuery;
import app.vpn.service.t;
import app.vpn.service.u_2;

public final class MultiplexedHandler implements MenuPresenter.Callback, MenuBuilder.Callback, m_2, EmojiCompat.MetadataRepoLoader, l4.b_2, u01, j_2, com.google.android.gms.tasks.Continuation, r7.a_2, com.google.android.gms.tasks.OnCanceledListener, com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnFailureListener {
    public static volatile MultiplexedHandler instance;

    /**
     * Role tag set by every constructor; the int constructor switches on it to decide what target
     * starts as.
     */
    public int kind;
    /**
     * The role's collaborator, whose runtime type must match the casts in whichever methods get
     * called; it stays null for kind 26 from the int constructor and for the SwipeDismissBehavior
     * constructor.
     */
    public Object target;

    /**
     * Kinds 12 and 19 get the empty HashMap the store methods expect, 27 gets the latch the task
     * listeners count down, 26 leaves target null, and every other kind, including 7 and 8, gets
     * an empty HashSet.
     */
    public MultiplexedHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                // API 30 and up gets m1_2, API 29 gets l1_2, and anything older gets k1_2.
                this.target = Build.VERSION.SDK_INT >= 30 ? new m1_2() : Build.VERSION.SDK_INT >= 29 ? new l1_2() : new k1_2();
                return;
            case 12:
            case 19:
                this.target = new HashMap();
                return;
            case 26:
                return;
            case 27:
                // With a count of one, whichever of onSuccess, onFailure or onCanceled runs first
                // releases any waiter; later countDown calls have no effect once the count is
                // zero.
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Stores the application context rather than the one passed in, so a shorter-lived context
     * such as an activity is not retained here.
     */
    public MultiplexedHandler(Context context) {
        this.kind = 8;
        this.target = context.getApplicationContext();
    }

    /**
     * Configures the behavior instead of storing it, so target stays null. Each
     * Math.min(Math.max(0, x), 1) clamps x to the range 0 to 1, so 0.1 and 0.6 pass through
     * unchanged, and the getClass() call throws NullPointerException for a null argument.
     */
    public MultiplexedHandler(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 24;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * The argument is ignored; the result is the kind-27 latch handler.
     */
    public MultiplexedHandler(d.a_2 c) {
        this(27);
    }

    /**
     * The caller supplies the collaborator directly, and it must be the type the intended methods
     * cast to, such as a RoomDatabase for the tag and progress loaders or a HashMap for the store
     * methods.
     */
    public MultiplexedHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Links writer and output both ways: output.c is set to this writer, and writeGroup passes
     * output.c on when writing a nested message.
     */
    public MultiplexedHandler(q_2 output) {
        this.kind = 7;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.c = this;
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((q_2) this.target).G(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.ByteString value) throws IOException {
        ((q_2) this.target).I(fieldNumber, value);
    }

    /**
     * Sends the raw IEEE-754 bits through the same fixed64 call as writeFixed64;
     * doubleToRawLongBits keeps NaN payloads as they are.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        ((q_2) this.target).getClass();
        ((q_2) this.target).M(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Shares O with writeInt32, so an enum number is written like any int32.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((q_2) this.target).O(fieldNumber, value);
    }

    /**
     * writeSFixed32 uses this same K call, since both pass the 32 bits unchanged.
     */
    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((q_2) this.target).K(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((q_2) this.target).M(fieldNumber, value);
    }

    /**
     * Uses the same bit-copy approach as writeDouble, routed through the fixed32 call K.
     */
    public final void writeFloat(int fieldNumber, float value) throws IOException {
        q_2 output = (q_2) this.target;
        output.getClass();
        output.K(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, androidx.datastore.preferences.protobuf.k1_2 schema, Object obj) throws IOException {
        q_2 output = (q_2) this.target;
        androidx.datastore.preferences.protobuf.AbstractMessageLite message = (androidx.datastore.preferences.protobuf.AbstractMessageLite) obj;
        // start-group and end-group tags around the message
        output.U(fieldNumber, 3);
        // The message body goes through schema.e with output.c, the writer linked in the
        // constructor, so its fields come back through this class's methods.
        schema.e(message, output.c);
        output.U(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((q_2) this.target).O(fieldNumber, value);
    }

    /**
     * Int64, zigzagged SInt64 and UInt64 values all go through X.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((q_2) this.target).X(fieldNumber, value);
    }

    /**
     * Hands the whole message and its schema to Q in one call instead of framing it here the way
     * writeGroup does.
     */
    public final void writeMessage(int fieldNumber, androidx.datastore.preferences.protobuf.k1_2 schema, Object obj) throws IOException {
        ((q_2) this.target).Q(fieldNumber, (androidx.datastore.preferences.protobuf.AbstractMessageLite) obj, schema);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((q_2) this.target).K(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((q_2) this.target).M(fieldNumber, value);
    }

    /**
     * Worked zigzag values: 0 maps to 0, -1 to 1, 1 to 2 and -2 to 3, because value >> 31 is all
     * ones for negatives and zero otherwise.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // zigzag encoding
        ((q_2) this.target).V(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * The same mapping in 64 bits, using value >> 63 as the sign mask; for example, -3 becomes 5.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        // zigzag encoding
        ((q_2) this.target).X(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * Passes the bits unchanged to V, the same call writeSInt32 uses after zigzag; writeInt32 and
     * writeEnum use O instead.
     */
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((q_2) this.target).V(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((q_2) this.target).X(fieldNumber, value);
    }

    /**
     * Requires a v3_2 target. When config.r accepts the current wall-clock time, it sets flag C
     * and then starts a session, marked not in background, only if this process reports
     * IMPORTANCE_FOREGROUND.
     */
    public final void checkForegroundSession() {
        ((v3_2) this.target).e();
        x1 config = ((h2_2) ((v3_2) this.target).a).z;
        h2_2.g(config);
        ((h2_2) ((v3_2) this.target).a).F.getClass();
        if (config.r(System.currentTimeMillis())) {
            x1 config2 = ((h2_2) ((v3_2) this.target).a).z;
            h2_2.g(config2);
            // C is set before the foreground test, so it stays set when no session starts;
            // startSession clears it once it gets past its d() check.
            config2.C.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the passed object in place with this process's state.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                e6.o1_2 log = ((h2_2) ((v3_2) this.target).a).A;
                h2_2.j(log);
                log.F.a("Detected application was in foreground");
                ((h2_2) ((v3_2) this.target).a).F.getClass();
                startSession(false, System.currentTimeMillis());
            }
        }
    }

    /**
     * Requires a c5.k_2 target. A non-empty event.b is first copied into overlay.b unless flag
     * se.o9 is on, and then the code picks one callback. Codes 8160 to 8162 report a failed open
     * with the code as the error string; 8152, 8153 and 8155 report opened, clicked and close;
     * 8157 clears overlay state; other codes do nothing more.
     */
    public final void onOverlayEvent(dv0 event) {
        c5.k_2 overlay = (c5.k_2) this.target;
        overlay.getClass();
        if (!TextUtils.isEmpty(event.b)) {
            if (!((Boolean) SettingsHolder.instance.flags.get(se.o9)).booleanValue()) {
                overlay.b = event.b;
            }
        }
        int code = event.a;
        if (code == 8161 || code == 8160 || code == 8162) {
            HashMap hashMap = new HashMap();
            hashMap.put("error", String.valueOf(event.a));
            overlay.d("onLMDOverlayFailedToOpen", hashMap);
            return;
        }
        if (code == 8152) {
            overlay.c("onLMDOverlayOpened");
            return;
        }
        if (code == 8153) {
            overlay.c("onLMDOverlayClicked");
        } else if (code == 8155) {
            overlay.c("onLMDOverlayClose");
        } else if (code == 8157) {
            // Runs after the b update at the top, so an 8157 event clears b even when it carried a
            // new value.
            overlay.b = null;
            overlay.c = null;
            overlay.a = false;
        }
    }

    /**
     * Requires a v3_2 target; e() and l() run before any config is read.
     */
    public final void onAppForeground(boolean inBackground, long timestamp) {
        ((v3_2) this.target).e();
        ((v3_2) this.target).l();
        x1 config = ((h2_2) ((v3_2) this.target).a).z;
        h2_2.g(config);
        if (config.r(timestamp)) {
            x1 config2 = ((h2_2) ((v3_2) this.target).a).z;
            h2_2.g(config2);
            config2.C.a(true);
            q9_2.c();
            if (((h2_2) ((v3_2) this.target).a).y.o(null, g1_2.j0)) {
                ((h2_2) ((v3_2) this.target).a).p().o();
            }
        }
        x1 config3 = ((h2_2) ((v3_2) this.target).a).z;
        h2_2.g(config3);
        // Written whether or not a session follows; startSession writes the same timestamp to F
        // again.
        config3.F.c(timestamp);
        x1 config4 = ((h2_2) ((v3_2) this.target).a).z;
        h2_2.g(config4);
        // Flag C is set by the r branch above or by checkForegroundSession, and startSession
        // clears it.
        if (config4.C.b()) {
            startSession(inBackground, timestamp);
        }
    }

    /**
     * Returns before writing anything when a.d() is false. Otherwise it records the timestamp,
     * sets the _sid property, stores the id in config.G, clears flag C and logs an _s event. An
     * _ssr event follows only when feature d0 is on and config.L holds a non-empty value.
     */
    public final void startSession(boolean inBackground, long timestamp) {
        ((v3_2) this.target).e();
        if (!((h2_2) ((v3_2) this.target).a).d()) {
            return;
        }
        x1 config = ((h2_2) ((v3_2) this.target).a).z;
        h2_2.g(config);
        config.F.c(timestamp);
        ((h2_2) ((v3_2) this.target).a).F.getClass();
        Long elapsed = Long.valueOf(SystemClock.elapsedRealtime());
        e6.o1_2 log = ((h2_2) ((v3_2) this.target).a).A;
        h2_2.j(log);
        log.F.b(elapsed, "Session started, time");
        // The session id is timestamp / 1000 by integer division, so 123456789 becomes 123456; the
        // same value goes to the _sid property, to config.G and to the _s bundle.
        Long sessionId = Long.valueOf(timestamp / 1000);
        c3_2 events = ((h2_2) ((v3_2) this.target).a).H;
        h2_2.i(events);
        events.z(timestamp, sessionId, "auto", "_sid");
        x1 config2 = ((h2_2) ((v3_2) this.target).a).z;
        h2_2.g(config2);
        config2.G.c(sessionId.longValue());
        x1 config3 = ((h2_2) ((v3_2) this.target).a).z;
        h2_2.g(config3);
        config3.C.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        // _aib is added only when feature a0_2 is on and the caller passed inBackground;
        // checkForegroundSession always passes false.
        if (((h2_2) ((v3_2) this.target).a).y.o(null, g1_2.a0_2) && inBackground) {
            bundle.putLong("_aib", 1);
        }
        c3_2 events2 = ((h2_2) ((v3_2) this.target).a).H;
        h2_2.i(events2);
        events2.p(timestamp, bundle, "auto", "_s");
        ((o7_2) n7_2.b.a.a()).getClass();
        if (((h2_2) ((v3_2) this.target).a).y.o(null, g1_2.d0)) {
            x1 config4 = ((h2_2) ((v3_2) this.target).a).z;
            h2_2.g(config4);
            String referrer = config4.L.a();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                c3_2 events3 = ((h2_2) ((v3_2) this.target).a).H;
                h2_2.i(events3);
                events3.p(timestamp, bundle2, "auto", "_ssr");
            }
        }
    }

    @Override
    public final void load(EmojiCompat.MetadataRepoLoaderCallback loader) {
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        // Builds a pool of at most one thread with no core threads and an unbounded queue. With
        // zero core threads, execute still starts one worker when none is running, and an idle
        // worker ends after 15 seconds, so no thread is kept once loading is done.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives this handler, the loader callback and the executor itself.
        threadPoolExecutor.execute(new androidx.emoji2.text.n_2(this, loader, threadPoolExecutor, 0));
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // For a submenu, close(false) is first called on its root menu, then the close is
        // forwarded.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        // A null callback means the close is not forwarded.
        MenuPresenter.Callback callback = ((BaseMenuPresenter) this.target).getCallback();
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final void d(Object obj) {
        // The result argument is ignored; success only produces a debug line.
        Logger2.debug("Initialized webview successfully for SDKCore.");
    }

    /**
     * Success, failure and cancellation all count down the same latch, so a waiter learns that the
     * task finished but not how.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        // Ignores the incoming task and returns an already-completed task holding a fresh
        // ArrayList copy of target's elements, so later changes to target do not reach the result.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) this.target);
        return com.google.android.gms.tasks.Tasks.forResult(arrayList);
    }

    @Override
    public final int h(Object obj) {
        // Reads the weight from the FontInfo argument; target is not used.
        return ((FontsContractCompat.FontInfo) obj).getWeight();
    }

    @Override
    public final boolean i(Object obj) {
        return ((FontsContractCompat.FontInfo) obj).isItalic();
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        // The presenter's own menu gets false. Other menus defer to its callback, or get false
        // when it is null.
        if (menu == MenuAccess.menuOf((BaseMenuPresenter) this.target)) {
            return false;
        }
        ((SubMenuBuilder) menu).getItem().getClass();
        // Because of the SubMenuBuilder cast above, a menu that is neither the presenter's own nor
        // a SubMenuBuilder throws ClassCastException before the callback is asked.
        BaseMenuPresenter presenter = (BaseMenuPresenter) this.target;
        presenter.getClass();
        MenuPresenter.Callback callback = presenter.getCallback();
        return callback != null ? callback.onOpenSubMenu(menu) : false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // appcompat 1.3.1 keeps the menu view's presenter private; the toolbar tells whether its
        // overflow menu shows.
        if (!((Toolbar) this.target).isOverflowMenuShowing()) {
            // appcompat 1.3.1's Toolbar holds no menu providers (they came with 1.4), so none is
            // prepared.
            Iterator it = new CopyOnWriteArrayList().iterator();
            if (it.hasNext()) {
                d.a_2.l(it.next());
                throw null;
            }
        }
        ((Toolbar) this.target).getClass();
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
        // Always returns false, so the selection is reported as not handled here.
        return false;
    }

    /**
     * Requires a k7.c_2 target and passes clx, _ae and the bundle to its a method.
     */
    @Override
    public final void m(Bundle bundle) {
        ((k7.c_2) ((k7.b_2) this.target)).a("clx", "_ae", bundle);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final Object get() {
        // Builds one entry per g4.c_2 priority, using the clock from the s9.a_2 provider in
        // target. DEFAULT gets b 30000 and c 86400000, HIGHEST gets b 1000 and c 86400000, and
        // VERY_LOW gets 86400000 for both, plus the DEVICE_IDLE flag.
        r4.a_2 clock = (r4.a_2) ((s9.a_2) this.target).get();
        m3_2 configBuilder = new m3_2(20, null);
        g4.c_2 defaultPriority = g4.c_2.DEFAULT;
        f.c_2 defaultConfig = new f.c_2(12);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultConfig.d_3 = defaultFlags;
        defaultConfig.b = 30000L;
        defaultConfig.c = 86400000L;
        o4.b_2 defaultValues = defaultConfig.j();
        ((Map) configBuilder.c).put(defaultPriority, defaultValues);
        g4.c_2 highestPriority = g4.c_2.HIGHEST;
        f.c_2 highestConfig = new f.c_2(12);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestConfig.d_3 = highestFlags;
        highestConfig.b = 1000L;
        highestConfig.c = 86400000L;
        o4.b_2 highestValues = highestConfig.j();
        ((Map) configBuilder.c).put(highestPriority, highestValues);
        g4.c_2 veryLowPriority = g4.c_2.VERY_LOW;
        f.c_2 veryLowConfig = new f.c_2(12);
        Set emptyFlags = Collections.emptySet();
        if (emptyFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.d_3 = emptyFlags;
        veryLowConfig.b = 86400000L;
        veryLowConfig.c = 86400000L;
        o4.d_2[] idleFlags = {o4.d_2.DEVICE_IDLE};
        // VERY_LOW's flags were set empty above and are replaced here with an unmodifiable set
        // holding only DEVICE_IDLE; the later assignment wins.
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.d_3 = veryLowFlags;
        o4.b_2 veryLowValues = veryLowConfig.j();
        ((Map) configBuilder.c).put(veryLowPriority, veryLowValues);
        configBuilder.b = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Every g4.c_2 constant needs an entry, so adding a priority without configuring it above
        // makes this throw.
        if (((Map) configBuilder.c).keySet().size() < g4.c_2.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map values = (Map) configBuilder.c;
        // The builder gets a new empty map, so a later put on the builder cannot change the map
        // handed to o4.a_2.
        configBuilder.c = new HashMap();
        return new o4.a_2((r4.a_2) configBuilder.b, values);
    }

    /**
     * Fills each ArrayList value in tagMap, keyed by work spec id, with that id's tags from the
     * WorkTag table; an empty map returns without a query.
     */
    public final void populateTagMap(ArrayMap tagMap) {
        Set workSpecIds = tagMap.keySet();
        if (workSpecIds.isEmpty()) {
            return;
        }
        // large maps are queried in batches of 999 ids
        if (tagMap.size() > 999) {
            // The 999 limit keeps each IN list within SQLite's default cap of 999 bound
            // parameters. Batches copy entries in order but share the original ArrayList values,
            // so tags added by the recursive calls land in tagMap's lists; 2500 entries run as
            // batches of 999, 999 and 502.
            ArrayMap batch = new ArrayMap(999);
            int count = tagMap.size();
            int index = 0;
            int batchSize = 0;
            while (index < count) {
                batch.put((String) tagMap.keyAt(index), (ArrayList) tagMap.valueAt(index));
                index++;
                if (++batchSize == 999) {
                    populateTagMap(batch);
                    batch = new ArrayMap(999);
                    batchSize = 0;
                }
            }
            // Flushes the final partial batch; without it, the last 502 of 2500 ids would get no
            // tags.
            if (batchSize > 0) {
                populateTagMap(batch);
            }
            return;
        }
        StringBuilder builder = d.a_2.i("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (");
        int size = workSpecIds.size();
        StateNotifierKt.appendPlaceholders(size, builder);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        // Bind indexes are 1-based, in key iteration order, matching the placeholders written by
        // appendPlaceholders.
        int argIndex = 1;
        for (String workSpecId : (Iterable<String>) workSpecIds) {
            if (workSpecId == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, workSpecId);
            }
            argIndex++;
        }
        // The finally block closes the cursor on every path, including the early return when the
        // work_spec_id column is missing.
        Cursor cursor = StateNotifierKt.queryDatabase((RoomDatabase) this.target, query, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "work_spec_id");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(columnIndex)) {
                    // Rows whose id is not a key in the map are skipped, and column 0 is tag,
                    // following the SELECT order.
                    ArrayList tags = (ArrayList) tagMap.getOrDefault(cursor.getString(columnIndex), null);
                    if (tags != null) {
                        tags.add(cursor.getString(0));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void x(Throwable th) {
        // Requires a j5.b_2 target. Reports the throwable, emits an sgf event whose sgf_reason is
        // its message through y5.g_2.Z, and then logs a warning.
        AppContainer.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        j5.b_2 signalGenerator = (j5.b_2) this.target;
        y5.g_2.Z(signalGenerator.F, signalGenerator.x, "sgf", new Pair("sgf_reason", th.getMessage()));
        Logger2.logWarning("Failed to initialize webview for loading SDKCore. ", th);
    }

    /**
     * Requires the HashMap target. Holds this object's lock for the whole sum and each store's
     * lock while reading it. Stores for which m3.a_2.b returns true are left out, and a store
     * whose size read throws passes the throwable to m3.a_2.a and adds nothing.
     */
    public final synchronized int countPendingItems() {
        int total = 0;
        for (u_2 store : (Collection<u_2>) ((HashMap) this.target).values()) {
            synchronized (store) {
                if (!m3.a_2.b(store)) {
                    try {
                        total += store.c.size();
                    } catch (Throwable th) {
                        m3.a_2.a(store, th);
                    }
                }
            }
        }
        return total;
    }

    /**
     * Reuses the store already mapped to key, or builds one from the v_2.a() context when s2.l_2.f
     * returns identifiers. If it returns null, the method returns null and stores nothing, so a
     * later call tries again.
     */
    public final synchronized u_2 getOrCreateStore(t2.b_2 key) {
        u_2 store = (u_2) ((HashMap) this.target).get(key);
        if (store == null) {
            Context context = v_2.a();
            h3.c_2 identifiers = s2.l_2.f(context);
            if (identifiers != null) {
                store = new u_2(identifiers, h3.g0_2.q(context));
            }
        }
        if (store == null) {
            return null;
        }
        ((HashMap) this.target).put(key, store);
        return store;
    }

    /**
     * Returns the map's live key view, not a copy: later additions show through it, and removing a
     * key from it removes that store.
     */
    public final synchronized Set getStoredKeys() {
        Set keySet = ((HashMap) this.target).keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "stateMap.keys");
        return keySet;
    }

    /**
     * Adds each key's events from events.a, in list order, to the store from getOrCreateStore,
     * which takes this same lock reentrantly; a key for which no store can be built has its events
     * dropped.
     */
    public final synchronized void dispatchEvents(t events) {
        Set set = null;
        if (!m3.a_2.b(events)) {
            try {
                set = events.a.entrySet();
                Intrinsics.checkNotNullExpressionValue(set, "events.entries");
            } catch (Throwable th) {
                m3.a_2.a(events, th);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) set) {
            u_2 store = getOrCreateStore((t2.b_2) entry.getKey());
            if (store != null) {
                for (t2.f_2 event : (List<t2.f_2>) entry.getValue()) {
                    store.a(event);
                }
            }
        }
    }

    /**
     * Uses the same batching, binding and cursor handling as populateTagMap, but reads the
     * WorkProgress table and appends Data values to the lists in progressMap; an empty map runs no
     * query.
     */
    @Override
    public final void c(ArrayMap progressMap) {
        Set workSpecIds = progressMap.keySet();
        if (workSpecIds.isEmpty()) {
            return;
        }
        // large maps are queried in batches of 999 ids
        if (progressMap.size() > 999) {
            ArrayMap batch = new ArrayMap(999);
            int count = progressMap.size();
            int index = 0;
            int batchSize = 0;
            while (index < count) {
                batch.put((String) progressMap.keyAt(index), (ArrayList) progressMap.valueAt(index));
                index++;
                if (++batchSize == 999) {
                    // Recursive batches share progressMap's ArrayList values, so their results
                    // still land in the caller's lists.
                    c(batch);
                    batch = new ArrayMap(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                c(batch);
            }
            return;
        }
        StringBuilder builder = d.a_2.i("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (");
        int size = workSpecIds.size();
        StateNotifierKt.appendPlaceholders(size, builder);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        int argIndex = 1;
        for (String workSpecId : (Iterable<String>) workSpecIds) {
            if (workSpecId == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, workSpecId);
            }
            argIndex++;
        }
        Cursor cursor = StateNotifierKt.queryDatabase((RoomDatabase) this.target, query, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "work_spec_id");
            // A missing work_spec_id column leaves every list as it was.
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(columnIndex)) {
                    ArrayList progressList = (ArrayList) progressMap.getOrDefault(cursor.getString(columnIndex), null);
                    if (progressList != null) {
                        // Column 0 holds the progress blob, converted by Data.fromByteArray before it is
                        // added.
                        progressList.add(Data.fromByteArray(cursor.getBlob(0)));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }
}
