/*
 * Inflates the layout, checks that five child ids exist, then builds the binding from four of them
 * plus the root. The constructor can also be called directly with views found elsewhere. The
 * fields are final, so a binding is tied to one inflated view tree for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratafen.heca.grand.R;

/**
 * The binding of layout/activity_discon_layout.xml: its root and the views the screens use.
 */
public final class DisBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView connectText;
    public final FrameLayout frameNative;
    public final AppCompatImageView rotate;
    public final AppCompatTextView titleText;

    public DisBinding(ConstraintLayout rootView, AppCompatTextView connectText, FrameLayout frameNative, AppCompatImageView rotate, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.connectText = connectText;
        this.frameNative = frameNative;
        this.rotate = rotate;
        this.titleText = titleText;
    }

    /** Inflates the layout without a parent; a missing view fails with its resource name. */
    public static DisBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_discon_layout, null, false);
        // rotate_layout is checked but not kept in a field, so the layout must still contain it or
        // inflate throws.
        int[] ids = {R.id.connect_text, R.id.frame_native, R.id.rotate, R.id.rotate_layout, R.id.title};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                // The message carries the missing view's resource name, so a failure points
                // straight at the view that is absent from the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // The root is cast to ConstraintLayout, so a layout with another top element fails with
        // ClassCastException. Each view is looked up again after the check, and the generic return
        // of findChildViewById fits each parameter's type.
        return new DisBinding((ConstraintLayout) root, ViewBindings.findChildViewById(root, R.id.connect_text),
                ViewBindings.findChildViewById(root, R.id.frame_native), ViewBindings.findChildViewById(root, R.id.rotate),
                ViewBindings.findChildViewById(root, R.id.title));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
