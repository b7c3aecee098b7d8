/*
 * Handles two kinds of results for the main screen, chosen by the action code. Code 0 receives a
 * Boolean: when true it shows the permission message, returns the UI to idle and cancels the
 * shared AppState.timer; when false it moves to Connecting and applies the service profile. Any
 * other code receives an ActivityResult and relaunches vpnLauncher only on RESULT_OK.
 */
package app.screens;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bratafen.heca.grand.R;
import com.bratafen.heca.grand.activity.ActivityMain;

import state.AppState;
import app.vpn.service.StateNotifierKt;
import proxy.ConnState;

public final class MainResultCallback implements ActivityResultCallback {

    public final int action;
    public final ActivityMain mainActivity;

    @Override
    public final void onActivityResult(Object p0) {
        switch (action) {
            case 0:
                Boolean failed = (Boolean) p0;
                if (failed) {
                    // Show the permission hint, go back to idle and drop the pending timer
                    String message = mainActivity.getString(R.string.vpn_permission);
                    mainActivity.showMessage(message);
                    mainActivity.updateStatusViews(ConnState.Idle);
                    mainActivity.getViewModel().getClass();
                    CountDownTimer timer = AppState.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // The field is nulled even when no timer existed, so code that tests
                    // AppState.timer for null sees no pending timer.
                    AppState.timer = null;
                } else {
                    mainActivity.updateStatusViews(ConnState.Connecting);
                    // applyServiceProfile runs after the status views already show Connecting,
                    // with the current AppState.connState passed through unchanged.
                    StateNotifierKt.applyServiceProfile(mainActivity, AppState.connState);
                }
                break;
            default:
                ActivityResult result = (ActivityResult) p0;
                // Other result codes, such as RESULT_CANCELED, leave the flag, screenCode and
                // launcher untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    mainActivity.actionPending = true;
                    AppState.screenCode = 316;
                    mainActivity.vpnLauncher.launch(null);
                }
                break;
        }
    }

    public MainResultCallback(ActivityMain mainActivity, int action) {
        this.action = action;
        this.mainActivity = mainActivity;
    }
}
