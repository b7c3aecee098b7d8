/*
 * Applies one-argument updates to ActivityDis's views, chosen by classId. classId 0 takes an
 * Integer and writes a progress message into connect_text. Any other value takes a Float and
 * rotates the rotate view to that angle. Each call reads the shared AppState.screenCode to choose
 * the message's format string, so the same number is worded differently depending on the current
 * mode.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import com.bratafen.heca.grand.R;
import com.bratafen.heca.grand.activity.ActivityDis;

import kotlin.Unit;
import databinding.DisBinding;
import kotlin.jvm.functions.Function1;
import state.AppState;
import kotlin.jvm.internal.Lambda;

public final class DisStateUpdater extends Lambda implements Function1 {
    public final int classId;
    public final ActivityDis activity;

    public DisStateUpdater(ActivityDis activityDis, int i) {
        super(1);
        this.classId = i;
        this.activity = activityDis;
    }

    private final Unit showProgressText(ActivityDis activityDis, Integer num) {
        TextView textView;
        int i = ActivityDis.initialCode;
        // Example: with screenCode 317 and num 40, the text becomes rotate_disconnect_text
        // formatted with "40". For a code outside 316 to 318, no case matches and the text is left
        // unchanged, yet Unit is still returned.
        switch (AppState.screenCode) {
            case 316:
                textView = ((DisBinding) activityDis.getBinding()).connectText;
                textView.setText(activityDis.getString(R.string.rotate_connect_text, String.valueOf(num)));
                break;
            case 317:
                textView = ((DisBinding) activityDis.getBinding()).connectText;
                textView.setText(activityDis.getString(R.string.rotate_disconnect_text, String.valueOf(num)));
                break;
            case 318:
                textView = ((DisBinding) activityDis.getBinding()).connectText;
                textView.setText(activityDis.getString(R.string.rotate_speed_text, String.valueOf(num)));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The angle is set in degrees and replaces the current rotation rather than adding to it; a
     * null Float throws when unboxed.
     */
    private final Unit applyRotation(ActivityDis activityDis, Float f) {
        int i = ActivityDis.initialCode;
        View view = ((DisBinding) activityDis.getBinding()).rotate;
        view.setRotation(f.floatValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the type for classId: an Integer sent to a non-zero classId
        // fails the Float cast.
        switch (this.classId) {
            case 0:
                return showProgressText(this.activity, (Integer) obj);
            default:
                return applyRotation(this.activity, (Float) obj);
        }
    }
}
