/*
 * Shows the DISS screen. bindView observes ModelDiss's status LiveData through an ObserverAction
 * bound to this activity, and each resume requests the NAT_DISCON_NAME native ad into frameNative.
 * There is no service listener or permission launcher, so everything this screen does after
 * binding comes from status updates and the ad request.
 */
package com.bratafen.heca.grand.activity;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.ModelDiss;

import ga.EventLogger;
import kotlin.jvm.JvmClassMappingKt;

import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.DissLayoutInflater;

import j9.BaseActivity;

import databinding.DissBinding;

import q3.ObserverWrapper;

import t3.ScreenId;

import app.plugin.ObserverAction;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityDiss extends BaseActivity<DissBinding> {
    public final ViewModelLazy viewModel;

    public ActivityDiss() {
        super(DissLayoutInflater.instance);
        // ModelDiss is created lazily, on the first getValue() call in bindView.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ModelDiss.class), new ActivityViewModelSource(this, 9), new ActivityViewModelSource(this, 8), new ActivitySavedStateSource(this, 4));
    }

    @Override
    public final void bindView(DissBinding dissBinding) {
        Intrinsics.checkNotNullParameter(dissBinding, "<this>");
        setScreen(ScreenId.DISS);
        MutableLiveData statusData = ((ModelDiss) this.viewModel.getValue()).statusData;
        ObserverAction observerAction = new ObserverAction(7, this);
        // Tied to this activity's lifecycle, so no status update is delivered after it is
        // destroyed.
        statusData.observe(this, new ObserverWrapper(7, observerAction));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameNative = ((DissBinding) getBinding()).frameNative;
        Intrinsics.checkNotNullExpressionValue(frameNative, "binding.frameNative");
        // The ad is requested again on each resume, not once at creation.
        EventLogger.showOrQueueAd(this, frameNative, "NAT_DISCON_NAME");
    }
}
