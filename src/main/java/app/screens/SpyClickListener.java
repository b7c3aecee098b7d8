/*
 * Handles clicks on the ActivitySpy screen, with classId choosing the behavior. classId 0 shows
 * the OUTER_NAME ad and then finishes the screen through a classId 1 SpyActionRunner. Any other
 * classId sets AppState.screenCode to 318 and stores the inverse of the shared connected flag in
 * shouldConnect. If the app is already connected, it prepares ads and shows INTER_NAME before
 * opening ActivityCon; otherwise it launches the activity's launcher.
 */
package app.screens;

import android.view.View;

import com.bratafen.heca.grand.activity.ActivitySpy;

import app.ads.util.AdUtils;
import state.AppState;
import ga.EventLogger;

public final class SpyClickListener implements View.OnClickListener {
    public final int classId;
    public final ActivitySpy activity;

    public SpyClickListener(ActivitySpy activitySpy, int i) {
        this.classId = i;
        this.activity = activitySpy;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        ActivitySpy activitySpy = this.activity;
        switch (i) {
            case 0:
                int initial = ActivitySpy.initialCode;
                AdUtils.showAd("OUTER_NAME", activitySpy, new SpyActionRunner(activitySpy, 1));
                return;
            default:
                int initialCode = ActivitySpy.initialCode;
                // Set first and cleared only in the connected branch, so it stays true when the
                // launcher path is taken.
                activitySpy.interstitialPending = true;
                // Written before either branch runs, so code that reads screenCode later sees 318
                // on both paths.
                AppState.screenCode = 318;
                boolean wasConnected = AppState.connected;
                // Read once into wasConnected, so the branch below follows the state as it was
                // before this click.
                AppState.shouldConnect = !wasConnected;
                if (wasConnected) {
                    activitySpy.interstitialPending = false;
                    activitySpy.viewModel.getValue();
                    AdUtils.loadAdInfo("DISCON_NAME");
                    EventLogger.loadConfiguredAd("NAT_DISCON_NAME", null);
                    AdUtils.showAd("INTER_NAME", activitySpy, new SpyActionRunner(activitySpy, 0));
                    return;
                }
                // launch(null) passes no input, so the contract registered for this launcher has
                // to accept a null input.
                activitySpy.launcher.launch(null);
                return;
        }
    }
}
