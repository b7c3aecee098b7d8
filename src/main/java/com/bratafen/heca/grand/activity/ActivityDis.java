/*
 * Drives the DIS screen, which is backed by ModelDis and reused for three flows chosen by
 * AppState.screenCode: 316, 317 and 318. bindView sets the title by code and observes the model's
 * status and rotation LiveData. Each resume shows the NAT_CONNECT_NAME native ad and then calls
 * the model's showResult or launches the VPN permission request. Service callbacks funnel into
 * applyState, which uses the isPending flag to call showResult a single time per permission
 * launch. onStop cancels AppState.timer and the animators, may stop the service, and releases the
 * native ad.
 */
package com.bratafen.heca.grand.activity;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.R;
import com.bratafen.heca.grand.module.ModelDis;

import app.ads.util.AdUtils;

import ga.EventLogger;
import kotlin.jvm.JvmClassMappingKt;

import state.AppState;

import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.DisActionRunner;
import app.screens.DisStateUpdater;
import app.screens.DisconBindingInflater;

import j9.BaseActivity;

import databinding.DisBinding;

import n7.LauncherCallback;

import q3.ObserverWrapper;

import e4.VpnPermissionContract;

import config.AppFlags;

import core.ServiceController;
import t3.ScreenId;

import v3.AdTimer;
import v3.NetStats;
import v3.StateInfo;
import v3.StatsListener;

