/*
 * Inflates the ActivityCon layout, checks that its required child views exist, and wraps them in a
 * ConBinding. It is exposed as a one-argument Kotlin function that takes a LayoutInflater. It
 * keeps no state, so the single INSTANCE serves all callers. The lookups run in a fixed order, and
 * i tracks the id being checked so the first missing view is named in the thrown exception.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratafen.heca.grand.R;

import databinding.ConBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class ConBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ConBindingInflater INSTANCE = new ConBindingInflater();

    public ConBindingInflater() {
        // The super call records arity 1, the owner class, the function name and a JVM signature
        // for Kotlin's function-reference naming and equality; invoke below does the actual work.
        super(1, ConBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityConLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        // Inflated with a null parent and attachToRoot false, so the root comes back unattached;
        // it is cast to ConstraintLayout below, so the layout's root must be one.
        View inflate = inflater.inflate(R.layout.activity_con_layout, null, false);
        int i = R.id.connect_text;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.connect_text);
        if (appCompatTextView != null) {
            i = R.id.frame_native;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_native);
            if (frameLayout != null) {
                i = R.id.rotate;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.rotate);
                if (appCompatImageView != null) {
                    i = R.id.rotate_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.rotate_layout);
                    if (constraintLayout != null) {
                        return new ConBinding((ConstraintLayout) inflate, appCompatTextView, frameLayout, appCompatImageView);
                    }
                }
            }
        }
        // Example: if frame_native is absent, i still holds R.id.frame_native from the assignment
        // just before its lookup, so the message ends with that resource's full package:type/name
        // string.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
