/*
 * Runs one of two steps when the loading screen finishes, chosen by the action code fixed at
 * construction. Any nonzero code fills the progress UI to 100% and hands an action-0 instance to
 * AdUtils.showAd. Action 0 opens ActivityMain when AppFlags.launchMain is set and finishes the
 * loading activity in either case.
 */
package app.screens;

import com.bratafen.heca.grand.activity.ActivityLoading;
import com.bratafen.heca.grand.activity.ActivityMain;

import app.ads.util.AdUtils;
import kotlin.jvm.functions.Function0;
import config.AppFlags;
import kotlin.Unit;
import databinding.LoadingLayoutBinding;
import kotlin.jvm.internal.Lambda;

public final class LoadingCompleteAction extends Lambda implements Function0 {

    /**
     * Only 0 is treated specially; every other value, negative ones included, takes the default
     * branch.
     */
    public final int action;
    public final ActivityLoading loadingActivity;

    public final void execute() {
        switch (action) {
            case 0:
                if (AppFlags.launchMain) {
                    loadingActivity.startActivity(new android.content.Intent(loadingActivity, ActivityMain.class));
                }
                // Runs whether or not ActivityMain was started, so the loading screen closes
                // either way.
                loadingActivity.finish();
                break;
            default:
                // Fill the progress, then show the loading ad and continue with action 0
                ((LoadingLayoutBinding) loadingActivity.getBinding()).loadingPb.setProgress(100);
                ((LoadingLayoutBinding) loadingActivity.getBinding()).loadingTxt.setText("100%");
                AdUtils.showAd("LOADING_NAME", loadingActivity, new LoadingCompleteAction(loadingActivity, 0));
                break;
        }
    }

    @Override
    public final Object invoke() {
        // Each branch calls execute and returns Unit, so the result never depends on action.
        Unit unitInstance = Unit.INSTANCE;
        switch (action) {
            case 0:
                execute();
                return unitInstance;
            default:
                execute();
                return unitInstance;
        }
    }

    public LoadingCompleteAction(ActivityLoading loadingActivity, int action) {
        super(0);
        this.action = action;
        this.loadingActivity = loadingActivity;
    }
}
