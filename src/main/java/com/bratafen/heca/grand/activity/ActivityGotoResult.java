/*
 * Shows the GOTO_RESULT screen. bindView only records the screen id, and each resume requests the
 * NAT_DISCON_NAME native ad into frameNative. Unlike the other screens it keeps no view model and
 * observes no LiveData.
 */
package com.bratafen.heca.grand.activity;

import android.widget.FrameLayout;

import com.bratafen.heca.grand.module.ModelGoto;

import ga.EventLogger;
import kotlin.jvm.JvmClassMappingKt;

import app.screens.GotoResultLayoutInflater;

import j9.BaseActivity;

import databinding.GotoBinding;

import t3.ScreenId;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityGotoResult extends BaseActivity<GotoBinding> {
    public ActivityGotoResult() {
        super(GotoResultLayoutInflater.instance);
        JvmClassMappingKt.getKotlinClass(ModelGoto.class);
    }

    @Override
    public final void bindView(GotoBinding gotoBinding) {
        Intrinsics.checkNotNullParameter(gotoBinding, "<this>");
        setScreen(ScreenId.GOTO_RESULT);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameNative = ((GotoBinding) getBinding()).frameNative;
        Intrinsics.checkNotNullExpressionValue(frameNative, "binding.frameNative");
        EventLogger.showOrQueueAd(this, frameNative, "NAT_DISCON_NAME");
    }
}
