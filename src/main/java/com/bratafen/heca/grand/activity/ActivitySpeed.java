/*
 * A screen that tags itself with ScreenId.SPEED when its view is bound. Each time it resumes, it
 * asks EventLogger to show the native ad keyed "NAT_DISCON_NAME" inside the layout's frameNative
 * container.
 */
package com.bratafen.heca.grand.activity;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.bratafen.heca.grand.module.ModelSpeed;

import ga.EventLogger;
import kotlin.jvm.JvmClassMappingKt;

import app.screens.SpeedBindingInflater;

import j9.BaseActivity;

import databinding.SpeedLayoutBinding;

import t3.ScreenId;

public final class ActivitySpeed extends BaseActivity {
    public ActivitySpeed() {
        super(SpeedBindingInflater.INSTANCE);
        JvmClassMappingKt.getKotlinClass(ModelSpeed.class);
    }

    @Override
    public final void bindView(ViewBinding binding) {
        setScreen(ScreenId.SPEED);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The binding is read here because onResume runs again on every return to the screen.
        FrameLayout frameNative = ((SpeedLayoutBinding) getBinding()).frameNative;
        EventLogger.showNativeAd(this, frameNative, "NAT_DISCON_NAME");
    }
}
