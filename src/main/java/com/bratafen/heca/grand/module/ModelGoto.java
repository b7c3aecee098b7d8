/*
 * A view model on the shared ModelBasis that adds no fields or methods of its own.
 */
package com.bratafen.heca.grand.module;

import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.basis.ModelBasis;

public final class ModelGoto extends ModelBasis {
    public ModelGoto() {
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
