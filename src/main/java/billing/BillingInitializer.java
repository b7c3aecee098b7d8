/*
 * Sets up billing once the Play Billing library is present, and also implements several unrelated
 * callback interfaces on one class. initialize checks for the Purchase class by reflection. Under
 * the lock of BillingClientWrapper.companion it creates the billing state only while the
 * initialized flag is still false. It then fetches the wrapper and, if the service-connected flag
 * is set, sends one purchase request whose form depends on PurchaseLogger.isNewApi. clearCache and
 * initialize run their bodies inside CrashShield guards, so thrown errors go to handleThrowable
 * instead of the caller. The other methods cover card padding, AES-EAX parameter parsing and small
 * callbacks.
 */
package billing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.cardview.widget.CardView;

import card.CardDrawable;
import card.CardShadow;

import com.google.android.gms.internal.ads.a3_2;
import com.google.android.gms.internal.ads.a51;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.d3_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.i40;
import com.google.android.gms.internal.ads.i51;
import com.google.android.gms.internal.ads.j41;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.android.gms.internal.ads.kk0;
import com.google.android.gms.internal.ads.n41;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.android.gms.internal.ads.q_2;
import com.google.crypto.tink.proto.AesEaxKeyFormat;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.t;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.android.gms.internal.ads.u_2;
import com.google.android.gms.internal.ads.v21;
import com.google.android.gms.internal.ads.wh1;
import com.google.android.gms.internal.ads.z2_2;
import com.google.android.gms.internal.measurement.e7;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.m3_2;

import com.google.crypto.tink.Parameters;
import common.RequestCallback;

import crashshield.CrashShield;

import com.google.crypto.tink.Key;

import flags.FlagRegistry;
import flags.ValueSupplier;

import functions.Operation;

import listeners.Listener;

import state.BillingState;

