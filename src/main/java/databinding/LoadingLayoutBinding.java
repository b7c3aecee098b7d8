/*
 * Carries the root, a progress bar and a text view as final fields set only in the constructor,
 * with no checks. The parameter order matches the field order, and getRoot returns the stored
 * root.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of layout/activity_loading_layout.xml: its root and the views the screens use.
 */
public final class LoadingLayoutBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ProgressBar loadingPb;
    public final android.widget.TextView loadingTxt;

    public LoadingLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ProgressBar loadingPb, android.widget.TextView loadingTxt) {
        this.rootView = rootView;
        this.loadingPb = loadingPb;
        this.loadingTxt = loadingTxt;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
