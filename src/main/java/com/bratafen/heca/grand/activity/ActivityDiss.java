package com.bratafen.heca.grand.activity;

import android.widget.FrameLayout;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.z_2;

import com.bratafen.heca.grand.module.ModelDiss;

import ga.EventLogger;
import ga.ReflectKt;

import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.DissLayoutInflater;

import j9.BaseActivity;

import m9.DissBinding;

import q3.ObserverWrapper;

import t3.ScreenId;

import v0.ObserverAction;

import x9.Checks;

/**
 * Screen that only follows ModelDiss status and shows a native ad.
 */
public final class ActivityDiss extends BaseActivity<DissBinding> {
    public final p0_2 viewModel;

    public ActivityDiss() {
        super(DissLayoutInflater.instance);
        this.viewModel = new p0_2(ReflectKt.kotlinClass(ModelDiss.class), new ActivityViewModelSource(this, 9), new ActivityViewModelSource(this, 8), new ActivitySavedStateSource(this, 4));
    }

    @Override
    public final void bindView(DissBinding dissBinding) {
        Checks.checkNotNullParameter(dissBinding, "<this>");
        // Set before observing, so status callbacks run with DISS as the current screen.
        setScreen(ScreenId.DISS);
        z_2 statusData = ((ModelDiss) this.viewModel.getValue()).statusData;
        ObserverAction observerAction = new ObserverAction(7, this);
        statusData.d(this, new ObserverWrapper(7, observerAction));
    }

    /**
     * The native ad is shown on every resume; DissBinding supplies the frameNative container.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameNative = ((DissBinding) getBinding()).frameNative;
        Checks.checkNotNullExpressionValue(frameNative, "binding.frameNative");
        EventLogger.showNative(this, frameNative, "NAT_DISCON_NAME");
    }
}
