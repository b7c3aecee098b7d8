/*
 * Inflates the settings layout detached from any parent. It wraps the root, an image button and a
 * plain button in a SetLayoutBinding. INSTANCE serves where a function from LayoutInflater to
 * binding is expected. If either child is absent, it throws a NullPointerException whose message
 * names the first view not found.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bratafen.heca.grand.R;

import databinding.SetLayoutBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts the settings layout's inflation to a one-argument function; both buttons must exist.
 */
public final class SetBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final SetBindingInflater INSTANCE = new SetBindingInflater();

    public SetBindingInflater() {
        super(1, SetLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ldatabinding/SetLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        View root = ((LayoutInflater) input).inflate(R.layout.activity_set_layout, null, false);
        // id always holds the view being looked up, so the error message reports the one that
        // failed.
        int id = R.id.first_button;
        AppCompatImageView first = ViewBindings.findChildViewById(root, id);
        if (first != null) {
            id = R.id.second_button;
            // The second view is found as a Button, unlike the first, and the root must be a
            // ConstraintLayout for the cast below.
            Button second = ViewBindings.findChildViewById(root, id);
            if (second != null) {
                return new SetLayoutBinding((ConstraintLayout) root, first, second);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
