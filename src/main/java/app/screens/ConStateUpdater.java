/*
 * Applies one-argument updates to ActivityCon's views. classId 0 expects an Integer and writes it
 * into the connect text through the rotate_scan_text format string. Any other classId expects a
 * Float and sets it as the rotation of the rotate view. The argument's type must match the chosen
 * classId, or the cast in invoke throws ClassCastException.
 */
package app.screens;

import android.view.View;

import com.bratafen.heca.grand.R;
import com.bratafen.heca.grand.activity.ActivityCon;

import kotlin.Unit;
import databinding.ConBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConStateUpdater extends Lambda implements Function1 {
    public final int classId;
    public final ActivityCon activity;

    public ConStateUpdater(ActivityCon activityCon, int i) {
        super(1);
        this.classId = i;
        this.activity = activityCon;
    }

    /**
     * The Integer resolves to String.valueOf(Object), so a null count becomes the text "null"
     * instead of throwing.
     */
    private final Unit showScanCount(ActivityCon activityCon, Integer num) {
        int i = ActivityCon.initialCode;
        ((ConBinding) activityCon.getBinding()).connectText.setText(activityCon.getString(R.string.rotate_scan_text, String.valueOf(num)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        ActivityCon activityCon = this.activity;
        switch (i) {
            case 0:
                return showScanCount(activityCon, (Integer) obj);
            default:
                return applyRotation(activityCon, (Float) obj);
        }
    }

    /**
     * f.floatValue() throws NullPointerException on null. The value is an absolute angle in
     * degrees, so 90f turns the image a quarter turn whatever its previous angle was.
     */
    private final Unit applyRotation(ActivityCon activityCon, Float f) {
        int i = ActivityCon.initialCode;
        View view = ((ConBinding) activityCon.getBinding()).rotate;
        view.setRotation(f.floatValue());
        return Unit.INSTANCE;
    }
}
