/*
 * Covers the many roles MultiplexedHandler takes, chosen by the constructor and first argument a
 * test passes. These include a protobuf field writer, overlay, menu, latch and web-view callbacks,
 * a scheduler-config supplier, event stores and small task and font callbacks. Most tests wrap a
 * stub or a real framework object and then assert what that object recorded or returned. The
 * integer argument decides what target holds: 6 gives an n0 class, 12 and 19 a HashMap, and 27 a
 * latch.
 */
package app.runtime;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import android.os.*;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.*;
import androidx.appcompat.widget.Toolbar;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.datastore.preferences.PreferencesProto.Value;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.datastore.preferences.protobuf.q_2;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import adclient.SettingsHolder;
import app.vpn.service.t;
import app.vpn.service.u_2;
import com.google.android.gms.internal.ads.dv0;
import com.google.android.gms.internal.ads.se;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MultiplexedHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fieldWriterEmitsTagsAndEncodings() throws Exception {
        // Both buffers start zeroed and are the same size, so the final array comparison also
        // catches any stray bytes written past the expected output.
        byte[] got = new byte[128], want = new byte[128];
        MultiplexedHandler w = new MultiplexedHandler(new q_2(CodedOutputStream.newInstance(got)));
        CodedOutputStream ref = CodedOutputStream.newInstance(want);
        Value msg = Value.newBuilder().setInteger(150).build();
        // Writes the message's integer as field 3, the number Value uses for it, so the nested
        // bytes match those of CodedOutputStream.writeMessage.
        k1_2 schema = (m, writer) -> ((MultiplexedHandler) writer).writeInt32(3, ((Value) m).getInteger());
        w.writeSInt32(1, -2); ref.writeSInt32(1, -2);
        w.writeSInt64(2, -3L); ref.writeSInt64(2, -3L);
        w.writeFloat(3, -1.5f); ref.writeFloat(3, -1.5f);
        w.writeDouble(4, Double.NaN); ref.writeDouble(4, Double.NaN);
        w.writeBool(5, true); ref.writeBool(5, true);
        w.writeBytes(6, ByteString.copyFromUtf8("hi")); ref.writeBytes(6, ByteString.copyFromUtf8("hi"));
        w.writeEnum(7, 2); ref.writeEnum(7, 2);
        w.writeFixed32(8, -1); ref.writeFixed32(8, -1);
        w.writeFixed64(9, 7L); ref.writeFixed64(9, 7L);
        w.writeSFixed32(10, -4); ref.writeSFixed32(10, -4);
        w.writeSFixed64(11, -5L); ref.writeSFixed64(11, -5L);
        w.writeInt32(12, -6); ref.writeInt32(12, -6);
        w.writeInt64(13, 1L << 40); ref.writeInt64(13, 1L << 40);
        w.writeUInt32(14, 300); ref.writeUInt32(14, 300);
        w.writeUInt64(15, -1L); ref.writeUInt64(15, -1L);
        w.writeMessage(16, schema, msg); ref.writeMessage(16, msg);
        // Groups carry no length prefix, so the reference is written by hand: a start tag of wire
        // type 3, the field, then an end tag of wire type 4.
        w.writeGroup(17, schema, msg);
        ref.writeTag(17, 3); ref.writeInt32(3, 150); ref.writeTag(17, 4);
        assertArrayEquals(want, got);
        assertThrows(NullPointerException.class, () -> new MultiplexedHandler((q_2) null));
    }

    @Test
    public void overlayEvents() {
        c5.k_2 overlay = new c5.k_2();
        MultiplexedHandler h = new MultiplexedHandler(0, overlay);
        // Five codes produce four callbacks, and overlay.b ends up holding the package of the last
        // code, pkg8154.
        for (int code : new int[] {8160, 8152, 8153, 8155, 8154}) {
            h.onOverlayEvent(new dv0(code, "pkg" + code));
        }
        assertEquals(Arrays.asList("onLMDOverlayFailedToOpen{error=8160}", "onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayClose{}"), overlay.sent);
        assertEquals("pkg8154", overlay.b);
        // The flag is static, so it is raised around this one event and then reset for later
        // tests; with it set, code 8157 leaves overlay.b null and overlay.a false.
        SettingsHolder.instance.flags.set(se.o9, true);
        overlay.a = true;
        h.onOverlayEvent(new dv0(8157, "other"));
        SettingsHolder.instance.flags.set(se.o9, false);
        assertNull(overlay.b);
        assertFalse(overlay.a);
    }

    @Test
    public void emojiLoadRunsOnOneIdleEndingWorker() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // Filled by the failure callback: index 0 holds the thread name and index 1 the failure
        // message.
        String[] seen = new String[2];
        new MultiplexedHandler(context).load(new EmojiCompat.MetadataRepoLoaderCallback() {
            public void onLoaded(MetadataRepo repo) { done.countDown(); }
            public void onFailed(Throwable t) {
                seen[0] = Thread.currentThread().getName();
                seen[1] = t.getMessage();
                done.countDown();
            }
        });
        // The load finishes on another thread, so the test waits up to ten seconds; a timeout
        // fails the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Robolectric's device has no emoji font provider.
        assertEquals("EmojiCompatInitializer", seen[0]);
        assertEquals("EmojiCompat font provider not available on this device.", seen[1]);
    }

    @Test
    public void menuCallbacks() {
        Context themed = new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat);
        MenuBuilder menu = new MenuBuilder(themed);
        SubMenuBuilder sub = (SubMenuBuilder) menu.addSubMenu("more");
        BaseMenuPresenter presenter = new BaseMenuPresenter(themed, 0, 0) {
            public void bindItemView(MenuItemImpl item, MenuView.ItemView view) { }
            public Parcelable onSaveInstanceState() { return null; }
            public void onRestoreInstanceState(Parcelable state) { }
        };
        presenter.initForMenu(themed, menu);
        MultiplexedHandler h = new MultiplexedHandler(0, presenter);
        assertFalse(h.onOpenSubMenu(sub));
        List<Object> calls = new ArrayList<>();
        presenter.setCallback(new MenuPresenter.Callback() {
            public void onCloseMenu(MenuBuilder m, boolean all) { calls.add(m); }
            public boolean onOpenSubMenu(MenuBuilder m) { return calls.add(m); }
        });
        // Opening the root menu returns false without reaching the callback, while the sub-menu is
        // forwarded and the callback's true comes back; the open and the close each add sub,
        // giving [sub, sub].
        assertFalse(h.onOpenSubMenu(menu));
        assertTrue(h.onOpenSubMenu(sub));
        h.onCloseMenu(sub, true);
        assertEquals(Arrays.asList(sub, sub), calls);
        MultiplexedHandler bar = new MultiplexedHandler(0, new Toolbar(themed));
        bar.onMenuModeChange(menu);
        // The test expects selecting the sub-menu's item through a Toolbar-backed handler to
        // report false.
        assertFalse(bar.onMenuItemSelected(menu, sub.getItem()));
    }

    @Test
    public void latchAndWebViewCallbacks() {
        // Code 27 makes target a CountDownLatch, and the cancel, success and failure callbacks
        // must each bring their latch to zero.
        MultiplexedHandler[] latches = {new MultiplexedHandler(27), new MultiplexedHandler(27), new MultiplexedHandler(27)};
        latches[0].onCanceled();
        latches[1].onSuccess("x");
        latches[2].onFailure(new Exception());
        for (MultiplexedHandler h : latches) assertEquals(0, ((CountDownLatch) h.target).getCount());
        j5.b_2 generator = new j5.b_2();
        MultiplexedHandler web = new MultiplexedHandler(0, generator);
        // After these two calls, the generator holds one ping whose reason is the exception's
        // message, and an Ads log line reports a successful webview initialisation.
        web.d(null);
        web.x(new IllegalStateException("no webview"));
        assertEquals("[{action=sgf, sgf_reason=no webview}]", generator.F.pings.toString());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("Initialized webview successfully for SDKCore.")));
    }

    @Test
    public void schedulerConfig() {
        r4.a_2 clock = new r4.a_2() { };
        // The supplier lambda provides the clock, and the built config keeps that exact clock plus
        // one entry for each g4.c_2 value.
        o4.a_2 config = (o4.a_2) new MultiplexedHandler(0, (s9.a_2) () -> clock).get();
        assertSame(clock, config.a);
        StringBuilder s = new StringBuilder();
        for (g4.c_2 p : g4.c_2.values()) {
            o4.b_2 v = (o4.b_2) config.b.get(p);
            s.append(p).append(v.a).append('/').append(v.b).append(v.c).append(' ');
        }
        assertEquals("DEFAULT30000/86400000[] VERY_LOW86400000/86400000[DEVICE_IDLE] HIGHEST1000/86400000[] ", s.toString());
        NullPointerException e = assertThrows(NullPointerException.class, () -> new MultiplexedHandler(0, (s9.a_2) () -> null).get());
        assertEquals("missing required property: clock", e.getMessage());
    }

    @Test
    public void eventStores() {
        MultiplexedHandler stores = new MultiplexedHandler(12);
        t2.b_2 key = new t2.b_2("token", "app"), other = new t2.b_2("token", "other");
        // While no device id is set, no store is created and no key is recorded; once an id
        // exists, the same store object is returned on repeated calls.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertNull(stores.getOrCreateStore(key));
        assertTrue(stores.getStoredKeys().isEmpty());
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        u_2 store = stores.getOrCreateStore(key);
        assertSame(store, stores.getOrCreateStore(key));
        t events = new t();
        events.a.put(key, Arrays.asList(new t2.f_2("a"), new t2.f_2("b")));
        events.a.put(other, Collections.singletonList(new t2.f_2("c")));
        // Three events across two keys: both keys become stored and three items are pending.
        stores.dispatchEvents(events);
        assertEquals(new HashSet<>(Arrays.asList(key, other)), stores.getStoredKeys());
        assertEquals(3, stores.countPendingItems());
        // After m3.a_2.a runs with the store and an exception, the count drops from 3 to 1, so
        // only the single item under the other key remains.
        m3.a_2.a(store, new RuntimeException("crashed"));
        assertEquals(1, stores.countPendingItems());
        k7.c_2 connector = new k7.c_2();
        Bundle params = new Bundle();
        // The connector receives the origin clx, the event _ae and the very same params bundle.
        new MultiplexedHandler(0, connector).m(params);
        assertArrayEquals(new Object[] {"clx", "_ae", params}, connector.logged.get(0));
    }

    @Test
    public void constructorsAndSmallCallbacks() throws Exception {
        assertEquals(n0.m1_2.class, new MultiplexedHandler(6).target.getClass());
        // SDK_INT is overwritten through reflection and restored in finally, so later tests see
        // the real level even if an assertion fails.
        int sdk = Build.VERSION.SDK_INT;
        try {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
            // API levels 29 and 28 each give a different n0 class from the one built at the
            // default level.
            assertEquals(n0.l1_2.class, new MultiplexedHandler(6).target.getClass());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            assertEquals(n0.k1_2.class, new MultiplexedHandler(6).target.getClass());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(new MultiplexedHandler(12).target instanceof HashMap && new MultiplexedHandler(19).target instanceof HashMap);
        SwipeDismissBehavior<?> behavior = new SwipeDismissBehavior<>();
        // Constructing the handler configures the behavior, and the reflective reads show start
        // 0.1, end 0.6 and direction 0.
        new MultiplexedHandler(behavior);
        assertEquals("0.1 0.6 0", ReflectionHelpers.getField(behavior, "alphaStartSwipeDistance") + " "
                + ReflectionHelpers.getField(behavior, "alphaEndSwipeDistance") + " " + ReflectionHelpers.getField(behavior, "swipeDirection"));
        MultiplexedHandler set = new MultiplexedHandler(3);
        ((Set) set.target).add("a");
        // The returned task holds a copy taken at this point, so adding b afterward leaves its
        // result as just [a].
        Task copy = (Task) set.then(null);
        ((Set) set.target).add("b");
        assertEquals(Collections.singletonList("a"), copy.getResult());
        FontInfo font = new FontInfo(Uri.EMPTY, 0, 700, true, 0);
        // For a font of weight 700 marked italic, the asserted results are 700 from h and true
        // from i.
        assertEquals(700, set.h(font));
        assertTrue(set.i(font));
    }
}
