/*
 * Inflates activity_main_layout into a MainLayoutBinding for the main screen, packaged as a shared
 * one-argument function reference. invoke looks up sixteen child IDs in a fixed nested order,
 * stops at the first absent one and throws a NullPointerException naming it. Eleven of the found
 * views, plus the root, go into the binding. main_btn_rotate, main_down_up_layout,
 * main_download_ic, main_select_go and main_upload_ic are only checked for presence.
 */
package app.screens;

import com.bratafen.heca.grand.R;

import kotlin.jvm.functions.Function1;
import databinding.MainLayoutBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class MainLayoutInflater extends FunctionReferenceImpl implements Function1 {

    /**
     * It holds no state, so one instance is reused for every inflation.
     */
    public static final MainLayoutInflater instance = new MainLayoutInflater();

    public MainLayoutInflater() {
        // Arity 1 matches invoke's single LayoutInflater parameter; the name and signature strings
        // describe the reference and are not inputs to inflation.
        super(1, MainLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityMainLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        android.view.LayoutInflater inflater = (android.view.LayoutInflater) p0;
        // The layout is inflated without a parent and not attached, so the caller must add the
        // root to its window. The root's layout params are not resolved against any parent.
        android.view.View root = inflater.inflate(R.layout.activity_main_layout, null, false);
        // id always holds the most recently requested ID. For example, if frame_native, main_btn
        // and main_btn_layout are found but main_btn_rotate is not, the chain stops there with id
        // equal to main_btn_rotate, and the thrown message names that entry.
        int id = R.id.frame_native;
        android.widget.FrameLayout fl = (android.widget.FrameLayout) ViewBindings.findChildViewById(root, id);
        if (fl != null) {
            id = R.id.main_btn;
            androidx.appcompat.widget.AppCompatImageView btn = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (btn != null) {
                id = R.id.main_btn_layout;
                androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (layout != null) {
                    id = R.id.main_btn_rotate;
                    // This view is checked for presence only; the progress bar is not stored in
                    // the binding.
                    if (((android.widget.ProgressBar) ViewBindings.findChildViewById(root, id)) != null) {
                        id = R.id.main_down_up_layout;
                        if (((androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(root, id)) != null) {
                            id = R.id.main_download_ic;
                            if (((androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id)) != null) {
                                id = R.id.main_download_txt;
                                androidx.appcompat.widget.AppCompatTextView download = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                if (download != null) {
                                    id = R.id.main_select_flag;
                                    androidx.appcompat.widget.AppCompatImageView flag = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                    if (flag != null) {
                                        id = R.id.main_select_go;
                                        // main_select_go is also checked without being kept.
                                        if (((androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id)) != null) {
                                            id = R.id.main_select_name;
                                            androidx.appcompat.widget.AppCompatTextView name = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                            if (name != null) {
                                                id = R.id.main_select_service;
                                                androidx.appcompat.widget.LinearLayoutCompat service = (androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
                                                if (service != null) {
                                                    id = R.id.main_set;
                                                    androidx.appcompat.widget.AppCompatImageView set = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                    if (set != null) {
                                                        id = R.id.main_state;
                                                        androidx.appcompat.widget.AppCompatTextView state = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                        if (state != null) {
                                                            id = R.id.main_upload_ic;
                                                            // main_upload_ic is likewise required but not kept.
                                                            if (((androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                id = R.id.main_upload_txt;
                                                                androidx.appcompat.widget.AppCompatTextView upload = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                                if (upload != null) {
                                                                    id = R.id.speed_item_layout;
                                                                    androidx.appcompat.widget.LinearLayoutCompat speed = (androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
                                                                    if (speed != null) {
                                                                        // The argument order must match the
                                                                        // MainLayoutBinding constructor. The root cast
                                                                        // throws ClassCastException unless the layout's top
                                                                        // element is a ConstraintLayout. MainAction later
                                                                        // reads mainBtnLayout and mainBtn from this binding.
                                                                        return new MainLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) root, fl, btn, layout, download, flag, name, service, set, state, upload, speed);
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
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
