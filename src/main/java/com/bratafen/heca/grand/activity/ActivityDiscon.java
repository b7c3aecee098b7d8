package com.bratafen.heca.grand.activity;

import android.widget.FrameLayout;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.z_2;

import com.bratafen.heca.grand.module.ModelDiscon;

import ga.EventLogger;
import ga.ReflectKt;

import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.DisconBindingFactory;

import j9.BaseActivity;

import m9.DisBinding;

import q3.ObserverWrapper;

import t3.ScreenId;

import v0.ObserverAction;

import x9.Checks;

/**
 * Screen that reuses the DisBinding layout, though it is built by its own factory, and only
 * follows statusData.
 */
public final class ActivityDiscon extends BaseActivity<DisBinding> {
    public final p0_2 viewModel;

    public ActivityDiscon() {
        super(DisconBindingFactory.INSTANCE);
        this.viewModel = new p0_2(ReflectKt.kotlinClass(ModelDiscon.class), new ActivityViewModelSource(this, 7), new ActivityViewModelSource(this, 6), new ActivitySavedStateSource(this, 3));
    }

    @Override
    public final void bindView(DisBinding disBinding) {
        Checks.checkNotNullParameter(disBinding, "<this>");
        // Set before observing, so status callbacks run with DISCON as the current screen.
        setScreen(ScreenId.DISCON);
        z_2 statusData = ((ModelDiscon) this.viewModel.getValue()).statusData;
        ObserverAction observerAction = new ObserverAction(6, this);
        statusData.d(this, new ObserverWrapper(6, observerAction));
    }

    /**
     * The native ad shown here is NAT_DISCON_NAME, not the NAT_CONNECT_NAME one used by
     * ActivityDis.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameNative = ((DisBinding) getBinding()).frameNative;
        Checks.checkNotNullExpressionValue(frameNative, "binding.frameNative");
        EventLogger.showNative(this, frameNative, "NAT_DISCON_NAME");
    }
}
