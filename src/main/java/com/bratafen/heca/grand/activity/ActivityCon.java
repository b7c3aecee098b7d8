/*
 * Drives one connection screen (ScreenId.CON) that is backed by ModelCon. Each resume shows a
 * native ad and then, if ads are allowed, either calls the model's connect or launches the VPN
 * permission request. Service state arrives through the StatsListener callbacks, which all feed
 * applyState. applyState stores the state globally and, once connected, runs connect a single
 * time, gated by the shared isPending flag. onStop cancels the shared timer and the model's
 * animators, may stop the service, and releases the native ad. setupRotateText sets the scan text
 * and shows the DISCON_NAME ad.
 */
package com.bratafen.heca.grand.activity;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.R;
import com.bratafen.heca.grand.module.ModelCon;

import e4.VpnPermissionContract;

import app.ads.util.AdUtils;

import ga.EventLogger;
import kotlin.jvm.JvmClassMappingKt;

import state.AppState;
import state.ConnectTimer;

import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.ConActionRunner;
import app.screens.ConBindingInflater;
import app.screens.ConStateUpdater;

import j9.BaseActivity;

import databinding.ConBinding;

import n7.LauncherCallback;

import q3.ObserverWrapper;

import config.AppFlags;

import t3.ScreenId;
import core.ServiceController;

import v3.AdTimer;
import v3.NetStats;
import v3.StateInfo;
import v3.StatsListener;

import proxy.ConnState;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCon extends BaseActivity<ConBinding> implements StatsListener {
    public static final int initialCode = 0;
    /**
     * Registered as the listener in bindView and unregistered in onDestroy. It is started with 500
     * in onStart and with 0 in onStop.
     */
    public final AdTimer adTimer;
    /**
     * While true, applyState never calls connect. onResume clears it just before launching the
     * permission request, and applyState sets it again after one connect, so each launch leads to
     * at most one connect call.
     */
    public boolean isPending;
    /**
     * Launches the VPN permission contract with null input. The result goes to LauncherCallback,
     * which holds this activity.
     */
    public final ActivityResultLauncher launcher;
    public final ViewModelLazy viewModel;

    public ActivityCon() {
        super(ConBindingInflater.INSTANCE);
        // ViewModelLazy creates ModelCon on the first getValue(), so nothing is built until
        // getModel() or an observer first needs it.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ModelCon.class), new ActivityViewModelSource(this, 1), new ActivityViewModelSource(this, 0), new ActivitySavedStateSource(this, 0));
        this.adTimer = new AdTimer(false);
        this.isPending = true;
        this.launcher = registerForActivityResult(new VpnPermissionContract(0), new LauncherCallback(19, this));
    }

    /**
     * Stores the state globally, then acts by ordinal: 2 marks connected and, if no request is
     * pending, starts connect() once and sets isPending; 0 and 4 clear connected; any other
     * ordinal only records the state.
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
                // isPending is false only after onResume launched the permission request. Later
                // ordinal-2 reports therefore only keep connected true and do not repeat connect.
                if (!this.isPending) {
                    getModel().connect(new ConActionRunner(this, 1));
                    this.isPending = true;
                    return;
                }
                return;
            }
        }
        AppState.connected = false;
    }

    public static final void setupRotateText(ActivityCon activityCon) {
        // Fills in the rotate scan text with the argument "100", then shows the DISCON_NAME ad
        // with ConActionRunner variant 0 as its callback.
        activityCon.getBinding().connectText.setText(activityCon.getString(R.string.rotate_scan_text, "100"));
        AdUtils.showAd("DISCON_NAME", activityCon, new ConActionRunner(activityCon, 0));
    }

    @Override
    public final void bindView(ConBinding conBinding) {
        Intrinsics.checkNotNullParameter(conBinding, "<this>");
        setScreen(ScreenId.CON);
        // Registers for service callbacks first, then observes the status and rotation LiveData
        // with this activity as lifecycle owner, so those observers are removed when the activity
        // is destroyed.
        this.adTimer.register(this, this);
        MutableLiveData statusData = getModel().statusData;
        ConStateUpdater conStateUpdater = new ConStateUpdater(this, 0);
        statusData.observe(this, new ObserverWrapper(1, conStateUpdater));
        MutableLiveData rotationData = getModel().rotationData;
        ConStateUpdater conStateUpdater2 = new ConStateUpdater(this, 1);
        rotationData.observe(this, new ObserverWrapper(2, conStateUpdater2));
    }

    public final ModelCon getModel() {
        return (ModelCon) this.viewModel.getValue();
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
        FrameLayout frameNative = ((ConBinding) getBinding()).frameNative;
        Intrinsics.checkNotNullExpressionValue(frameNative, "binding.frameNative");
        // The native ad is requested on every resume, before the flag checks, so it appears even
        // when the rest of the flow is skipped.
        EventLogger.showOrQueueAd(this, frameNative, "NAT_DISCON_NAME");
        if (AppFlags.adsBlocked || !AppFlags.adsReady) {
            return;
        }
        if (AppState.screenCode == 317) {
            // skipNext forces one permission launch in the disconnect flow and is then cleared, so
            // the next resume with code 317 calls connect directly.
            if (AppState.skipNext) {
                this.isPending = false;
                this.launcher.launch(null);
                AppState.skipNext = false;
                return;
            }
            getModel().connect(new ConActionRunner(this, 3));
            return;
        }
        // If already connected, connect runs at once with no permission request. Otherwise
        // isPending is cleared and permission is requested, and the next ordinal-2 state triggers
        // connect in applyState.
        if (AppState.connected) {
            getModel().connect(new ConActionRunner(this, 2));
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
        // A non-null, non-empty message is shown before the state is applied. Null or empty
        // messages are ignored.
        if (!(str == null || str.length() == 0)) {
            showMessage(str);
        }
        applyState(connState);
    }

    @Override
    public final void onStateInfo(StateInfo stateInfo) {
        ConnState connState;
        try {
            // An index outside ConnState's range, or a null stateInfo, throws here and is treated
            // as Stopped. For example, a state value of -1 becomes Stopped rather than crashing
            // the callback.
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
        ModelCon model = getModel();
        // ConnectTimer.timer is a shared static. It is cancelled and nulled so it cannot fire
        // after this screen stops.
        CountDownTimer countDownTimer = ConnectTimer.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ConnectTimer.timer = null;
        // The model's animators are cancelled and dropped, so a new run creates fresh ones and
        // none keep animating off screen.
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
        // Leaving this screen in the disconnect flow (code 317) stops the service unless hideAds is
        // set; the connect and speed flows keep it running.
        if (AppState.screenCode == 317 && !AppFlags.hideAds) {
            ServiceController.stopService();
        }
        ((ConBinding) getBinding()).frameNative.removeAllViews();
        EventLogger.destroyAd("NAT_DISCON_NAME");
    }

    @Override
    public final void onStopped() {
        // Sends a stop through applyState like every other callback, so AppState.connState records
        // Stopped.
        applyState(ConnState.Stopped);
    }
}
