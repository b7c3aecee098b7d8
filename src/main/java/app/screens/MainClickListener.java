/*
 * Handles clicks on the main screen, with the action code choosing which control was tapped. Code
 * 0 opens ActivitySet, and any code above 2 opens ActivityRoute through permissionLauncher. Codes
 * 1 and 2 toggle the connection, either starting a disconnect path that ends in a MainAction or
 * calling vpnLauncher to begin connecting. Several paths also write shared AppState fields and the
 * activity's actionPending flag, and preload an ad slot through AdUtils.loadAdInfo before leaving
 * the screen.
 */
package app.screens;

import android.app.Application;
import android.content.Context;

import com.bratafen.heca.grand.TantoApplication;
import com.bratafen.heca.grand.activity.ActivityMain;
import com.bratafen.heca.grand.activity.ActivityRoute;
import com.bratafen.heca.grand.activity.ActivitySet;
import com.bratafen.heca.grand.module.ModelMain;

import app.ads.util.AdUtils;
import ga.EventLogger;
import appcontext.AppContext;
import state.AppState;
import state.ConnectTimer;
import timers.RetryTimer;
import proxy.ConnState;

public final class MainClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final ActivityMain mainActivity;

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                // The returned class is discarded; the call's only effect is a
                // NullPointerException if getViewModel returns null.
                mainActivity.getViewModel().getClass();
                AdUtils.loadAdInfo("OUTER_NAME");
                mainActivity.startActivity(new android.content.Intent(mainActivity, ActivitySet.class));
                break;
            case 1:
                mainActivity.actionPending = true;
                if (AppState.connState == ConnState.Connected) {
                    mainActivity.updateStatusViews(ConnState.Stopping);
                    Application application = TantoApplication.instance;
                    // TANTO_TYPE defaults to 50 when it is not stored, which is below 52 and takes
                    // the timer path. A stored 52 or higher takes the ad path instead.
                    int tantoType = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", Context.MODE_PRIVATE).getInt("TANTO_TYPE", 50);
                    if (tantoType >= 52) {
                        // The ad path clears actionPending at once and hands over MainAction code
                        // 0, which opens ActivityCon.
                        mainActivity.actionPending = false;
                        AppState.screenCode = 317;
                        mainActivity.getViewModel().getClass();
                        AdUtils.loadAdInfo("DISCON_NAME");
                        EventLogger.loadConfiguredAd("NAT_DISCON_NAME", null);
                        AdUtils.showAd("INTER_NAME", mainActivity, new MainAction(mainActivity, 0));
                    } else {
                        ModelMain main = mainActivity.getViewModel();
                        MainAction mainAction = new MainAction(mainActivity, 2);
                        main.getClass();
                        AdUtils.loadAdInfo("DISCON_NAME");
                        // elapsed is reset on every tap, but a timer is built only when none
                        // exists, so a second tap while a timer exists only resets elapsed and
                        // creates no second timer.
                        ConnectTimer.elapsed = 0L;
                        if (ConnectTimer.timer == null) {
                            // The RetryTimer is given MainAction code 2, which stops the service
                            // and chains through an ad to code 1.
                            ConnectTimer.timer = new RetryTimer(mainAction, 1);
                            ConnectTimer.timer.start();
                        }
                    }
                } else {
                    AppState.screenCode = 316;
                    mainActivity.vpnLauncher.launch(null);
                }
                break;
            case 2:
                mainActivity.actionPending = true;
                AppState.screenCode = 318;
                boolean flag = AppState.connected;
                // connected is read once into flag, so shouldConnect and the branch below see the
                // same value; shouldConnect is its inverse.
                AppState.shouldConnect = !flag;

                if (flag) {
                    mainActivity.actionPending = false;
                    mainActivity.getViewModel().getClass();
                    AdUtils.loadAdInfo("DISCON_NAME");
                    EventLogger.loadConfiguredAd("NAT_DISCON_NAME", null);
                    AdUtils.showAd("INTER_NAME", mainActivity, new MainAction(mainActivity, 3));
                } else {
                    mainActivity.vpnLauncher.launch(null);
                }
                break;
            default:
                mainActivity.getViewModel().getClass();
                AdUtils.loadAdInfo("OUTER_NAME");
                android.content.Intent routeIntent = new android.content.Intent(mainActivity, ActivityRoute.class);
                // Unlike the other branches, this one opens its screen through permissionLauncher
                // rather than startActivity, so its result is delivered to that launcher's
                // callback.
                mainActivity.permissionLauncher.launch(routeIntent);
                break;
        }
    }

    public MainClickListener(ActivityMain mainActivity, int action) {
        this.action = action;
        this.mainActivity = mainActivity;
    }
}
