/*
 * Wraps two actions on an ActivityCon screen as a no-argument Kotlin function. classId 0 starts
 * ActivityDis and finishes the current screen. Any other value calls ActivityCon.setupRotateText
 * on it. Each action returns Unit.INSTANCE, the value Kotlin expects from a Function0 whose result
 * is Unit.
 */
package app.screens;

import android.content.Intent;

import com.bratafen.heca.grand.activity.ActivityCon;
import com.bratafen.heca.grand.activity.ActivityDis;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConActionRunner extends Lambda implements Function0 {
    public final int classId;
    public final ActivityCon activity;

    public ConActionRunner(ActivityCon activityCon, int i) {
        super(0);
        this.classId = i;
        this.activity = activityCon;
    }

    /**
     * startActivity comes before finish so the next screen is launched from a live activity;
     * finish then removes ActivityCon, so Back does not return to it.
     */
    private final Unit openDisScreen(ActivityCon activityCon) {
        int i = ActivityCon.initialCode;
        Intent intent = new Intent(activityCon, ActivityDis.class);
        activityCon.startActivity(intent);
        activityCon.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        ActivityCon activityCon = this.activity;
        // Cases 1 and 2 and the default share one action, so only classId 0 behaves differently.
        switch (i) {
            case 0:
                return openDisScreen(activityCon);
            case 1:
                return applyRotateText(activityCon);
            case 2:
                return applyRotateText(activityCon);
            default:
                return applyRotateText(activityCon);
        }
    }

    private final Unit applyRotateText(ActivityCon activityCon) {
        ActivityCon.setupRotateText(activityCon);
        return Unit.INSTANCE;
    }
}
