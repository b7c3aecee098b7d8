/*
 * An animator update listener that sets the speed screen's pulse view to one uniform scale, taken
 * from the animation's current value.
 */
package c7;

import android.animation.ValueAnimator;

import com.bratafen.heca.grand.activity.ActivitySpy;

import databinding.SpyLayoutBinding;

/**
 * Scales the speed screen's pulse button with the animation's value (kind 2).
 */
public final class PulseListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ActivitySpy activity;

    public PulseListener(int kind, ActivitySpy activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator, and an int animator would throw
        // ClassCastException here. Both axes get the same value, so 1.2 enlarges the view evenly
        // by 20 percent.
        float scale = (Float) animation.getAnimatedValue();
        ((SpyLayoutBinding) activity.getBinding()).pulseView.setScaleX(scale);
        ((SpyLayoutBinding) activity.getBinding()).pulseView.setScaleY(scale);
    }
}