import proxy.ConnState;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityDis extends BaseActivity<DisBinding> implements StatsListener {
    public static final int initialCode = 0;
    /**
     * Registered as the listener in bindView and unregistered in onDestroy. It is started with 500
     * in onStart and with 0 in onStop.
     */
    public final AdTimer adTimer;
    /**
     * Starts true, so service callbacks cannot trigger showResult until onResume has launched the
     * permission request. applyState sets it back to true after its single call.
     */
    public boolean isPending;
    /**
     * Sends the VPN permission request with null input. Its result goes to LauncherCallback
     * variant 20, which holds this activity.
     */
    public final ActivityResultLauncher launcher;
    public final ViewModelLazy viewModel;

    public ActivityDis() {
        super(DisconBindingInflater.INSTANCE);
        // ModelDis is built on the first getValue(), through getModel() or the observers in
        // bindView.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ModelDis.class), new ActivityViewModelSource(this, 5), new ActivityViewModelSource(this, 4), new ActivitySavedStateSource(this, 2));
        this.adTimer = new AdTimer(false);
        this.isPending = true;
        this.launcher = registerForActivityResult(new VpnPermissionContract(0), new LauncherCallback(20, this));
    }

    /**
     * Same rules as in ActivityCon: ordinal 2 marks connected and calls showResult() once while
     * nothing is pending; 0 and 4 clear connected; other ordinals only record the state.
     */
    public final void applyState(ConnState connState) {
        Intrinsics.checkNotNullParameter(connState, "<set-?>");
        AppState.connState = connState;
        int ordinal = connState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 4) {
                    return;
                }
            } else {
                AppState.connected = true;
                // isPending is false only between a permission launch in onResume and the first
                // connected report. Later ordinal-2 reports leave showResult uncalled.
                if (!this.isPending) {
                    getModel().showResult(new DisActionRunner(this, 1));
                    this.isPending = true;
                    return;
                }
                return;
            }
        }
        AppState.connected = false;
    }

    public static final void setupRotateText(ActivityDis activityDis) {
        String string;
        TextView textView;
        activityDis.getClass();
        // Picks the rotate text from the screen code, always with the argument "100". For example,
        // code 318 gives the speed text, and a code such as 0 leaves the text unchanged and only
        // shows the ad. Every path shows the CONNECT_NAME ad with DisActionRunner variant 0 as its
        // callback.
        int i = AppState.screenCode;
        if (i == 316) {
            textView = activityDis.getBinding().connectText;
            string = activityDis.getString(R.string.rotate_connect_text, "100");
        } else if (i == 317) {
            textView = activityDis.getBinding().connectText;
            string = activityDis.getString(R.string.rotate_disconnect_text, "100");
        } else if (i != 318) {
            AdUtils.showAd("CONNECT_NAME", activityDis, new DisActionRunner(activityDis, 0));
            return;
        } else {
            textView = activityDis.getBinding().connectText;
            string = activityDis.getString(R.string.rotate_speed_text, "100");
        }
        textView.setText(string);
        AdUtils.showAd("CONNECT_NAME", activityDis, new DisActionRunner(activityDis, 0));
    }

    @Override
    public final void bindView(DisBinding disBinding) {
        Intrinsics.checkNotNullParameter(disBinding, "<this>");
        setScreen(ScreenId.DIS);
        // Registers for service callbacks before setting the title and observing the model.
        this.adTimer.register(this, this);
        // The title follows the action that opened this screen; other codes leave it as is.
        switch (AppState.screenCode) {
            case 316:
                ((DisBinding) getBinding()).titleText.setText(getString(R.string.title_connect));
                break;
            case 317:
                ((DisBinding) getBinding()).titleText.setText(getString(R.string.title_discon));
                break;
            case 318:
                ((DisBinding) getBinding()).titleText.setText(getString(R.string.title_speed));
                break;
            default:
                break;
        }
        MutableLiveData statusData = getModel().statusData;
        DisStateUpdater disStateUpdater = new DisStateUpdater(this, 0);
        // Both observers use this activity as lifecycle owner, so they stop receiving updates once
        // it is destroyed.
        statusData.observe(this, new ObserverWrapper(4, disStateUpdater));
        MutableLiveData rotationData = getModel().rotationData;
        DisStateUpdater disStateUpdater2 = new DisStateUpdater(this, 1);
        rotationData.observe(this, new ObserverWrapper(5, disStateUpdater2));
    }

    public final ModelDis getModel() {
        return (ModelDis) this.viewModel.getValue();
    }

    @Override
    public final void onBusy() {
    }

    @Override
    public final void onDestroy() {
        this.adTimer.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameNative = ((DisBinding) getBinding()).frameNative;
        Intrinsics.checkNotNullExpressionValue(frameNative, "binding.frameNative");
        // The native ad is requested before the flag checks, so it is shown even when the rest of
        // the flow is skipped.
        EventLogger.showOrQueueAd(this, frameNative, "NAT_CONNECT_NAME");
        // Blocked or not-ready ads end this resume before any showResult call or permission
        // launch.
        if (AppFlags.adsBlocked || !AppFlags.adsReady) {
            return;
        }
        if (AppState.screenCode == 317) {
            // In the disconnect flow, skipNext forces one permission launch and is then cleared.
            // The next resume with code 317 calls showResult directly.
            if (AppState.skipNext) {
                this.isPending = false;
                this.launcher.launch(null);
                AppState.skipNext = false;
                return;
            }
            getModel().showResult(new DisActionRunner(this, 3));
            return;
        }
        // If already connected, showResult runs with no permission request. Otherwise isPending is
        // cleared and permission is requested, so the next ordinal-2 state calls showResult from
        // applyState.
        if (AppState.connected) {
            getModel().showResult(new DisActionRunner(this, 2));
            return;
        }
        this.isPending = false;
        this.launcher.launch(null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.adTimer.start(500L);
    }

    @Override
    public final void onStateChanged(ConnState connState, String str) {
        Intrinsics.checkNotNullParameter(connState, "state");
        // Only non-null, non-empty messages are shown; the state is applied either way.
        if (!(str == null || str.length() == 0)) {
            showMessage(str);
        }
        applyState(connState);
    }

    @Override
    public final void onStateInfo(StateInfo stateInfo) {
        ConnState connState;
        try {
            // An out-of-range index or a null stateInfo throws and falls back to Stopped. For
            // example, -1 becomes Stopped instead of crashing the callback.
            connState = ConnState.values()[stateInfo.getState()];
        } catch (Exception unused) {
            connState = ConnState.Stopped;
        }
        applyState(connState);
    }

    @Override
    public final void onStats(long j, NetStats netStats) {
        Intrinsics.checkNotNullParameter(netStats, "stats");
    }

    @Override
    public final void onStop() {
        this.adTimer.start(0L);
        super.onStop();
        ModelDis model = getModel();
        // AppState.timer is shared static state. It is cancelled and nulled here so it cannot fire
        // after the screen stops.
        CountDownTimer countDownTimer = AppState.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AppState.timer = null;
        // Cancelling and dropping both animators means the next run on this model starts new ones.
        ValueAnimator valueAnimator = model.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        model.progressAnimator = null;
        ValueAnimator valueAnimator2 = model.rotateAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        model.rotateAnimator = null;
        // Only the disconnect flow (code 317) stops the service on leaving, unless hideAds is set.
        if (AppState.screenCode == 317 && !AppFlags.hideAds) {
            ServiceController.stopService();
        }
        ((DisBinding) getBinding()).frameNative.removeAllViews();
        EventLogger.destroyAd("NAT_CONNECT_NAME");
    }

    @Override
    public final void onStopped() {
        // Sends a stop through applyState so AppState.connState is recorded as Stopped, the same
        // as other callbacks.
        applyState(ConnState.Stopped);
    }
}
