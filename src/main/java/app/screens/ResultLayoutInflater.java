/*
 * Inflates activity_result_layout into a ResultLayoutBinding through a shared one-argument
 * function reference. invoke finds five required children in order and passes all five, with the
 * root, to the binding. The first missing one ends the chain with a NullPointerException naming
 * it.
 */
package app.screens;

import com.bratafen.heca.grand.R;

import kotlin.jvm.functions.Function1;
import databinding.ResultLayoutBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class ResultLayoutInflater extends FunctionReferenceImpl implements Function1 {

    public static final ResultLayoutInflater instance = new ResultLayoutInflater();

    public ResultLayoutInflater() {
        // Arity 1 matches invoke's single LayoutInflater; the other strings are reference metadata
        // only.
        super(1, ResultLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityResultLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        android.view.LayoutInflater inflater = (android.view.LayoutInflater) p0;
        android.view.View root = inflater.inflate(R.layout.activity_result_layout, null, false);
        // id is updated before every lookup. For example, if result_back is present but
        // result_text_state is absent, id names result_text_state in the thrown message.
        int id = R.id.frame_native;
        android.widget.FrameLayout fl = (android.widget.FrameLayout) ViewBindings.findChildViewById(root, id);
        if (fl != null) {
            id = R.id.result_back;
            androidx.appcompat.widget.AppCompatImageView back = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (back != null) {
                id = R.id.result_text_state;
                android.widget.TextView textState = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                if (textState != null) {
                    id = R.id.result_top_state;
                    androidx.constraintlayout.widget.ConstraintLayout topState = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (topState != null) {
                        id = R.id.speed_item_layout;
                        androidx.appcompat.widget.LinearLayoutCompat speed = (androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
                        if (speed != null) {
                            // The root cast throws ClassCastException unless the layout's top
                            // element is a ConstraintLayout.
                            return new ResultLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) root, fl, back, textState, topState, speed);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
