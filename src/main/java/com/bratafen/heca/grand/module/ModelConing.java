/*
 * A view model on ModelBasis that exposes a single Integer live-data holder, statusData, for
 * callers to set and observe.
 */
package com.bratafen.heca.grand.module;

import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.basis.ModelBasis;

public final class ModelConing extends ModelBasis {
    public final MutableLiveData<Integer> statusData = new MutableLiveData<>();

    public ModelConing() {
        new MutableLiveData<>();
    }
}
