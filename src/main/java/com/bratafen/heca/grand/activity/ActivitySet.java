/*
 * A screen whose bind step attaches SetClickListener built with 0 to the first button and with 1
 * to the second, and registers one action through the base activity. It keeps no state of its own.
 */
package com.bratafen.heca.grand.activity;

import androidx.viewbinding.ViewBinding;

import app.screens.SetActionRunner;
import app.screens.SetBindingInflater;
import app.screens.SetClickListener;

import j9.BaseActivity;

import databinding.SetLayoutBinding;

public final class ActivitySet extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void bindView(ViewBinding binding) {
        SetLayoutBinding setBinding = (SetLayoutBinding) binding;
        SetClickListener setClickListener = new SetClickListener(this, 0);
        setBinding.firstButton.setOnClickListener(setClickListener);
        registerAction(new SetActionRunner(this, 2));
        SetClickListener setClickListener2 = new SetClickListener(this, 1);
        setBinding.secondButton.setOnClickListener(setClickListener2);
    }

    public ActivitySet() {
        // The inflater handed to the base class produces the SetLayoutBinding that bindView later
        // casts and receives.
        super(SetBindingInflater.INSTANCE);
    }
}
