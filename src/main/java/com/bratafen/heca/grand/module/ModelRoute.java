/*
 * A view model whose serverData holds the ServerEntry list that ActivityRoute parses from
 * preferences, publishes and then observes.
 */
package com.bratafen.heca.grand.module;

import androidx.lifecycle.MutableLiveData;

import com.bratafen.heca.grand.module.basis.ModelBasis;

import java.util.List;

import n9.ServerEntry;

public final class ModelRoute extends ModelBasis {
    public final MutableLiveData<List<ServerEntry>> serverData = new MutableLiveData<>();
}
