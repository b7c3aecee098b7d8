/*
 * Bundles the follow-up actions of the ActivitySpy screen as a no-argument Kotlin function, used
 * as the callback given to AdUtils.showAd by SpyClickListener and by showOuterAd. classId 0 and
 * the default both open ActivityCon and finish the screen. classId 1 and 2 only finish it. classId
 * 3 shows the OUTER_NAME ad with a classId 2 runner as its callback, so that chain ends by
 * finishing the screen.
 */
package app.screens;

import android.content.Intent;

import com.bratafen.heca.grand.activity.ActivityCon;
import com.bratafen.heca.grand.activity.ActivitySpy;

import app.ads.util.AdUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpyActionRunner extends Lambda implements Function0 {
    public final int classId;
    public final ActivitySpy activity;

    public SpyActionRunner(ActivitySpy activitySpy, int i) {
        super(0);
        this.classId = i;
        this.activity = activitySpy;
    }

    /**
     * Start before finish, so the connect screen is already launching when ActivitySpy is removed.
     */
    private final Unit openConnectAfterInterAd(ActivitySpy activitySpy) {
        Intent intent = new Intent(activitySpy, ActivityCon.class);
        activitySpy.startActivity(intent);
        activitySpy.finish();
        return Unit.INSTANCE;
    }

    private final Unit finishAfterOuterAd(ActivitySpy activitySpy) {
        activitySpy.finish();
        return Unit.INSTANCE;
    }

    private final Unit finishAfterRepeatedOuterAd(ActivitySpy activitySpy) {
        activitySpy.finish();
        return Unit.INSTANCE;
    }

    private final Unit showOuterAd(ActivitySpy activitySpy) {
        // A new runner with classId 2 is created on each call; it refers to the same activity, so
        // whenever AdUtils runs it, the finish targets this screen.
        AdUtils.showAd("OUTER_NAME", activitySpy, new SpyActionRunner(activitySpy, 2));
        return Unit.INSTANCE;
    }

    private final Unit openConnect(ActivitySpy activitySpy) {
        Intent intent = new Intent(activitySpy, ActivityCon.class);
        activitySpy.startActivity(intent);
        activitySpy.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Example: classId 4, or any value above 3, hits default and opens ActivityCon with no ad
        // step, the same outcome as classId 0.
        switch (this.classId) {
            case 0:
                return openConnectAfterInterAd(this.activity);
            case 1:
                return finishAfterOuterAd(this.activity);
            case 2:
                return finishAfterRepeatedOuterAd(this.activity);
            case 3:
                return showOuterAd(this.activity);
            default:
                return openConnect(this.activity);
        }
    }
}
