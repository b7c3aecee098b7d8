package app.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.CancellationSignal;
import android.util.Base64;

import com.bratafen.heca.grand.activity.ActivityMain;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import deferred.DeferredHolder;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.ranges.IntRange;
import profile.Profile;
import resources.CloseableHolder;
import text.LinkPattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObserverActionTest {
    private static Profile parse(String link) {
        return parse(link, null);
    }

    private static Profile parse(String link, Profile template) {
        return (Profile) new ObserverAction(3, template).invoke(new LinkPattern("ss://.*").match(link));
    }

    private static String b64(String s, int flags) {
        return Base64.encodeToString(s.getBytes(), flags);
    }

    /** legacy and user-info ss:// links become profiles with a template's route; bad ones give null. */
    @Test
    public void serverLinks() {
        // Legacy form: the whole method:password@host:port text is Base64 without padding,
        // followed by a #name fragment.
        String legacyLink = "ss://" + b64("AES-256-CFB:pw@example.com:8388", Base64.NO_PADDING | Base64.NO_WRAP) + "#name";
        // User-info form: only method:password is URL-safe Base64, followed by a bracketed IPv6
        // host, a port, a plugin query and a fragment.
        String infoLink = "ss://" + b64("chacha20:s:e", Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE) + "@[::1]:443/?plugin=obfs#x";
        Profile template = new Profile(9);
        template.route = "bypass-lan";
        assertEquals("bypass-lan", parse(legacyLink, template).route);
        assertEquals("bypass-lan", parse(infoLink, template).route);
        Profile legacy = parse(legacyLink);
        // The method is lower-cased, so AES-256-CFB becomes aes-256-cfb.
        assertEquals("aes-256-cfb", legacy.method);
        assertEquals("pw", legacy.password);
        assertEquals("example.com", legacy.host);
        assertEquals(8388, legacy.remotePort);
        assertEquals("name", legacy.name);
        Profile info = parse(infoLink);
        assertEquals("chacha20", info.method);
        // The password keeps its own colon, so the user info splits at its first colon only. The
        // brackets around ::1 are dropped from the host.
        assertEquals("s:e", info.password);
        assertEquals("::1", info.host);
        assertEquals(443, info.remotePort);
        assertEquals("obfs", info.plugin);
        assertEquals("x", info.name);
        // Parsing gives null for user info without a colon, for a legacy payload with no
        // @host:port part, and for text that is not Base64.
        assertNull(parse("ss://" + b64("nocolon", Base64.NO_WRAP | Base64.URL_SAFE) + "@h:1"));
        assertNull(parse("ss://" + b64("plain", Base64.NO_PADDING | Base64.NO_WRAP)));
        assertNull(parse("ss://%%%"));
    }

    /** a failed job fails its future with the throwable's cause, else the throwable. */
    @Test
    public void failedJobFailsItsFuture() {
        IllegalStateException cause = new IllegalStateException("c");
        RuntimeException bare = new RuntimeException("b");
        for (Throwable th : new Throwable[] {new RuntimeException(cause), bare}) {
            CompletableFuture<Object> failed = new CompletableFuture<>();
            new ObserverAction(1, new DeferredHolder(failed)).invoke(th);
            // RuntimeException(cause) fails the future with cause. The bare exception has no
            // cause, so it is used itself.
            assertSame(th == bare ? bare : cause, assertThrows(ExecutionException.class, failed::get).getCause());
            // On a future that has already failed, a null result is accepted without throwing,
            // unlike the open future below.
            new ObserverAction(1, new DeferredHolder(failed)).invoke(null);
        }
    }

    /** notification intent (2), deferred completion (1), cancel (4), close (14), self collection (10), ranges (12), exception copy (13). */
    @Test
    public void otherCases() throws Exception {
        // Kind 2 turns a Kotlin class into an activity PendingIntent. Its intent targets that
        // class and has only FLAG_ACTIVITY_REORDER_TO_FRONT set.
        PendingIntent pi = (PendingIntent) new ObserverAction(2, JvmClassMappingKt.getKotlinClass(ActivityMain.class)).invoke(RuntimeEnvironment.getApplication());
        Intent target = shadowOf(pi).getSavedIntent();
        assertEquals(ActivityMain.class.getName(), target.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, target.getFlags());
        assertTrue(shadowOf(pi).isActivityIntent());

        CompletableFuture<Object> open = new CompletableFuture<>();
        // On an open future a null result is rejected. A CancellationException cancels the future
        // instead of failing it.
        assertThrows(IllegalArgumentException.class, () -> new ObserverAction(1, new DeferredHolder(open)).invoke(null));
        new ObserverAction(1, new DeferredHolder(open)).invoke(new CancellationException());
        assertTrue(open.isCancelled());

        CancellationSignal signal = new CancellationSignal();
        new ObserverAction(4, signal).invoke(null);
        assertTrue(signal.isCanceled());
        boolean[] closed = {false};
        new ObserverAction(14, new CloseableHolder(() -> closed[0] = true)).invoke(null);
        assertTrue(closed[0]);

        List<Object> self = new ArrayList<>();
        // Kind 10 prints the element as a string, except that the captured collection itself
        // prints as (this Collection).
        assertEquals("(this Collection)", new ObserverAction(10, self).invoke(self));
        assertEquals("7", new ObserverAction(10, self).invoke(7));
        // Kind 12 takes the substring for an inclusive IntRange, so 1..3 of hello gives ell.
        assertEquals("ell", new ObserverAction(12, "hello").invoke(new IntRange(1, 3)));

        kotlin.jvm.functions.Function1<Throwable, Throwable> same = t -> new IllegalStateException(t.getMessage(), t);
        kotlin.jvm.functions.Function1<Throwable, Throwable> other = t -> new IllegalStateException("other");
        kotlin.jvm.functions.Function1<Throwable, Throwable> broken = t -> { throw new RuntimeException(); };
        RuntimeException original = new RuntimeException("m");
        // Kind 13 applies the function. It keeps the new exception only when its message matches
        // the original's. A different message, or a function that throws, gives null.
        assertEquals("m", ((Throwable) new ObserverAction(13, same).invoke(original)).getMessage());
        assertNull(new ObserverAction(13, other).invoke(original));
        assertNull(new ObserverAction(13, broken).invoke(original));
    }
}
