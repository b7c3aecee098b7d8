/*
 * Covers MediaFormat helpers and OpenGL error checking, with GLES20.glGetError shadowed by a queue
 * so the test controls which error codes the checker sees.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.media.MediaFormat;
import android.opengl.GLES20;

import com.google.android.gms.internal.ads.kh0;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaAndGlTest.QueuedGlErrors.class)
public class MediaAndGlTest {
    /**
     * The static queue persists across calls and tests. Codes come back in insertion order and 0
     * once the queue is empty, which lets the checker stop after draining every queued code.
     */
    @Implements(GLES20.class)
    public static class QueuedGlErrors {
        static final Deque<Integer> errors = new ArrayDeque<>();

        @Implementation
        protected static int glGetError() {
            return errors.isEmpty() ? 0 : errors.poll();
        }
    }

    @Test
    public void setsCodecDataAndOptionalIntegers() {
        MediaFormat format = new MediaFormat();
        // Each buffer is stored under csd-N, where N is its index in the list.
        AdUtils.setCodecSpecificData(format, Arrays.asList(new byte[]{1}, new byte[]{2, 3}));
        assertEquals(ByteBuffer.wrap(new byte[]{1}), format.getByteBuffer("csd-0"));
        assertEquals(ByteBuffer.wrap(new byte[]{2, 3}), format.getByteBuffer("csd-1"));
        // A value of -1 leaves the key absent instead of storing it.
        AdUtils.putOptionalInteger(format, "width", -1);
        assertFalse(format.containsKey("width"));
        AdUtils.putOptionalInteger(format, "width", 640);
        assertEquals(640, format.getInteger("width"));
    }

    @Test
    public void glErrorsAndFailedConditionsThrow() throws Exception {
        AdUtils.checkGlError();
        QueuedGlErrors.errors.addAll(Arrays.asList(GLES20.GL_INVALID_ENUM, 0x9999));
        // Both queued codes are reported in one exception, one line each: a known code by its
        // name, an unknown one as hex.
        assertEquals("glError: invalid enum\nglError: error code: 0x9999",
                assertThrows(kh0.class, AdUtils::checkGlError).getMessage());
        // The previous call drained the queue, so this one passes.
        AdUtils.checkGlError();
        AdUtils.checkCondition("unused", true);
        assertEquals("no frame", assertThrows(kh0.class, () -> AdUtils.checkCondition("no frame", false)).getMessage());
    }
}
