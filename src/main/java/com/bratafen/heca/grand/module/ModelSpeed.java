/*
 * A view model on ModelBasis that keeps no fields and adds no methods of its own.
 */
package com.bratafen.heca.grand.module;

import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.basis.ModelBasis;

public final class ModelSpeed extends ModelBasis {
    public ModelSpeed() {
        new MutableLiveData<>();
    }
}
