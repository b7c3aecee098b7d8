/*
 * Shows the DISCON screen using the same DisBinding layout type as ActivityDis, inflated here
 * through DisconBindingFactory. bindView observes ModelDiscon's status LiveData through an
 * ObserverAction bound to this activity. Each resume requests the NAT_DISCON_NAME native ad into
 * frameNative. There is no service listener, so any reaction to progress comes only through the
 * status observer.
 */
package com.bratafen.heca.grand.activity;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.ModelDiscon;

import ga.EventLogger;
import kotlin.jvm.JvmClassMappingKt;

import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.DisconBindingFactory;

import j9.BaseActivity;

import databinding.DisBinding;

import q3.ObserverWrapper;

import t3.ScreenId;

import app.plugin.ObserverAction;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityDiscon extends BaseActivity<DisBinding> {
    public final ViewModelLazy viewModel;

    public ActivityDiscon() {
        super(DisconBindingFactory.INSTANCE);
        // ModelDiscon is created on the first getValue(), which happens in bindView.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ModelDiscon.class), new ActivityViewModelSource(this, 7), new ActivityViewModelSource(this, 6), new ActivitySavedStateSource(this, 3));
    }

    @Override
    public final void bindView(DisBinding disBinding) {
        Intrinsics.checkNotNullParameter(disBinding, "<this>");
        setScreen(ScreenId.DISCON);
        MutableLiveData statusData = ((ModelDiscon) this.viewModel.getValue()).statusData;
        ObserverAction observerAction = new ObserverAction(6, this);
        // Observing with this activity as owner removes the observer when the activity is
        // destroyed.
        statusData.observe(this, new ObserverWrapper(6, observerAction));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameNative = ((DisBinding) getBinding()).frameNative;
        Intrinsics.checkNotNullExpressionValue(frameNative, "binding.frameNative");
        EventLogger.showOrQueueAd(this, frameNative, "NAT_DISCON_NAME");
    }
}
