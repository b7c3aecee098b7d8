/*
 * A view model whose connect method prepares ad slots and starts two animators. The first is a
 * one-time 0 to 100 progress count; the second is an endless 0 to 360 rotation. Both report each
 * frame to ConnUpdateListener with this model. It then starts a RetryTimer kept in the static
 * ConnectTimer with the supplied callback. The animators are created at most once per model
 * instance, and the timer only while ConnectTimer.timer is null.
 */
package com.bratafen.heca.grand.module;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.basis.ModelBasis;

import kotlin.jvm.functions.Function0;

import app.ads.util.AdUtils;

import ga.EventLogger;

import state.ConnectTimer;

import p9.ConnUpdateListener;

import timers.RetryTimer;

public final class ModelCon extends ModelBasis {
    public final MutableLiveData<String> statusData = new MutableLiveData<>();
    public final MutableLiveData<String> rotationData = new MutableLiveData<>();
    public ValueAnimator progressAnimator;
    public ValueAnimator rotateAnimator;

    /**
     * Calling connect again keeps the running animators and timer, but still reloads the ad slots
     * and resets ConnectTimer.elapsed to 0.
     */
    public final void connect(Function0 onSwitch) {
        AdUtils.loadAdInfo("CONNECT_NAME");
        EventLogger.loadConfiguredAd("NAT_CONNECT_NAME", null);
        if (this.progressAnimator == null) {
            // Linear 0 to 100 over 20000 ms rises by 5 per second, so 10 seconds in it reads 50.
            ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 100);
            this.progressAnimator = valueAnimatorOfInt;
            if (valueAnimatorOfInt != null) {
                valueAnimatorOfInt.setInterpolator(new LinearInterpolator());
            }
            ValueAnimator valueAnimator = this.progressAnimator;
            if (valueAnimator != null) {
                valueAnimator.setDuration(20000L);
            }
            ValueAnimator valueAnimator2 = this.progressAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.addUpdateListener(new ConnUpdateListener(this, 1));
            }
            ValueAnimator valueAnimator3 = this.progressAnimator;
            if (valueAnimator3 != null) {
                valueAnimator3.start();
            }
        }
        if (this.rotateAnimator == null) {
            // One linear turn every 2000 ms, repeating forever. At 500 ms it reads 90, at 1000 ms
            // it reads 180.
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 360.0f);
            this.rotateAnimator = valueAnimatorOfFloat;
            if (valueAnimatorOfFloat != null) {
                valueAnimatorOfFloat.setInterpolator(new LinearInterpolator());
            }
            ValueAnimator valueAnimator4 = this.rotateAnimator;
            if (valueAnimator4 != null) {
                valueAnimator4.setDuration(2000L);
            }
            ValueAnimator valueAnimator5 = this.rotateAnimator;
            if (valueAnimator5 != null) {
                valueAnimator5.setRepeatCount(-1);
            }
            ValueAnimator valueAnimator6 = this.rotateAnimator;
            if (valueAnimator6 != null) {
                valueAnimator6.addUpdateListener(new ConnUpdateListener(this, 0));
            }
            ValueAnimator valueAnimator7 = this.rotateAnimator;
            if (valueAnimator7 != null) {
                valueAnimator7.start();
            }
        }
        AdUtils.loadAdInfo("DISCON_NAME");
        ConnectTimer.elapsed = 0L;
        // ConnectTimer.timer is static, so a timer started by an earlier call or model instance is
        // reused, and this call's onSwitch is not handed to it.
        if (ConnectTimer.timer == null) {
            (ConnectTimer.timer = new RetryTimer(onSwitch, 1)).start();
        }
    }
}
