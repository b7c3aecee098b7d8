/*
 * Inflates the activity_diss_layout resource and wraps it in a DissBinding, packaged as a
 * one-argument Kotlin function reference so it can be passed wherever a LayoutInflater-to-binding
 * function is expected. invoke checks three required children in a fixed order and throws on the
 * first one that is missing.
 */
package app.screens;

import com.bratafen.heca.grand.R;

import kotlin.jvm.functions.Function1;
import databinding.DissBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class DissLayoutInflater extends FunctionReferenceImpl implements Function1 {

    public static final DissLayoutInflater instance = new DissLayoutInflater();

    public DissLayoutInflater() {
        // Arity 1 matches invoke taking a single LayoutInflater; the owner class, name and
        // signature strings are reference metadata only and play no part in inflation.
        super(1, DissBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityDissLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        android.view.LayoutInflater inflater = (android.view.LayoutInflater) p0;
        // The view is inflated with no parent and attachToRoot false, so the caller must attach
        // the returned root itself.
        android.view.View root = inflater.inflate(R.layout.activity_diss_layout, null, false);
        // id always holds the last ID looked up, so the exception names the view that was absent.
        int id;
        int i = R.id.connect_text;
        androidx.appcompat.widget.AppCompatTextView tv = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(root, i);
        if (tv == null) {
            id = i;
        } else {
            i = R.id.frame_native;
            android.widget.FrameLayout nativeContainer = (android.widget.FrameLayout) ViewBindings.findChildViewById(root, i);
            if (nativeContainer == null) {
                id = i;
            } else {
                i = R.id.title;
                androidx.appcompat.widget.AppCompatTextView title = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(root, i);
                if (title == null) {
                    id = i;
                } else {
                    // title must exist but is not handed to the binding; the root cast throws
                    // ClassCastException if the layout's top element is not a ConstraintLayout.
                    return new DissBinding((androidx.constraintlayout.widget.ConstraintLayout) root, tv, nativeContainer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
