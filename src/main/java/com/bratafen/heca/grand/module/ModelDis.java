/*
 * A view model whose showResult method loads ad slots keyed for the result screen and starts two
 * animators reporting to DisUpdateListener. One is a one-time linear 0 to 100 progress; the other
 * is an endless 0 to 360 rotation. It then starts a RetryTimer kept in the static AppState with
 * the given runner. Each animator is built only while its field is null, and the timer only while
 * AppState.timer is null.
 */
package com.bratafen.heca.grand.module;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.basis.ModelBasis;

import app.ads.util.AdUtils;

import ga.EventLogger;

import state.AppState;

import app.screens.DisActionRunner;

import p9.DisUpdateListener;

import timers.RetryTimer;

public final class ModelDis extends ModelBasis {
    public final MutableLiveData<String> statusData = new MutableLiveData<>();
    public final MutableLiveData<String> rotationData = new MutableLiveData<>();
    public ValueAnimator progressAnimator;
    public ValueAnimator rotateAnimator;

    /**
     * Repeated calls leave the running animators and timer alone, but reload the ad slots and
     * reset AppState.elapsed to 0.
     */
    public final void showResult(DisActionRunner disActionRunner) {
        AdUtils.loadAdInfo("OUTER_NAME");
        EventLogger.loadConfiguredAd("NAT_RESULT_NAME", null);
        if (this.progressAnimator == null) {
            // Over 20000 ms the linear value climbs 5 per second, so after 4 seconds it reads 20.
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
                valueAnimator2.addUpdateListener(new DisUpdateListener(this, 1));
            }
            ValueAnimator valueAnimator3 = this.progressAnimator;
            if (valueAnimator3 != null) {
                valueAnimator3.start();
            }
        }
        if (this.rotateAnimator == null) {
            // Repeat count -1 makes the 2000 ms turn endless. At 1500 ms into a turn it reads 270.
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
                valueAnimator6.addUpdateListener(new DisUpdateListener(this, 0));
            }
            ValueAnimator valueAnimator7 = this.rotateAnimator;
            if (valueAnimator7 != null) {
                valueAnimator7.start();
            }
        }
        AdUtils.loadAdInfo("CONNECT_NAME");
        AppState.elapsed = 0L;
        // AppState.timer is shared static state, so an existing timer keeps the runner it was
        // started with and the one passed here is ignored.
        if (AppState.timer == null) {
            (AppState.timer = new RetryTimer(disActionRunner, 0)).start();
        }
    }
}
