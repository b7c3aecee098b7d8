/*
 * A view model on ModelBasis holding a String statusData and a progressAnimator field that stays
 * null until other code assigns it.
 */
package com.bratafen.heca.grand.module;

import android.animation.ValueAnimator;

import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.basis.ModelBasis;

public final class ModelLoading extends ModelBasis {
    public final MutableLiveData<String> statusData = new MutableLiveData<>();
    public ValueAnimator progressAnimator;
}
