/*
 * Handles clicks on ActivityResult in two modes. Code 0 shows the OUTER_NAME ad and then finishes
 * through ResultAction code 1. Any other code toggles the connection: when connected, it
 * disconnects through the INTER_NAME ad and ResultAction code 0; when not, it calls the activity's
 * launcher.
 */
package app.screens;

import com.bratafen.heca.grand.activity.ActivityResult;
import com.bratafen.heca.grand.module.ModelSpy;

import app.ads.util.AdUtils;
import ga.EventLogger;
import state.AppState;

public final class ResultClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final ActivityResult resultActivity;

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                AdUtils.showAd("OUTER_NAME", resultActivity, new ResultAction(resultActivity, 1));
                break;
            default:
                // The flag is set before the check and cleared only on the connected path, so it
                // remains true on the launcher path.
                resultActivity.pendingDisconnect = true;
                AppState.screenCode = 318;
                boolean flag = AppState.connected;
                AppState.shouldConnect = !flag;
                if (flag) {
                    resultActivity.pendingDisconnect = false;
                    ((ModelSpy) resultActivity.viewModel.getValue()).getClass();
                    AdUtils.loadAdInfo("DISCON_NAME");
                    EventLogger.loadConfiguredAd("NAT_DISCON_NAME", null);
                    AdUtils.showAd("INTER_NAME", resultActivity, new ResultAction(resultActivity, 0));
                } else {
                    resultActivity.launcher.launch(null);
                }
                break;
        }
    }

    public ResultClickListener(ActivityResult resultActivity, int action) {
        this.action = action;
        this.resultActivity = resultActivity;
    }
}
