/*
 * Checks TantoUtilsKt helpers on Robolectric. These cover choosing a package for custom tabs from
 * the browsers the package manager resolves, toggling layout suppression, lenient string
 * formatting, and reading app ids. browser() registers an activity for a plain web intent and,
 * optionally, a custom-tabs service in the same package. pick() clears the remembered choice
 * before asking again, since the helper otherwise returns its earlier answer.
 */
package app.tanto.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager packages = shadowOf(context.getPackageManager());
    private final Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));

    private void browser(String name, boolean customTabs) {
        ResolveInfo activity = new ResolveInfo();
        activity.activityInfo = new ActivityInfo();
        activity.activityInfo.packageName = name;
        activity.activityInfo.name = name + ".Main";
        packages.addResolveInfoForIntent(view, activity);
        if (customTabs) {
            ResolveInfo service = new ResolveInfo();
            service.serviceInfo = new ServiceInfo();
            service.serviceInfo.packageName = name;
            service.serviceInfo.name = name + ".Tabs";
            packages.addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService").setPackage(name), service);
        }
    }

    private String pick() {
        TantoUtilsKt.setCustomTabsPackage(null);
        return TantoUtilsKt.getCustomTabsPackage(context);
    }

    @Test
    public void customTabsPackageIsTheOnlyThenTheDefaultThenAKnownBrowser() {
        browser("org.plain", false);
        // A browser that has no custom-tabs service yields no package.
        assertEquals(null, pick());
        browser("org.tabs", true);
        assertEquals("org.tabs", pick());
        packages.removeResolveInfosForIntent(view, "org.tabs");
        // Without clearing, the earlier choice comes back even though its activity is no longer
        // resolvable.
        assertEquals("org.tabs", TantoUtilsKt.getCustomTabsPackage(context));
        browser("org.other", true);
        browser("com.chrome.beta", true);
        browser("com.android.chrome", true);
        // The first resolved browser, org.plain, has no service, so a known browser package is
        // chosen; once org.plain is removed, org.other comes first and is picked.
        assertEquals("com.android.chrome", pick());
        packages.removeResolveInfosForIntent(view, "org.plain");
        assertEquals("org.other", pick());
    }

    @Test
    public void layoutSuppressionFormatAndAppIds() {
        FrameLayout group = new FrameLayout(context);
        TantoUtilsKt.suppressLayoutCompat(group, true);
        assertTrue(group.isLayoutSuppressed());
        TantoUtilsKt.suppressLayoutCompat(group, false);
        assertFalse(group.isLayoutSuppressed());
        // Placeholders left without an argument stay literal, and surplus arguments are appended
        // in brackets, e.g. "a %s" with 1, null and x gives "a 1 [null, x]".
        assertEquals("1 + %s", TantoUtilsKt.lenientFormat("%s + %s", 1));
        assertEquals("a 1 [null, x]", TantoUtilsKt.lenientFormat("a %s", 1, null, "x"));
        Object bad = new Object() {
            @Override public String toString() { throw new IllegalStateException(); }
        };
        String shown = TantoUtilsKt.lenientFormat("%s", bad);
        // A toString that throws is replaced by the class name, an @ part and a note naming the
        // exception, and the format call does not fail.
        assertTrue(shown, shown.startsWith("<" + bad.getClass().getName() + "@") && shown.endsWith(" threw java.lang.IllegalStateException>"));
        assertEquals("com.bratafen.heca.grand", TantoUtilsKt.getResourcePackage(context));
        // With null as the second argument an id is found; with "android" the result is null.
        assertEquals("1:100000000000:android:0000000000000001", TantoUtilsKt.getGoogleAppId(context, null));
        assertEquals(null, TantoUtilsKt.getGoogleAppId(context, "android"));
    }
}
