/*
 * Inflates the connecting layout and returns a ConnectingBinding that holds its root, its
 * connect_text view and its frame_native container. It is exposed as a stateless one-argument
 * function shared through INSTANCE. Each required child is looked up in turn. If one is missing,
 * the id being checked names it in a NullPointerException instead of producing a half-built
 * binding.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratafen.heca.grand.R;

import databinding.ConnectingBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class ConnectingBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ConnectingBindingInflater INSTANCE = new ConnectingBindingInflater();

    public ConnectingBindingInflater() {
        super(1, ConnectingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityConnectingLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        // Inflated with no parent and not attached; the root must be a ConstraintLayout for the
        // cast when the binding is built.
        View inflate = inflater.inflate(R.layout.activity_connecting_layout, null, false);
        int i = R.id.connect_text;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.connect_text);
        if (appCompatTextView != null) {
            i = R.id.frame_native;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_native);
            if (frameLayout != null) {
                return new ConnectingBinding((ConstraintLayout) inflate, appCompatTextView, frameLayout);
            }
        }
        // Example: when connect_text is found but frame_native is not, i was reassigned to
        // R.id.frame_native before that lookup, so the message names frame_native.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
