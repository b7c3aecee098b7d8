package com.bratafen.heca.grand.activity;

import android.widget.FrameLayout;

import b2.ViewBindingBase;

import com.bratafen.heca.grand.module.ModelSpeed;

import ga.EventLogger;
import ga.ReflectKt;

import app.screens.SpeedBindingInflater;

import j9.BaseActivity;

import m9.SpeedLayoutBinding;

import t3.ScreenId;

/**
 * Screen that shows a native ad while it is visible.
 */
public final class ActivitySpeed extends BaseActivity {
    public ActivitySpeed() {
        super(SpeedBindingInflater.INSTANCE);
        ReflectKt.getKotlinClass(ModelSpeed.class);
    }

    @Override
    public final void onBind(ViewBindingBase binding) {
        registerAction(ScreenId.SPEED);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad is re-shown on every resume, so returning to the screen refreshes it.
        FrameLayout frameNative = ((SpeedLayoutBinding) getBinding()).frameNative;
        EventLogger.showNativeAd(this, frameNative, "NAT_DISCON_NAME");
    }
}
