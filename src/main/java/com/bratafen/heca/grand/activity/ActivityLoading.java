/*
 * The launcher screen feeds a 0-to-100 integer animation over DURATION milliseconds into the view
 * model's status data, and an observer shows that on the binding. When the animation ends, it runs
 * the loading-complete step. The animator lives in the view model, so a recreated activity finds
 * it already set and neither starts a second one nor resets progress.
 */
package com.bratafen.heca.grand.activity;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.bratafen.heca.grand.module.ModelLoading;

import app.ads.util.AdUtils;
import app.plugin.ObserverAction;
import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.LoadingCompleteAction;
import app.screens.LoadingLayoutInflater;
import databinding.LoadingLayoutBinding;
import j9.BaseActivity;
import kotlin.jvm.JvmClassMappingKt;
import q3.ObserverWrapper;

/**
 * The launcher screen: loads the LOADING_NAME ad while its progress runs from 0 to 100 (shown as
 * "N%" through ObserverAction 8), then completes through LoadingCompleteAction 1.
 */
public final class ActivityLoading extends BaseActivity<LoadingLayoutBinding> {
    public static final long DURATION = 3000L;
    public final ViewModelLazy viewModel;

    public ActivityLoading() {
        super(LoadingLayoutInflater.instance);
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ModelLoading.class), new ActivityViewModelSource(this, 13), new ActivityViewModelSource(this, 12), new ActivitySavedStateSource(this, 5));
    }

    @Override
    public void bindView(LoadingLayoutBinding binding) {
        // Asks AdUtils for the LOADING_NAME ad each time the view is bound, before any progress
        // starts.
        AdUtils.loadAdInfo("LOADING_NAME");
        ModelLoading model = (ModelLoading) viewModel.getValue();
        model.statusData.observe(this, new ObserverWrapper(8, new ObserverAction(8, binding)));
        if (model.progressAnimator == null) {
            ValueAnimator animator = ValueAnimator.ofInt(0, 100);
            animator.setDuration(DURATION);
            animator.setInterpolator(new LinearInterpolator());
            // With linear interpolation over 3000 ms, the value at 1500 ms is 50, about one point
            // every 30 ms.
            animator.addUpdateListener(a -> ((MutableLiveData) model.statusData).setValue(a.getAnimatedValue()));
            // onAnimationEnd also fires on cancel. onDestroy removes the listeners before
            // cancelling, so a finishing screen does not run the complete step.
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    new LoadingCompleteAction(ActivityLoading.this, 1).invoke();
                }
            });
            model.progressAnimator = animator;
            animator.start();
        }
    }

    @Override
    protected void onDestroy() {
        ValueAnimator animator = ((ModelLoading) viewModel.getValue()).progressAnimator;
        // On a configuration change isFinishing is false, so the animator keeps running for the
        // next instance.
        if (animator != null && isFinishing()) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDestroy();
    }
}
