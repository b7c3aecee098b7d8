/*
 * Drives InstallReferrerHandler with a stub referrer client and checks what a finished setup
 * leaves behind: preference flags, stored config values, and whether the client's connection was
 * ended. Each case builds a fresh Client, hands it to a new handler and invokes the setup callback
 * with one response code. The stub records endConnection calls, so the tests can see the handler
 * closed the connection on every path.
 */
package app.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import appcontext.AppContext;
import config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerHandlerTest {
    /** A client of the store's referrer service whose referrer the test sets. */
    static final class Client extends InstallReferrerClient {
        /**
         * What isReady reports; false lets a test reach the not-ready branch while still passing
         * an OK code.
         */
        final boolean ready;
        final String referrer;
        /**
         * Set only by endConnection; every test reads it to confirm the handler closed the
         * connection.
         */
        boolean ended;

        Client(boolean ready, String referrer) {
            this.ready = ready;
            this.referrer = referrer;
        }

        @Override public void startConnection(InstallReferrerStateListener listener) { }
        @Override public void endConnection() { ended = true; }
        @Override public boolean isReady() { return ready; }
        /**
         * Wraps the test's referrer string under the install_referrer key, so the handler reads it
         * back through ReferrerDetails.
         */
        @Override public ReferrerDetails getInstallReferrer() {
            Bundle bundle = new Bundle();
            bundle.putString("install_referrer", referrer);
            return new ReferrerDetails(bundle);
        }
    }

    /**
     * Opens the preference file by its fixed name in private mode (0); the assertions read the
     * handler's flags from this file.
     */
    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0);
    }

    /**
     * Runs one complete setup and returns the client, so the caller can check ended.
     */
    private static Client finish(boolean ready, String referrer, int code) {
        Client client = new Client(ready, referrer);
        new InstallReferrerHandler(client).onInstallReferrerSetupFinished(code);
        return client;
    }

    @Test
    public void adNetworkReferrerIsStoredAndRemoteSettingsStart() {
        assertTrue(finish(true, "utm_source=apps.facebook.com", InstallReferrerResponse.OK).ended);
        // Runs every task queued on the main looper before preferences and config are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("TANTO_REF_TYPE", false));
        assertFalse(prefs().getBoolean("TANTO_FIRST", true));
        // The ad-network referrer yields type 52 here, while the organic referrer in the next test
        // yields 50.
        assertEquals(52, Config.getInt("TANTO_TYPE", 0));
        assertEquals("127.0.0.1", Config.getString("TANTO_SERVICE_HOST"));
    }

    @Test
    public void organicReferrerIsStoredAsSuch() {
        finish(true, "utm_source=google-play&utm_medium=organic", InstallReferrerResponse.OK);
        assertFalse(prefs().getBoolean("TANTO_REF_TYPE", true));
        assertEquals(50, Config.getInt("TANTO_TYPE", 0));
    }

    @Test
    public void connectionEndsForEveryCode() {
        // A client that is not ready, given an OK code, still has its connection ended, but no
        // referrer type is stored.
        assertTrue(finish(false, "adjust", InstallReferrerResponse.OK).ended);
        assertFalse(prefs().contains("TANTO_REF_TYPE"));
        assertTrue(finish(true, "x", InstallReferrerResponse.SERVICE_UNAVAILABLE).ended);
        assertTrue(finish(true, "x", InstallReferrerResponse.FEATURE_NOT_SUPPORTED).ended);
        assertTrue(finish(true, "x", InstallReferrerResponse.DEVELOPER_ERROR).ended);
        assertTrue(finish(true, "x", InstallReferrerResponse.SERVICE_DISCONNECTED).ended);
        Client client = new Client(true, "x");
        new InstallReferrerHandler(client).onInstallReferrerServiceDisconnected();
        assertTrue(client.ended);
    }
}
