package app.screens;

import android.view.LayoutInflater;

import databinding.DisBinding;
import functions.SingleArgFunction;
import support.MethodReference;

/**
 * Same wrapper as DisconBindingInflater: a one-argument function over DisBinding.inflate.
 */
public final class DisconBindingFactory extends MethodReference implements SingleArgFunction {
    public static final DisconBindingFactory INSTANCE = new DisconBindingFactory();

    public DisconBindingFactory() {
        super(1, DisBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityDisconLayoutBinding;", 0);
    }

    @Override
    public final Object apply(Object input) {
        LayoutInflater inflater = ((LayoutInflater) input);
        // The input must be a LayoutInflater or the cast throws.
        return DisBinding.inflate(inflater);
    }
}
