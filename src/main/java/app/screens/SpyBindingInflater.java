/*
 * Inflates the spy layout and returns a SpyLayoutBinding, exposed as a stateless one-argument
 * Kotlin function shared through INSTANCE. invoke checks ten child views in a fixed nested order.
 * It builds the binding only when every lookup succeeds; otherwise it throws and names the first
 * missing view. The binding receives the root, the frame_native container, the download and upload
 * text views, the result_back image and the speed item layout.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratafen.heca.grand.R;

import databinding.SpyLayoutBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class SpyBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final SpyBindingInflater INSTANCE = new SpyBindingInflater();

    public SpyBindingInflater() {
        // Records arity 1, the owner class, the name "inflate" and a JVM signature for Kotlin's
        // function-reference naming and equality; it plays no part in the view lookups.
        super(1, SpyLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivitySpyLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is built, so the layout's root must be one.
        View inflate = inflater.inflate(R.layout.activity_spy_layout, null, false);
        // i starts at the first id, so a missing frame_native is reported even though no
        // reassignment has run yet.
        int i = R.id.frame_native;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_native);
        if (frameLayout != null) {
            i = R.id.main_down_up_layout;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.main_down_up_layout);
            if (linearLayoutCompat != null) {
                i = R.id.main_download_ic;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.main_download_ic);
                if (appCompatImageView != null) {
                    i = R.id.main_download_txt;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.main_download_txt);
                    if (appCompatTextView != null) {
                        i = R.id.main_upload_ic;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.main_upload_ic);
                        if (appCompatImageView2 != null) {
                            i = R.id.main_upload_txt;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.main_upload_txt);
                            if (appCompatTextView2 != null) {
                                i = R.id.result_back;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.result_back);
                                if (appCompatImageView3 != null) {
                                    i = R.id.result_text_state;
                                    // Looked up as a plain TextView, unlike the AppCompat text
                                    // views above, so the cast accepts any TextView subclass the
                                    // layout declares.
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.result_text_state);
                                    if (textView != null) {
                                        i = R.id.result_top_state;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.result_top_state);
                                        if (constraintLayout != null) {
                                            i = R.id.speed_item_layout;
                                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.speed_item_layout);
                                            if (linearLayoutCompat2 != null) {
                                                // Argument order must match SpyLayoutBinding's
                                                // constructor. The two AppCompatTextViews go in
                                                // download first, then upload; swapping them would
                                                // still compile but would bind the wrong views.
                                                return new SpyLayoutBinding((ConstraintLayout) inflate, frameLayout, appCompatTextView, appCompatTextView2, appCompatImageView3, linearLayoutCompat2);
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
        // Example: if result_top_state is missing after the first eight lookups succeed, i equals
        // R.id.result_top_state and getResourceName puts its full name after the message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
