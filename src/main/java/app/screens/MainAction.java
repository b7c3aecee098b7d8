/*
 * Holds the follow-up steps of the main screen as a no-argument Kotlin function, with the step
 * chosen by an action code. Some steps chain to others by passing a new MainAction to
 * AdUtils.showAd: code 2 stops the service and chains to 1, and any code outside 0 to 5 chains to
 * 5. Codes 1 and 5 clear the activity's actionPending flag and open ActivityResult with different
 * TANTO_RESULT_OKAY values.
 */
package app.screens;

import com.bratafen.heca.grand.R;
import com.bratafen.heca.grand.activity.ActivityCon;
import com.bratafen.heca.grand.activity.ActivityMain;
import com.bratafen.heca.grand.activity.ActivityResult;

import app.ads.util.AdUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import databinding.MainLayoutBinding;
import kotlin.jvm.internal.Lambda;
import core.ServiceController;

public final class MainAction extends Lambda implements Function0 {

    /**
     * Values outside 0 to 5 all take the default branch.
     */
    public final int action;
    public final ActivityMain mainActivity;

    public final void execute() {
        switch (action) {
            case 0:
                // Codes 0, 3 and 4 behave identically, each opening ActivityCon.
                mainActivity.startActivity(new android.content.Intent(mainActivity, ActivityCon.class));
                break;
            case 1:
                // The flag is reset here, at the end of the chain that code 2 starts.
                mainActivity.actionPending = false;
                android.content.Intent resultActivityIntent = new android.content.Intent(mainActivity, ActivityResult.class);
                // Code 5 sends 3000 under the same key instead, so this extra value is what
                // differs between the two paths into ActivityResult.
                resultActivityIntent.putExtra("TANTO_RESULT_OKAY", 5000);
                mainActivity.startActivity(resultActivityIntent);
                break;
            case 2:
                // stopService is called before the ad is requested, so the service stop does not
                // wait on the ad.
                ServiceController.stopService();
                AdUtils.showAd("DISCON_NAME", mainActivity, new MainAction(mainActivity, 1));
                break;
            case 3:
                mainActivity.startActivity(new android.content.Intent(mainActivity, ActivityCon.class));
                break;
            case 4:
                mainActivity.startActivity(new android.content.Intent(mainActivity, ActivityCon.class));
                break;
            case 5:
                ((MainLayoutBinding) (mainActivity.getBinding())).mainBtnLayout.setVisibility(android.view.View.GONE);
                ((MainLayoutBinding) (mainActivity.getBinding())).mainBtn.setVisibility(android.view.View.VISIBLE);
                ((MainLayoutBinding) (mainActivity.getBinding())).mainBtn.setImageResource(R.mipmap.main_btn_connect);

                // The button visuals are swapped back before actionPending is cleared and the
                // result screen opens.
                mainActivity.actionPending = false;

                android.content.Intent connResultIntent = new android.content.Intent(mainActivity, ActivityResult.class);
                connResultIntent.putExtra("TANTO_RESULT_OKAY", 3000);
                mainActivity.startActivity(connResultIntent);
                break;
            default:
                AdUtils.showAd("CONNECT_NAME", mainActivity, new MainAction(mainActivity, 5));
                break;
        }
    }

    @Override
    public final Object invoke() {
        // Every branch runs execute and returns Unit.
        Unit unitInstance = Unit.INSTANCE;
        switch (action) {
            case 0:
                execute();
                return unitInstance;
            case 1:
                execute();
                return unitInstance;
            case 2:
                execute();
                return unitInstance;
            case 3:
                execute();
                return unitInstance;
            case 4:
                execute();
                return unitInstance;
            case 5:
                execute();
                return unitInstance;
            default:
                execute();
                return unitInstance;
        }
    }

    public MainAction(ActivityMain mainActivity, int action) {
        super(0);
        this.action = action;
        this.mainActivity = mainActivity;
    }
}
