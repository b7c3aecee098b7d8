/*
 * The main screen wires four click targets to MainClickListener ids 0 to 3 and asks for the
 * INTER_NAME ad. It registers itself as the StatsListener of an AdTimer. Each state callback
 * passes its state to applyState, which records the state and the connected flag in AppState and
 * redraws the button. If actionPending is set when Connected arrives, applyState clears the flag
 * and runs MainAction 4 once. The timer gets 500 in onStart and 0 in onStop, and is unregistered
 * in onDestroy.
 */
package com.bratafen.heca.grand.activity;

import android.text.format.Formatter;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;

import com.bratafen.heca.grand.R;
import com.bratafen.heca.grand.module.ModelMain;

import app.ads.util.AdUtils;
import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.MainAction;
import app.screens.MainClickListener;
import app.screens.MainLayoutInflater;
import app.screens.MainResultCallback;
import config.Config;
import databinding.MainLayoutBinding;
import e4.VpnPermissionContract;
import j9.BaseActivity;
import kotlin.jvm.JvmClassMappingKt;
import proxy.ConnState;
import state.AppState;
import v3.AdTimer;
import v3.NetStats;
import v3.StateInfo;
import v3.StatsListener;

/**
 * The main screen: the stored server, the connect/disconnect button (flows 316 and 317), the speed
 * check (318), settings and route choice. It follows the service's state: once Connected while a
 * connect it started is pending, it opens the progress screens (MainAction 4).
 */
public final class ActivityMain extends BaseActivity<MainLayoutBinding> implements StatsListener {
    /**
     * Only applyState reads this. It is cleared before MainAction 4 runs, so a second Connected
     * report does not run that action again.
     */
    public boolean actionPending;
    public final AdTimer adTimer;
    public final ActivityResultLauncher vpnLauncher;
    public final ActivityResultLauncher permissionLauncher;
    public final ViewModelLazy viewModel;

    public ActivityMain() {
        super(MainLayoutInflater.instance);
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ModelMain.class), new ActivityViewModelSource(this, 17), new ActivityViewModelSource(this, 16), new ActivitySavedStateSource(this, 7));
        this.adTimer = new AdTimer(false);
        // Both launchers are registered in the constructor, because result registration must
        // happen before the activity reaches the started state.
        this.vpnLauncher = registerForActivityResult(new VpnPermissionContract(0), new MainResultCallback(this, 0));
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainResultCallback(this, 1));
    }

    public ModelMain getViewModel() {
        return (ModelMain) viewModel.getValue();
    }

    @Override
    public void bindView(MainLayoutBinding binding) {
        binding.mainSet.setOnClickListener(new MainClickListener(this, 0));
        binding.mainBtn.setOnClickListener(new MainClickListener(this, 1));
        binding.speedItemLayout.setOnClickListener(new MainClickListener(this, 2));
        binding.mainSelectService.setOnClickListener(new MainClickListener(this, 3));
        AdUtils.loadAdInfo("INTER_NAME");
        adTimer.register(this, this);
    }

    /** Shows the stored server's host. */
    @Override
    protected void onResume() {
        super.onResume();
        // A missing or empty stored host leaves the label as it was.
        String host = Config.getString("TANTO_SERVICE_HOST");
        if (host != null && !host.isEmpty()) {
            getBinding().mainSelectName.setText(host);
        }
    }

    /** The button shows the spinner while Connecting or Stopping, else the connect image. */
    public void updateStatusViews(ConnState state) {
        MainLayoutBinding binding = getBinding();
        // Only Connecting and Stopping count as busy. Every other state hides the spinner and
        // shows the connect image.
        boolean busy = state == ConnState.Connecting || state == ConnState.Stopping;
        binding.mainBtnLayout.setVisibility(busy ? View.VISIBLE : View.GONE);
        binding.mainBtn.setVisibility(busy ? View.GONE : View.VISIBLE);
        if (!busy) {
            binding.mainBtn.setImageResource(R.mipmap.main_btn_connect);
        }
        binding.mainState.setText(state.name());
    }

    public void applyState(ConnState state) {
        AppState.connState = state;
        // Connected sets the flag, and Idle or Stopped clear it. Any other state, such as
        // Connecting, leaves the previous value.
        if (state == ConnState.Connected) {
            AppState.connected = true;
        } else if (state == ConnState.Idle || state == ConnState.Stopped) {
            AppState.connected = false;
        }
        updateStatusViews(state);
        if (state == ConnState.Connected && actionPending) {
            actionPending = false;
            new MainAction(this, 4).invoke();
        }
    }

    @Override
    public void onStateInfo(StateInfo info) {
        ConnState state;
        try {
            // An ordinal out of range, such as -1 or one past the last constant, throws here, and
            // the state falls back to Stopped.
            state = ConnState.values()[info.getState()];
        } catch (Exception e) {
            state = ConnState.Stopped;
        }
        applyState(state);
    }

    @Override
    public void onStateChanged(ConnState state, String message) {
        // A null or empty message changes only the state and shows nothing.
        if (message != null && !message.isEmpty()) {
            showMessage(message);
        }
        applyState(state);
    }

    @Override
    public void onStats(long profileId, NetStats stats) {
        // Speeds are shown only for profile id 0 and only while Connected, as a formatted size
        // followed by "/s".
        if (profileId == 0L && AppState.connState == ConnState.Connected) {
            getBinding().mainDownloadTxt.setText(Formatter.formatFileSize(this, stats.down) + "/s");
            getBinding().mainUploadTxt.setText(Formatter.formatFileSize(this, stats.up) + "/s");
        }
    }

    @Override
    public void onStopped() {
        applyState(ConnState.Stopped);
    }

    /**
     * Busy and idle reports leave this screen unchanged, since every visible state comes through
     * applyState.
     */
    @Override
    public void onBusy() {
    }

    @Override
    public void onIdle() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        adTimer.start(500L);
    }

    @Override
    protected void onStop() {
        adTimer.start(0L);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        adTimer.unregister(this);
        super.onDestroy();
    }
}
