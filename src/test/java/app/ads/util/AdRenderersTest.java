/*
 * Robolectric tests of AdUtils' renderer choice, ad view creation and effective ad unit lookup.
 * The tests set values in the flag set reached through SettingsHolder.instance, which outlives a
 * single test, so resetFlags() puts the four flags they touch back to their defaults afterwards.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import adclient.AdRequestConfig;
import adclient.SettingsHolder;
import adservices.AppContainer;
import com.google.android.gms.internal.ads.ds0;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.se;
import com.google.android.gms.internal.ads.sr0;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRenderersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SettingsHolder.Flags flags = SettingsHolder.instance.flags;

    @After
    public void resetFlags() {
        for (ff flag : new ff[]{mf.a, mf.c, se.A7, se.U8}) {
            flags.set(flag, flag.defaultValue);
        }
    }

    @Test
    public void choosesTheRendererByFormatAndFlags() {
        // With mf.a at its default, the test expects format 4 to give an sr0 and formats 6 and 3
        // to give a ds0; after mf.a is turned off, format 4 gives a ds0 too.
        flags.set(mf.c, true);
        assertTrue(AdUtils.selectRenderer(context, 4) instanceof sr0);
        assertTrue(AdUtils.selectRenderer(context, 6) instanceof ds0);
        assertTrue(AdUtils.selectRenderer(context, 3) instanceof ds0);
        flags.set(mf.a, false);
        assertTrue(AdUtils.selectRenderer(context, 4) instanceof ds0);
    }

    @Test
    public void appliesTheRequestTagOnlyOnAFullMatch() {
        flags.set(mf.c, true);
        // The pattern ab+c must cover the whole tag. abbc does, so it is copied onto the view
        // along with the value 7 and the started flag. abbcd matches only a prefix and the empty
        // tag matches nothing, so both leave tag null.
        flags.set(se.A7, "ab+c");
        AdRequestConfig request = new AdRequestConfig();
        request.requestTag = "abbc";
        sr0 renderer = (sr0) AdUtils.createAdView(context, 4, 7, request);
        assertTrue(renderer.started);
        assertEquals(7, renderer.value);
        assertEquals("abbc", renderer.tag);
        request.requestTag = "abbcd";
        assertNull(((sr0) AdUtils.createAdView(context, 4, 7, request)).tag);
        request.requestTag = "";
        assertNull(((sr0) AdUtils.createAdView(context, 4, 7, request)).tag);
    }

    @Test
    public void findsTheEffectiveAdUnitIdSkippingBadPatterns() throws Exception {
        // The first rule's pattern "(" does not compile, so each scan of the rtb list reports it
        // and moves on. ca-app-100 contains ca-app-1 but not ca-app-12, so it gets first.
        // ca-app-123 is excluded from the second rule by ca-app-12 and reaches the third rule
        // through ca-app, so it gets second.
        JSONObject config = new JSONObject("{\"rtb\":[{\"including\":[\"(\"]},"
                + "{\"including\":[\"ca-app-1\"],\"excluding\":[\"ca-app-12\"],\"effective_ad_unit_id\":\"first\"},"
                + "{\"including\":[\"x\",\"ca-app\"],\"effective_ad_unit_id\":\"second\"}]}");
        List<String> reported = new ArrayList<>();
        AppContainer.ExceptionReporter reporter = AppContainer.instance.exceptionReporter;
        AppContainer.instance.exceptionReporter = (where, error) -> reported.add(where);
        try {
            assertEquals("first", AdUtils.findEffectiveAdUnitId(config, "ca-app-100", "rtb"));
            assertEquals("second", AdUtils.findEffectiveAdUnitId(config, "ca-app-123", "rtb"));
            // The upper-case id finds nothing at first, and finds first once se.U8 is set.
            assertEquals("", AdUtils.findEffectiveAdUnitId(config, "CA-APP-100", "rtb"));
            flags.set(se.U8, true);
            assertEquals("first", AdUtils.findEffectiveAdUnitId(config, "CA-APP-100", "rtb"));
            assertEquals("", AdUtils.findEffectiveAdUnitId(config, "other", "rtb"));
            // A missing key or a null config returns the empty string without scanning the list,
            // so neither adds a report.
            assertEquals("", AdUtils.findEffectiveAdUnitId(config, "ca-app-100", "missing"));
            assertEquals("", AdUtils.findEffectiveAdUnitId(null, "ca-app-100", "rtb"));
        } finally {
            AppContainer.instance.exceptionReporter = reporter;
        }
        // The count is five because each of the five calls before the missing key scanned the list
        // once.
        assertEquals(5, reported.size());
        assertEquals("RtbAdapterMap.hasAtleastOneRegexMatch", reported.get(0));
    }
}
