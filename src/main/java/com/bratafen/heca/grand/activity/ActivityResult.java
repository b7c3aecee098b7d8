/*
 * Shows the outcome of a VPN state change: bindView reads an int extra to pick the status text,
 * then attaches the handlers for the back button, the speed row and back presses. The constructor
 * sets up the view model lazily and registers the permission launcher, so both exist before
 * bindView can run. Each click and action object gets this activity and a type number that selects
 * its behaviour.
 */
package com.bratafen.heca.grand.activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import com.bratafen.heca.grand.R;
import com.bratafen.heca.grand.module.ModelSpy;

import app.ads.util.AdUtils;
import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.ResultAction;
import app.screens.ResultClickListener;
import app.screens.ResultLayoutInflater;
import databinding.ResultLayoutBinding;
import e4.VpnPermissionContract;
import j9.BaseActivity;
import kotlin.jvm.JvmClassMappingKt;
import n7.LauncherCallback;

/**
 * The result of a connect (TANTO_RESULT_OKAY 3000) or a disconnect (5000): its state text, a back
 * button and back press that show OUTER_NAME before finishing, and a toggle that starts the speed
 * flow (318).
 */
public final class ActivityResult extends BaseActivity<ResultLayoutBinding> {
    public boolean pendingDisconnect;
    public final ActivityResultLauncher launcher;
    public final ViewModelLazy viewModel;

    public ActivityResult() {
        super(ResultLayoutInflater.instance);
        // ViewModelLazy takes the model class and then producers for the store, the factory and
        // the creation extras, in that order; the model is built on the first read of its value,
        // not here.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ModelSpy.class), new ActivityViewModelSource(this, 15), new ActivityViewModelSource(this, 14), new ActivitySavedStateSource(this, 6));
        // Registering in the constructor meets the Activity Result rule that launchers be
        // registered before the activity is started; registering later, for example inside a click
        // handler, throws.
        this.launcher = registerForActivityResult(new VpnPermissionContract(0), new LauncherCallback(21, this));
    }

    @Override
    public void bindView(ResultLayoutBinding binding) {
        // A missing extra yields 0, which matches neither code, so the status text stays as the
        // layout sets it; 3000 selects the connected string and 5000 the disconnected one.
        int result = getIntent().getIntExtra("TANTO_RESULT_OKAY", 0);
        if (result == 3000) {
            binding.resultTextState.setText(R.string.result_connected);
        } else if (result == 5000) {
            binding.resultTextState.setText(R.string.result_disconnected);
        }
        AdUtils.loadAdInfo("OUTER_NAME");
        binding.resultBack.setOnClickListener(new ResultClickListener(this, 0));
        binding.speedItemLayout.setOnClickListener(new ResultClickListener(this, 1));
        registerAction(new ResultAction(this, 3));
    }
}
