/*
 * Wraps the root, a text view and a native-ad frame in final fields filled only by the
 * constructor, in that order. getRoot returns the stored root, and no view is validated or looked
 * up here.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of layout/activity_diss_layout.xml: its root and the views the screens use.
 */
public final class DissBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatTextView connectText;
    public final android.widget.FrameLayout frameNative;

    public DissBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatTextView connectText, android.widget.FrameLayout frameNative) {
        this.rootView = rootView;
        this.connectText = connectText;
        this.frameNative = frameNative;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
