/*
 * Drives the remote settings path under Robolectric. initRemoteConfig lays fetched values,
 * injected through the remoteconfig.values system property, over defaults and writes the result
 * into Config. applyTantoSettings and pickRandomService take a parsed JSON object directly. The
 * settings helper builds that object with one service entry whose id, show count, host and port
 * range vary per test. Config and AdsSettings are static, so values written by one call stay
 * visible to later calls.
 */
package app.tanto.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.AdsSettings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    /**
     * Fixed parts of the JSON: bg_time 30, bg_max 5, click 9, and a single service of type 2 whose
     * port range runs from start to end.
     */
    private static JsonObject settings(String id, int show, String host, int start, int end) {
        return JsonParser.parseString("{\"tanto_bg_time\":30,\"tanto_bg_max\":5,\"tanto_show\":" + show
                + ",\"tanto_click\":9,\"tanto_faid\":\"" + id + "\",\"tanto_fatk\":\"tk\",\"service_list\":[{\"id\":4,"
                + "\"type\":2,\"host\":\"" + host + "\",\"pass\":\"p\",\"pri\":\"m\",\"start\":" + start + ",\"end\":" + end + "}]}")
                .getAsJsonObject();
    }

    @Test
    public void fetchedValuesOverDefaultsReachTheAppSettings() {
        // The fetched values mix a number sent as a string, JSON sent as a string, and a nested
        // JSON object. The property is cleared in finally so that later runs see only defaults.
        System.setProperty("remoteconfig.values", "{\"tanto_show\":\"7\",\"main_nat\":\"{\\\"tanto_id\\\":\\\"n1\\\"}\",\"loading_inter\":{\"tanto_id\":\"l1\"}}");
        try {
            TantoUtilsKt.initRemoteConfig();
            // Idling the main looper lets the fetch completion callbacks run before Config is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("remoteconfig.values");
        }
        // The string "7" is stored as the integer 7. The click maximum and the host are not
        // fetched, so they come from defaults.
        assertEquals(7, Config.getInt("TOTAL_SHW_MAX", 0));
        assertEquals(15, Config.getInt("TOTAL_CLK_MAX", 0));
        assertEquals("127.0.0.1", Config.getString("TANTO_SERVICE_HOST"));
        int port = Config.getInt("TANTO_SERVICE_PORT", 0);
        // The port is drawn from a range, so the check accepts either 8388 or 8389.
        assertTrue(port >= 8388 && port < 8390);
        // JSON given as a string and JSON given as an object are both stored as the same compact
        // text; entity keys that were not fetched keep their default text.
        assertEquals("{\"tanto_id\":\"n1\"}", Config.getString("NAT_MAIN_ENTITY"));
        assertTrue(Config.getString("DISCON_ENTITY").contains("tanto_id"));
        assertEquals("{\"tanto_id\":\"l1\"}", Config.getString("LOADING_ENTITY"));
        assertTrue(Config.getString("CONNECT_ENTITY").contains("1033173712"));
        assertTrue(Config.getString("NAT_DISCON_ENTITY").contains("tanto_show"));
        assertEquals("100000000000001", AdsSettings.appId);
    }

    @Test
    public void adsIdIsSetOnceAndAnEmptyIdIsRefused() {
        // An empty ads id is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> TantoUtilsKt.applyTantoSettings(settings("", 1, "h", 1, 2)));
        // The first non-empty id sticks, yet the second call still updates the show count (4), the
        // click maximum (9) and TANTO_SERVICE_MAX, which gets the bg_max value 5.
        TantoUtilsKt.applyTantoSettings(settings("first", 3, "h", 1, 2));
        TantoUtilsKt.applyTantoSettings(settings("second", 4, "h", 1, 2));
        assertEquals("first", AdsSettings.appId);
        assertEquals(4, Config.getInt("TOTAL_SHW_MAX", 0));
        assertEquals(9, Config.getInt("TOTAL_CLK_MAX", 0));
        assertEquals(5, Config.getInt("TANTO_SERVICE_MAX", 0));
    }

    @Test
    public void aServiceIsPickedOnlyOnTheFirstRun() {
        // Start equals end here, so the picked port must be 500. The second call leaves host, port
        // and type alone, but the stored service entity is rewritten and now names 10.0.0.2.
        TantoUtilsKt.pickRandomService(settings("a", 1, "10.0.0.1", 500, 500));
        TantoUtilsKt.pickRandomService(settings("a", 1, "10.0.0.2", 600, 700));
        assertEquals("10.0.0.1", Config.getString("TANTO_SERVICE_HOST"));
        assertEquals(500, Config.getInt("TANTO_SERVICE_PORT", 0));
        assertEquals(2, Config.getInt("TANTO_SERVICE_TYPE", 0));
        assertTrue(Config.getString("TANTO_SERVICE_ENTITY").contains("10.0.0.2"));
    }
}