import tasks.RequestTask;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingInitializer implements u_2, i40, j41, n41, kk0, ValueSupplier, Operation {
    /**
     * The class declares no instance fields, so these eight shared instances differ only by
     * identity.
     */
    public static final BillingInitializer primary = new BillingInitializer();
    public static final BillingInitializer secondary = new BillingInitializer();
    public static final BillingInitializer tertiary = new BillingInitializer();
    public static final BillingInitializer quaternary = new BillingInitializer();
    public static final BillingInitializer senary = new BillingInitializer();
    public static final BillingInitializer septenary = new BillingInitializer();
    public static final BillingInitializer octonary = new BillingInitializer();
    public static final BillingInitializer nonary = new BillingInitializer();

    /**
     * Returns without effect when CrashShield has flagged this class, or when the Purchase class
     * cannot be found by reflection.
     */
    public static final void initialize(final Context context) {
        if (CrashShield.isObjectCrashing(BillingInitializer.class)) {
            return;
        }
        try {
            // Only set up when the Play Billing library is on the classpath
            if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") != null) {
                BillingClientWrapper wrapper;
                // Holding this lock makes the read of the initialized flag, the state creation and
                // the flag update one atomic step, so concurrent calls create the billing state
                // only once.
                synchronized (BillingClientWrapper.companion) {
                    AtomicBoolean atomicBoolean;
                    if (!CrashShield.isObjectCrashing(BillingClientWrapper.class)) {
                        try {
                            atomicBoolean = BillingClientWrapper.initialized;
                        } catch (Throwable throwable) {
                            CrashShield.handleThrowable(BillingClientWrapper.class, throwable);
                            atomicBoolean = null;
                        }
                    } else {
                        atomicBoolean = null;
                    }
                    if (!atomicBoolean.get()) {
                        BillingState.createInstance(context);
                        AtomicBoolean atomicBoolean2 = null;
                        if (!CrashShield.isObjectCrashing(BillingClientWrapper.class)) {
                            try {
                                atomicBoolean2 = BillingClientWrapper.initialized;
                            } catch (Throwable throwable) {
                                CrashShield.handleThrowable(BillingClientWrapper.class, throwable);
                            }
                        }
                        // The flag is set only after createInstance returns; if createInstance
                        // throws, the flag stays false and a later call tries again.
                        atomicBoolean2.set(true);
                    }
                    wrapper = BillingClientWrapper.getInstance();
                }
                // With no wrapper instance there is nothing to query, so setup ends here.
                if (wrapper == null) {
                    return;
                }
                // This flag is set to true by ProxyHandler kind 0 when onBillingSetupFinished
                // arrives, so nothing is queried before the billing connection reports setup.
                if (BillingState.getServiceConnected().get()) {
                    // Chooses the request form: on the new API a RequestTask built with code 16
                    // and callback 7 runs on the wrapper, otherwise wrapper.query runs with
                    // callback 8.
                    if (PurchaseLogger.isNewApi()) {
                        final RequestCallback callback = new RequestCallback(7);
                        if (!CrashShield.isObjectCrashing(wrapper)) {
                            try {
                                wrapper.runTask(new RequestTask(wrapper, 16, callback));
                            } catch (Throwable throwable) {
                                CrashShield.handleThrowable(wrapper, throwable);
                            }
                        }
                    } else {
                        wrapper.query(new RequestCallback(8));
                    }
                }
            }
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(BillingInitializer.class, throwable);
        }
    }

    @Override
    public Object getLongValue() {
        // The returned value is the Long held by g7_2.m, unboxed and then boxed again as an
        // Object.
        final List flags = FlagRegistry.ALL;
        ((g7_2) e7.b.a()).getClass();
        return ((Long) g7_2.m.b()).longValue();
    }

    /**
     * Passes the pending details and the wrapper's details map to the logger, then empties the
     * pending map.
     */
    public void clearCache() {
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            final PurchaseLogger logger = PurchaseLogger.INSTANCE;
            final BillingState companion = BillingClientWrapper.companion;
            final ConcurrentHashMap pending = BillingState.getPendingDetails();
            ConcurrentHashMap details;
            // If CrashShield has flagged the wrapper class, or reading the field throws, null is
            // passed as the details map.
            if (!CrashShield.isObjectCrashing(BillingClientWrapper.class)) {
                try {
                    details = BillingClientWrapper.detailsMap;
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(BillingClientWrapper.class, throwable);
                    details = null;
                }
            } else {
                details = null;
            }
            PurchaseLogger.logPurchases(pending, details);
            // Clearing comes after logging; reversing the two would give the logger an empty
            // pending map.
            BillingState.getPendingDetails().clear();
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(this, throwable);
        }
    }

    /**
     * Copies elevation and the two CardView padding flags into the drawable, then sets the content
     * padding from the shadow size.
     */
    public void applyRadius(final m3_2 cardDelegate, final float elevation) {
        final CardDrawable drawable = (CardDrawable) (Drawable) cardDelegate.b;
        final boolean useCompatPadding = ((CardView) cardDelegate.c).getUseCompatPadding();
        final boolean preventCornerOverlap = ((CardView) cardDelegate.c).getPreventCornerOverlap();
        // Bounds are recomputed and a redraw requested only when one of the three values changed,
        // so repeated calls with the same input cost nothing.
        if (elevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.elevation = elevation;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding, the padding on all four sides is zero.
        if (!((CardView) cardDelegate.c).getUseCompatPadding()) {
            cardDelegate.i(0, 0, 0, 0);
        }
        else {
            final CardDrawable drawable2 = (CardDrawable) (Drawable) cardDelegate.b;
            final float e2 = drawable2.elevation;
            final float radius = drawable2.radius;
            float horizontal;
            if (((CardView) cardDelegate.c).getPreventCornerOverlap()) {
                // With corner-overlap prevention, part of the corner radius, scaled by 1 -
                // CORNER_FACTOR, is added to the elevation so content stays clear of the rounded
                // corner.
                horizontal = (float) ((1.0 - CardShadow.CORNER_FACTOR) * radius + e2);
            } else {
                final int inset = CardShadow.SHADOW_INSET;
                horizontal = e2;
            }
            // Rounding up keeps the padding at least as large as the shadow: with elevation 4 and
            // no overlap prevention, horizontal is 4 and vertical is ceil(6.0) = 6, giving (4, 6,
            // 4, 6).
            final int n = (int) Math.ceil(horizontal);
            final boolean preventCornerOverlap2 = ((CardView) cardDelegate.c).getPreventCornerOverlap();
            final float vertical = e2 * 1.5F;
            final int n2 = (int) Math.ceil(preventCornerOverlap2 ? (float) ((1.0 - CardShadow.CORNER_FACTOR) * radius + vertical) : vertical);
            cardDelegate.i(n, n2, n, n2);
        }
    }

    @Override
    public Parameters h(final ProtoParametersSerialization keySerialization) throws GeneralSecurityException {
        final ParametersParser parser = v21.a;
        final KeyTemplate template = keySerialization.getKeyTemplate();
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters: ".concat(String.valueOf(template.getTypeUrl())));
        }
        AesEaxKeyFormat format;
        try {
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            format = AesEaxKeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
        }
        catch (InvalidProtocolBufferException oa1) {
            throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", oa1);
        }
        final bo builder = new bo();
        builder.P(format.getKeySize());
        builder.J(format.getParams().getIvSize());
        builder.d = 16;
        builder.w = v21.a(template.getOutputPrefixType());
        return builder.a0();
    }

    @Override
    public q_2[] c(final Uri uri, final Map map) {
        final int flags = t.a;
        final AtomicInteger counter = su.M;
        return new q_2[]{new d3_2(), new f2_2(), new z2_2()};
    }

    @Override
    public void f(final Object o) {
        ((Listener) o).handleEvent();
    }

    @Override
    public void g(final Object o, final a3_2 flags) {
        // Only the cast runs; a non-null argument of another type throws ClassCastException.
        final wh1 wh1 = (wh1) o;
    }

    @Override
    public Object j(final Key params) throws GeneralSecurityException {
        final a51 aeadParams = (a51) params;
        return new i51(0);
    }
}
