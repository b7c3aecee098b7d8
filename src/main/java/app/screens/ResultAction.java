/*
 * Holds the follow-up steps for ActivityResult as a no-argument Kotlin function, chosen by an
 * action code. Codes 1 and 2 just finish the screen. Code 0 and any code other than 0 to 3 open
 * ActivityCon before finishing. Code 3 shows the OUTER_NAME ad with code 2 as its follow-up.
 */
package app.screens;

import com.bratafen.heca.grand.activity.ActivityCon;
import com.bratafen.heca.grand.activity.ActivityResult;

import app.ads.util.AdUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ResultAction extends Lambda implements Function0 {

    public final int action;
    public final ActivityResult resultActivity;

    public final void execute() {
        switch (action) {
            case 0:
                // ActivityCon is started before finish, so the new screen is launched while this
                // activity still exists.
                resultActivity.startActivity(new android.content.Intent(resultActivity, ActivityCon.class));
                resultActivity.finish();
                break;
            case 1:
                resultActivity.finish();
                break;
            case 2:
                resultActivity.finish();
                break;
            case 3:
                // Code 2 only finishes, so this path closes the result screen after the ad step.
                AdUtils.showAd("OUTER_NAME", resultActivity, new ResultAction(resultActivity, 2));
                break;
            default:
                resultActivity.startActivity(new android.content.Intent(resultActivity, ActivityCon.class));
                resultActivity.finish();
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
            default:
                execute();
                return unitInstance;
        }
    }

    public ResultAction(ActivityResult resultActivity, int action) {
        super(0);
        this.action = action;
        this.resultActivity = resultActivity;
    }
}
