/*
 * An empty view model with nothing beyond what ModelBasis provides.
 */
package com.bratafen.heca.grand.module;

import com.bratafen.heca.grand.module.basis.ModelBasis;

public final class ModelSpy extends ModelBasis {
}
