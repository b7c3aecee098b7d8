/*
 * A view model on ModelBasis exposing one String live-data holder, statusData, which callers can
 * set and observe.
 */
package com.bratafen.heca.grand.module;

import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.basis.ModelBasis;

public final class ModelDiscon extends ModelBasis {
    public final MutableLiveData<String> statusData = new MutableLiveData<>();

    public ModelDiscon() {
        new MutableLiveData<>();
    }
}
