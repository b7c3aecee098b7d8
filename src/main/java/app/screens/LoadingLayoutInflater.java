/*
 * Inflates activity_loading_layout into a LoadingLayoutBinding through a shared one-argument
 * function reference. invoke requires four children, checked in order, and keeps only the progress
 * bar and the percentage text alongside the root.
 */
package app.screens;

import com.bratafen.heca.grand.R;

import kotlin.jvm.functions.Function1;
import databinding.LoadingLayoutBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class LoadingLayoutInflater extends FunctionReferenceImpl implements Function1 {

    public static final LoadingLayoutInflater instance = new LoadingLayoutInflater();

    public LoadingLayoutInflater() {
        // Arity 1 matches invoke's single LayoutInflater parameter; the other strings are metadata
        // only.
        super(1, LoadingLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bratafen/heca/grand/databinding/ActivityLoadingLayoutBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        android.view.LayoutInflater inflater = (android.view.LayoutInflater) p0;
        android.view.View root = inflater.inflate(R.layout.activity_loading_layout, null, false);
        // id tracks the current lookup, so the thrown message names the first absent view.
        // loading_ic and loading_na must exist but are not kept.
        int id = R.id.loading_ic;
        if (((androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id)) != null) {
            id = R.id.loading_na;
            if (((android.widget.TextView) ViewBindings.findChildViewById(root, id)) != null) {
                id = R.id.loading_pb;
                android.widget.ProgressBar pb = (android.widget.ProgressBar) ViewBindings.findChildViewById(root, id);
                if (pb != null) {
                    id = R.id.loading_txt;
                    android.widget.TextView tv = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                    if (tv != null) {
                        // The root cast fails with ClassCastException unless the layout's top
                        // element is a ConstraintLayout.
                        return new LoadingLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) root, pb, tv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
