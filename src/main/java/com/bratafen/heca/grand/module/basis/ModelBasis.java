package com.bratafen.heca.grand.module.basis;

import androidx.lifecycle.ViewModel;

/**
 * The base of the screens' view models.
 */
public abstract class ModelBasis extends ViewModel {
}
