/*
 * Wraps DisBinding.inflate as a one-argument function, so code that only knows Function1 can turn
 * a LayoutInflater into a DisBinding. It keeps no state, so the single INSTANCE is shared. An
 * argument that is not a LayoutInflater fails the cast.
 */
package app.screens;

import android.view.LayoutInflater;

import databinding.DisBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DisconBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final DisconBindingInflater INSTANCE = new DisconBindingInflater();

    public DisconBindingInflater() {
        super(1, DisBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityDisconLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        return DisBinding.inflate(inflater);
    }
}
