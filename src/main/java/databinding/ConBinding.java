/*
 * Holds the root and three child views as final fields that are set once and never reassigned;
 * getRoot hands back the exact root given to the constructor. The constructor is the only way to
 * build it, so callers must pass the views in field order, since no check is made here.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of layout/activity_con_layout.xml: its root and the views the screens use.
 */
public final class ConBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatTextView connectText;
    public final android.widget.FrameLayout frameNative;
    public final androidx.appcompat.widget.AppCompatImageView rotate;

    public ConBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatTextView connectText, android.widget.FrameLayout frameNative, androidx.appcompat.widget.AppCompatImageView rotate) {
        this.rootView = rootView;
        this.connectText = connectText;
        this.frameNative = frameNative;
        this.rotate = rotate;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
