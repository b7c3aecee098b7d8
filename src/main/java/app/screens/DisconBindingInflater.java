package app.screens;

import android.view.LayoutInflater;

import databinding.DisBinding;
import functions.SingleArgFunction;
import support.MethodReference;

/**
 * Wraps DisBinding.inflate as a one-argument function; view checks are left to DisBinding.
 */
public final class DisconBindingInflater extends MethodReference implements SingleArgFunction {
    public static final DisconBindingInflater INSTANCE = new DisconBindingInflater();

    public DisconBindingInflater() {
        super(1, DisBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityDisconLayoutBinding;", 0);
    }

    @Override
    public final Object apply(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        // The input must be a LayoutInflater or the cast throws.
        return DisBinding.inflate(inflater);
    }
}
