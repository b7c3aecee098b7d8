/*
 * Inflates activity_goto_result_layout into a GotoBinding through a single shared
 * function-reference object. invoke walks twelve child IDs in a fixed order, each lookup nested
 * inside the previous success, and builds the binding only when all are present. Only the root and
 * the frame_native container reach the binding; the other eleven checks only make inflation fail
 * fast when the layout lacks one of those views.
 */
package app.screens;

import com.bratafen.heca.grand.R;

import kotlin.jvm.functions.Function1;
import databinding.GotoBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class GotoResultLayoutInflater extends FunctionReferenceImpl implements Function1 {

    /**
     * It holds no state, so one shared instance serves every inflation.
     */
    public static final GotoResultLayoutInflater instance = new GotoResultLayoutInflater();

    public GotoResultLayoutInflater() {
        // Arity 1 mirrors invoke's single LayoutInflater argument; the remaining strings are
        // reference metadata and do not affect what invoke inflates.
        super(1, GotoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityGotoResultLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        android.view.LayoutInflater inflater = (android.view.LayoutInflater) p0;
        // The layout is inflated without a parent and not attached, so the caller must add the
        // root to its window.
        android.view.View root = inflater.inflate(R.layout.activity_goto_result_layout, null, false);
        // id is reassigned before each lookup, so on failure it still names the missing view. For
        // example, with frame_native and main_btn present but main_btn_layout absent, the chain
        // stops at the third check and the message names main_btn_layout.
        int id = R.id.frame_native;
        android.widget.FrameLayout fl = (android.widget.FrameLayout) ViewBindings.findChildViewById(root, id);
        if (fl != null) {
            id = R.id.main_btn;
            if (((androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id)) != null) {
                id = R.id.main_btn_layout;
                if (((androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(root, id)) != null) {
                    id = R.id.main_btn_rotate;
                    if (((android.widget.ProgressBar) ViewBindings.findChildViewById(root, id)) != null) {
                        id = R.id.main_down_up_layout;
                        if (((androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(root, id)) != null) {
                            id = R.id.main_download_ic;
                            if (((androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id)) != null) {
                                id = R.id.main_download_txt;
                                if (((androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(root, id)) != null) {
                                    id = R.id.main_set;
                                    if (((androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id)) != null) {
                                        id = R.id.main_state;
                                        if (((androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(root, id)) != null) {
                                            id = R.id.main_upload_ic;
                                            if (((androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id)) != null) {
                                                id = R.id.main_upload_txt;
                                                if (((androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                    id = R.id.speed_item_layout;
                                                    if (((androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(root, id)) != null) {
                                                        // Throws ClassCastException if the layout's top
                                                        // element is not a ConstraintLayout.
                                                        return new GotoBinding((androidx.constraintlayout.widget.ConstraintLayout) root, fl);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry form of the missing ID; this line is
        // reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
