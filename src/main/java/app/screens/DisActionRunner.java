/*
 * Runs one of two actions for an ActivityDis screen as a no-argument Kotlin function. classId 0
 * picks the next screen from the shared AppState.screenCode, starts it and finishes ActivityDis.
 * Any other classId calls ActivityDis.setupRotateText. The destination is read at call time, so
 * whatever last set screenCode before this runs decides where the user goes next.
 */
package app.screens;

import android.content.Intent;

import com.bratafen.heca.grand.activity.ActivityDis;
import com.bratafen.heca.grand.activity.ActivityResult;
import com.bratafen.heca.grand.activity.ActivitySpy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import state.AppState;
import kotlin.jvm.internal.Lambda;

public final class DisActionRunner extends Lambda implements Function0 {
    public final int classId;
    public final ActivityDis activity;

    public DisActionRunner(ActivityDis activityDis, int i) {
        super(0);
        this.classId = i;
        this.activity = activityDis;
    }

    private final Unit openNextScreen(ActivityDis activityDis) {
        int i = ActivityDis.initialCode;
        Intent intent;
        // Example: screenCode 316 opens ActivityResult with TANTO_RESULT_OKAY set to 3000, and 318
        // opens ActivitySpy with no extra. Any other value, including 317, opens ActivityResult
        // with 5000.
        if (AppState.screenCode == 316) {
            intent = new Intent(activityDis, ActivityResult.class);
            intent.putExtra("TANTO_RESULT_OKAY", 3000);
        } else if (AppState.screenCode == 318) {
            intent = new Intent(activityDis, ActivitySpy.class);
        } else {
            intent = new Intent(activityDis, ActivityResult.class);
            intent.putExtra("TANTO_RESULT_OKAY", 5000);
        }
        // Launching before finish starts the next screen from a live activity; finish then drops
        // ActivityDis so Back skips it.
        activityDis.startActivity(intent);
        activityDis.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        ActivityDis activityDis = this.activity;
        // Only classId 0 navigates; 1, 2 and all other values share applyTitle.
        switch (i) {
            case 0:
                return openNextScreen(activityDis);
            case 1:
                return applyTitle(activityDis);
            case 2:
                return applyTitle(activityDis);
            default:
                return applyTitle(activityDis);
        }
    }

    private final Unit applyTitle(ActivityDis activityDis) {
        ActivityDis.setupRotateText(activityDis);
        return Unit.INSTANCE;
    }
}
