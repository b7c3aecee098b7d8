package com.bratafen.heca.grand.activity;

import android.widget.FrameLayout;

import com.bratafen.heca.grand.module.ModelGoto;

import ga.EventLogger;
import ga.ReflectKt;

import app.screens.GotoResultLayoutInflater;

import j9.BaseActivity;

import m9.GotoBinding;

import t3.ScreenId;

import x9.Checks;

/**
 * Result screen with no view model or observers; it only sets its screen id and shows a native ad.
 */
public final class ActivityGotoResult extends BaseActivity<GotoBinding> {
    public ActivityGotoResult() {
        super(GotoResultLayoutInflater.instance);
        ReflectKt.kotlinClass(ModelGoto.class);
    }

    @Override
    public final void bindView(GotoBinding gotoBinding) {
        Checks.checkNotNullParameter(gotoBinding, "<this>");
        setScreen(ScreenId.GOTO_RESULT);
    }

    /**
     * The native ad is shown on every resume, into the frameNative container.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameNative = ((GotoBinding) getBinding()).frameNative;
        Checks.checkNotNullExpressionValue(frameNative, "binding.frameNative");
        EventLogger.showNative(this, frameNative, "NAT_DISCON_NAME");
    }
}
