/*
 * Exposes DisBinding.inflate as a stateless one-argument Kotlin function shared through INSTANCE.
 * invoke casts its argument to LayoutInflater, so any other type throws ClassCastException, and it
 * returns the binding that DisBinding.inflate builds.
 */
package app.screens;

import android.view.LayoutInflater;

import databinding.DisBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DisconBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final DisconBindingFactory INSTANCE = new DisconBindingFactory();

    public DisconBindingFactory() {
        super(1, DisBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityDisconLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        LayoutInflater inflater = ((LayoutInflater) input);
        return DisBinding.inflate(inflater);
    }
}
