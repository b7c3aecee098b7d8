package p9;

import android.animation.ValueAnimator;

import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.ModelDis;

/**
 * Hands the result screen's animation values to its model: kind 1 the progress (Integer) to
 * statusData, kind 0 the rotation (Float) to rotationData.
 */
public final class DisUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ModelDis model;
    public final int kind;

    public DisUpdateListener(ModelDis model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    /**
     * Kind 1 passes the animator's Integer to statusData, and any other kind passes the Float to
     * rotationData. The animator's value type must match the kind.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ((MutableLiveData) (kind == 1 ? model.statusData : model.rotationData)).setValue(animation.getAnimatedValue());
    }
}
