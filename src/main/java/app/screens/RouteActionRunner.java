/*
 * Each runner is one step of the route screen, chosen by classId. Step 2 shows the OUTER_NAME ad
 * and hands AdUtils a step-0 runner as the follow-up. That runner, or any id other than 2,
 * finishes the activity.
 */
package app.screens;

import com.bratafen.heca.grand.activity.ActivityRoute;

import app.ads.util.AdUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The route screen's steps: 2 (back) shows OUTER_NAME, then 0 finishes the screen.
 */
public final class RouteActionRunner extends Lambda implements Function0 {
    public final int classId;
    public final ActivityRoute activity;

    public RouteActionRunner(ActivityRoute activity, int classId) {
        super(0);
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if (classId == 2) {
            // The screen is finished by the step-0 runner passed here, so closing depends on
            // AdUtils invoking it.
            AdUtils.showAd("OUTER_NAME", activity, new RouteActionRunner(activity, 0));
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
