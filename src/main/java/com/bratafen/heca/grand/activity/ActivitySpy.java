/*
 * A screen backed by ModelResult that tracks connection state in the shared AppState and shows
 * live traffic rates. The callbacks onStateInfo, onStateChanged and onStopped all funnel into
 * setConnectionState. That method updates AppState.connState and AppState.connected and, while
 * interstitialPending is set, shows an interstitial once a state with ordinal 2 arrives. onStats
 * writes the rates only while connected. Lifecycle methods pair setup with teardown: adTimer is
 * registered in bindView and unregistered in onDestroy, and the native ad shown in onResume is
 * removed in onStop.
 */
package com.bratafen.heca.grand.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import c7.PulseListener;

import com.bratafen.heca.grand.module.ModelResult;

import e4.VpnPermissionContract;

import app.ads.util.AdUtils;

import ga.EventLogger;
import kotlin.jvm.JvmClassMappingKt;

import state.AppState;

import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.SpyActionRunner;
import app.screens.SpyBindingInflater;
import app.screens.SpyClickListener;

import j9.BaseActivity;

import databinding.SpyLayoutBinding;

import n7.LauncherCallback;

import core.ServiceController;

import v3.AdTimer;
import v3.NetStats;
import v3.StateInfo;
import v3.StatsListener;

import proxy.ConnState;

import appcontext.AppContext;

public final class ActivitySpy extends BaseActivity implements StatsListener {
    public static final int initialCode = 0;
    public final AdTimer adTimer;
    /**
     * Read and cleared only in setConnectionState, so each setting yields at most one
     * interstitial.
     */
    public boolean interstitialPending;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity is started. Results go to LauncherCallback.
     */
    public final ActivityResultLauncher launcher;
    public final ViewModelLazy viewModel;
    /** The pulse button's endless animation, cancelled when the screen is destroyed. */
    public AnimatorSet pulseAnimator;

    public ActivitySpy() {
        super(SpyBindingInflater.INSTANCE);
        ActivityViewModelSource factorySource = new ActivityViewModelSource(this, 22);
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ModelResult.class), new ActivityViewModelSource(this, 23), factorySource, new ActivitySavedStateSource(this, 11));
        this.adTimer = new AdTimer(false);
        VpnPermissionContract resultOption = new VpnPermissionContract(0);
        this.launcher = registerForActivityResult(resultOption, new LauncherCallback(22, this));
    }

    public final void setConnectionState(ConnState state) {
        AppState.connState = state;
        // Example: a state with ordinal 1 is stored in AppState.connState, but connected keeps its
        // previous value.
        int ordinal = state.ordinal();
        // Only ordinals 0, 2 and 4 change the connected flag
        if (ordinal != 0) {
            if (ordinal == 2) {
                AppState.connected = true;
                if (this.interstitialPending) {
                    // Clearing the flag before showing the ad keeps a later ordinal-2 update from
                    // showing it again.
                    this.interstitialPending = false;
                    ((ModelResult) this.viewModel.getValue()).getClass();
                    AdUtils.loadAdInfo("DISCON_NAME");
                    EventLogger.loadConfiguredAd("NAT_DISCON_NAME", null);
                    AdUtils.showAd("INTER_NAME", this, new SpyActionRunner(this, 4));
                }
                // Returning here skips the final assignment, which only ordinals 0 and 4 reach.
                return;
            }
            if (ordinal != 4) {
                return;
            }
        }
        AppState.connected = false;
    }

    @Override
    public final void onBusy() {
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameNative = ((SpyLayoutBinding) getBinding()).frameNative;
        EventLogger.showNativeAd(this, frameNative, "NAT_RESULT_NAME");
        ((ModelResult) this.viewModel.getValue()).getClass();
        AdUtils.loadAdInfo("OUTER_NAME");
        // A pending restart refreshes the service once. The flag is cleared right after, whether
        // or not it was set.
        if (AppState.restartPending) {
            ServiceController.refreshService();
        }
        AppState.sessionCode = 315;
        AppState.restartPending = false;
    }

    @Override
    public final void onStateInfo(StateInfo info) {
        ConnState state;
        try {
            // An index outside the enum, such as -1 or one past the last constant, throws. The
            // catch falls back to Stopped, so every state code still reaches setConnectionState.
            state = ConnState.values()[info.getState()];
        } catch (Exception e) {
            state = ConnState.Stopped;
        }
        setConnectionState(state);
    }

    @Override
    public final void onStats(long tag, NetStats stats) {
        // Only tag 0 updates the labels, and only while connected. formatFileSize turns the byte
        // count into a readable size with a unit, and "/s" is appended.
        if (tag == 0L && AppState.connState == ConnState.Connected) {
            ((SpyLayoutBinding) getBinding()).downText.setText(Formatter.formatFileSize(this, stats.down) + "/s");
            ((SpyLayoutBinding) getBinding()).upText.setText(Formatter.formatFileSize(this, stats.up) + "/s");
        }
    }

    @Override
    public final void onStateChanged(ConnState state, String message) {
        // A null or empty message shows nothing, but the state is still applied.
        if (message != null && message.length() != 0) {
            showMessage(message);
        }
        setConnectionState(state);
    }

    @Override
    public final void onStopped() {
        setConnectionState(ConnState.Stopped);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the start(0L) call in onStop.
        this.adTimer.start(500L);
    }

    @Override
    public final void onStop() {
        this.adTimer.start(0L);
        super.onStop();
        ViewGroup frameNative = ((SpyLayoutBinding) getBinding()).frameNative;
        // Emptying the container and destroying the ad keyed "NAT_RESULT_NAME" undoes what
        // onResume showed, so the next onResume shows it into an empty frame.
        frameNative.removeAllViews();
        EventLogger.destroyAd("NAT_RESULT_NAME");
    }

    @Override
    public final void onDestroy() {
        this.adTimer.unregister(this);
        // pulseAnimator stays null when bindView did not start the pulse.
        if (this.pulseAnimator != null) {
            this.pulseAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void bindView(ViewBinding binding) {
        SpyLayoutBinding spyBinding = (SpyLayoutBinding) binding;
        // Paired with unregister in onDestroy.
        this.adTimer.register(this, this);
        SpyClickListener spyClickListener = new SpyClickListener(this, 0);
        spyBinding.clickView.setOnClickListener(spyClickListener);
        registerAction(new SpyActionRunner(this, 3));
        SharedPreferences.Editor editorEdit = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).edit();
        editorEdit.putBoolean("TANTO_SERVICE_REFRESH", true);
        // commit writes synchronously, so the refresh flag is stored before the rest of bindView
        // runs.
        editorEdit.commit();
        // With nothing stored, the default 50 is below 52 and the pulse view is left as the layout
        // defines it. A stored 52 or more shows and animates it.
        if (AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getInt("TANTO_TYPE", 50) >= 52) {
            View pulseView = spyBinding.pulseView;
            pulseView.setVisibility(0);
            // Values go 1.0 to 1.2 and back, reaching 1.2 halfway through each 2000 ms cycle.
            // Repeat count -1 is infinite, and mode 1 restarts each cycle from the start.
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
            valueAnimatorOfFloat.setRepeatCount(-1);
            valueAnimatorOfFloat.setRepeatMode(1);
            valueAnimatorOfFloat.addUpdateListener(new PulseListener(2, this));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(2000L);
            animatorSet.play(valueAnimatorOfFloat);
            animatorSet.start();
            // Kept so onDestroy can cancel the endless animation.
            this.pulseAnimator = animatorSet;
            pulseView.setOnClickListener(new SpyClickListener(this, 1));
        }
    }
}
