/*
 * Shows the CONNECTING screen. bindView observes ModelConing's status LiveData through an
 * ObserverAction bound to this activity, and each resume requests the NAT_DISCON_NAME native ad
 * into frameNative. Nothing here handles connection state directly; all reactions come through
 * that observer.
 */
package com.bratafen.heca.grand.activity;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.ModelConing;

import ga.EventLogger;
import kotlin.jvm.JvmClassMappingKt;

import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.ConnectingBindingInflater;

import j9.BaseActivity;

import databinding.ConnectingBinding;

import q3.ObserverWrapper;

import t3.ScreenId;

import app.plugin.ObserverAction;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityConnectting extends BaseActivity<ConnectingBinding> {
    public final ViewModelLazy viewModel;

    public ActivityConnectting() {
        super(ConnectingBindingInflater.INSTANCE);
        // ModelConing is created on the first viewModel.getValue(), which happens in bindView.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ModelConing.class), new ActivityViewModelSource(this, 3), new ActivityViewModelSource(this, 2), new ActivitySavedStateSource(this, 1));
    }

    @Override
    public final void bindView(ConnectingBinding connectingBinding) {
        Intrinsics.checkNotNullParameter(connectingBinding, "<this>");
        setScreen(ScreenId.CONNECTING);
        MutableLiveData statusData = ((ModelConing) this.viewModel.getValue()).statusData;
        ObserverAction observerAction = new ObserverAction(5, this);
        // The observer is tied to this activity's lifecycle and is removed when the activity is
        // destroyed, so status updates cannot reach a dead screen.
        statusData.observe(this, new ObserverWrapper(3, observerAction));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameNative = ((ConnectingBinding) getBinding()).frameNative;
        Intrinsics.checkNotNullExpressionValue(frameNative, "binding.frameNative");
        // Requested on every resume, so returning to the screen asks for the ad again.
        EventLogger.showOrQueueAd(this, frameNative, "NAT_DISCON_NAME");
    }
}
