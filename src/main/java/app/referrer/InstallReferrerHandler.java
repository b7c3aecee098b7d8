/*
 * Listens on a Play install referrer connection to classify how the app was installed. When setup
 * finishes with OK and the client is ready, it reads the referrer string and stores whether it
 * mentions any of four markers. It then runs startup tasks, clears the first-launch flag and
 * starts remote config. For every response code the connection is closed afterward.
 */
package app.referrer;

import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlin.jvm.internal.Intrinsics;
import app.tanto.util.TantoUtilsKt;
import appcontext.AppContext;
import app.startup.StartupTasks;
import text.StringIndices;

public final class InstallReferrerHandler implements InstallReferrerStateListener {

    /**
     * This is the client the listener reacts to, and the one it closes on completion or
     * disconnect.
     */
    public final InstallReferrerClient client;

    public InstallReferrerHandler(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient client = this.client;
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                if (!client.isReady()) {
                    break;
                }
                try {
                    String it = client.getInstallReferrer().getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // The checks stop at the first match. For example, "utm_source=facebook_ads"
                    // fails "fb4a", matches "facebook", and leaves z true without testing the
                    // other two markers.
                    boolean z = StringIndices.contains(it, "fb4a");
                    if (!z) {
                        z = StringIndices.contains(it, "facebook");
                        if (!z) {
                            z = StringIndices.contains(it, "bytedance");
                            if (!z) {
                                z = StringIndices.contains(it, "adjust");
                            }
                        }
                    }
                    // commit writes synchronously, so TANTO_REF_TYPE is already stored when
                    // StartupTasks.run executes.
                    SharedPreferences.Editor editor = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).edit();
                    editor.putBoolean("TANTO_REF_TYPE", z);
                    editor.commit();
                    StartupTasks.run();
                    // TANTO_FIRST becomes false only after the referrer was read and the startup
                    // tasks returned without throwing.
                    SharedPreferences.Editor editor2 = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).edit();
                    editor2.putBoolean("TANTO_FIRST", false);
                    editor2.commit();
                    TantoUtilsKt.initRemoteConfig();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Nothing is stored here, so both preference flags keep their earlier values.
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                break;
            default:
                // Other response codes end the connection as well
                break;
        }
        client.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // On disconnect the connection is simply closed, with no reconnect attempt.
        client.endConnection();
    }
}
