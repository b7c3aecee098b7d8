/*
 * Inflates the speed layout and builds a SpeedLayoutBinding from it, exposed as a stateless
 * one-argument Kotlin function shared through INSTANCE. invoke checks nine child views in a fixed
 * order, each check nested inside the previous one. It builds the binding only when all nine are
 * present. The variable i is set to each id just before its lookup, so on failure it names the
 * first missing view.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratafen.heca.grand.R;

import databinding.SpeedLayoutBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class SpeedBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final SpeedBindingInflater INSTANCE = new SpeedBindingInflater();

    public SpeedBindingInflater() {
        // Records arity 1, the owner class, the name "inflate" and a JVM signature for Kotlin's
        // function-reference naming and equality; the lookups below are done by invoke itself.
        super(1, SpeedLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivitySpeedLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        // Inflated without a parent and left unattached; the root is later cast to
        // ConstraintLayout, so a layout with another root type throws ClassCastException.
        View inflate = inflater.inflate(R.layout.activity_speed_layout, null, false);
        int i = R.id.frame_native;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_native);
        if (frameLayout != null) {
            // Each reassignment of i has to stay directly before its lookup, or the exception
            // would name the wrong view.
            i = R.id.main_down_up_layout;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.main_down_up_layout);
            if (linearLayoutCompat != null) {
                i = R.id.main_download_ic;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.main_download_ic);
                if (appCompatImageView != null) {
                    i = R.id.main_download_txt;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.main_download_txt);
                    if (appCompatTextView != null) {
                        i = R.id.main_set;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.main_set);
                        if (appCompatImageView2 != null) {
                            i = R.id.main_state;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.main_state);
                            if (appCompatTextView2 != null) {
                                i = R.id.main_upload_ic;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.main_upload_ic);
                                if (appCompatImageView3 != null) {
                                    i = R.id.main_upload_txt;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.main_upload_txt);
                                    if (appCompatTextView3 != null) {
                                        i = R.id.speed_item_layout;
                                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.speed_item_layout);
                                        if (linearLayoutCompat2 != null) {
                                            // Reached only when all nine lookups returned non-null
                                            // views; the root and the frame_native container go
                                            // into the binding.
                                            return new SpeedLayoutBinding((ConstraintLayout) inflate, frameLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if main_set is absent, the checks through main_download_txt pass and i holds
        // R.id.main_set. The message then reads "Missing required view with ID: " followed by that
        // resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
