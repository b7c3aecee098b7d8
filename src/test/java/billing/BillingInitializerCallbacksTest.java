/*
 * Checks callbacks on the shared BillingInitializer.primary instance: padding for a CardView
 * delegate, parameters from Tink AES-EAX key templates, and a few small hooks. The tests read and
 * write public fields of the delegate and a static value holder directly. The static value is
 * reset at the end so later tests do not see it.
 */
package billing;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.cardview.widget.CardView;

import card.CardDrawable;

import com.google.android.gms.internal.ads.a51;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.d3_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.i51;
import com.google.android.gms.internal.ads.q_2;
import com.google.android.gms.internal.ads.z2_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingInitializerCallbacksTest {
    private final BillingInitializer callbacks = BillingInitializer.primary;

    @Test
    public void cardPaddingFollowsElevationAndFlags() {
        CardView card = new CardView(RuntimeEnvironment.getApplication());
        card.setUseCompatPadding(true);
        card.setPreventCornerOverlap(false);
        m3_2 delegate = new m3_2(0, card);
        CardDrawable drawable = new CardDrawable(Color.WHITE, 4f);
        delegate.b = drawable;
        int[] invalidations = {0};
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable d) { invalidations[0]++; }
            public void scheduleDrawable(Drawable d, Runnable r, long t) { }
            public void unscheduleDrawable(Drawable d, Runnable r) { }
        });
        // With compat padding on and corner overlap off, radius 2.5 with elevation 4 is expected
        // to give padding 3, 4, 3, 4.
        callbacks.applyRadius(delegate, 2.5f);
        assertArrayEquals(new int[]{3, 4, 3, 4}, delegate.padding);
        callbacks.applyRadius(delegate, 2.5f);
        // Two calls with the same radius bring a single invalidation. Turning
        // prevent-corner-overlap on brings a second one and larger padding, and turning compat
        // padding off zeroes the padding.
        assertEquals(1, invalidations[0]);
        card.setPreventCornerOverlap(true);
        callbacks.applyRadius(delegate, 2.5f);
        assertEquals(2, invalidations[0]);
        assertArrayEquals(new int[]{4, 5, 4, 5}, delegate.padding);
        card.setUseCompatPadding(false);
        callbacks.applyRadius(delegate, 2.5f);
        assertArrayEquals(new int[]{0, 0, 0, 0}, delegate.padding);
    }

    @Test
    public void parsesAesEaxTemplatesOnly() throws Exception {
        com.google.crypto.tink.KeyTemplate aesEax = AesEaxKeyManager.aes128EaxTemplate();
        // The Tink template is copied into a proto KeyTemplate with the TINK output prefix.
        KeyTemplate template = KeyTemplate.newBuilder().setTypeUrl(aesEax.getTypeUrl())
                .setValue(ByteString.copyFrom(aesEax.getValue())).setOutputPrefixType(OutputPrefixType.TINK).build();
        bo.AesEaxParameters parameters = (bo.AesEaxParameters) callbacks.h(ProtoParametersSerialization.create(template));
        // The 128-bit EAX template is expected to yield a 16-byte key, IV and tag and the TINK
        // variant. A GCM type URL must throw IllegalArgumentException, and an unparsable value
        // must throw GeneralSecurityException.
        assertArrayEquals(new int[]{16, 16, 16}, new int[]{parameters.keySize, parameters.ivSize, parameters.tagSize});
        assertEquals(bo.Variant.TINK, parameters.variant);
        assertThrows(IllegalArgumentException.class, () -> callbacks.h(ProtoParametersSerialization.create(
                template.toBuilder().setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey").build())));
        assertThrows(GeneralSecurityException.class, () -> callbacks.h(ProtoParametersSerialization.create(
                template.toBuilder().setValue(ByteString.copyFrom(new byte[]{(byte) 0xff})).build())));
        assertEquals(0, ((i51) callbacks.j(new a51(parameters))).kind);
    }

    @Test
    public void extractorsListenerAndFlag() {
        // Each call is expected to give a new array whose first three entries have the types
        // shown, so entries are not shared between calls.
        q_2[] first = callbacks.c(Uri.EMPTY, null);
        q_2[] second = callbacks.c(Uri.EMPTY, null);
        assertTrue(first[0] instanceof d3_2 && first[1] instanceof f2_2 && first[2] instanceof z2_2);
        assertNotSame(first[0], second[0]);
        boolean[] told = {false};
        // The listener must already have run by the time the call returns.
        callbacks.f((listeners.Listener) () -> told[0] = true);
        assertTrue(told[0]);
        // The value is set to 7 for the read and put back to 0 afterwards, because the holder is
        // static.
        g7_2.m.value = 7L;
        assertEquals(7L, callbacks.getLongValue());
        g7_2.m.value = 0L;
    }
}
