/*
 * Keeps the result layout's root and five child views as final fields set in the constructor.
 * ActivityResult writes the state text into resultTextState and hangs click listeners on
 * resultBack and speedItemLayout, so those three must be the views the layout really shows.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of layout/activity_result_layout.xml: its root and the views the screens use.
 */
public final class ResultLayoutBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.FrameLayout frameNative;
    public final androidx.appcompat.widget.AppCompatImageView resultBack;
    /**
     * Typed as a plain TextView, so callers may only use TextView methods on it, such as setText
     * with a string resource.
     */
    public final android.widget.TextView resultTextState;
    public final androidx.constraintlayout.widget.ConstraintLayout resultTopState;
    public final androidx.appcompat.widget.LinearLayoutCompat speedItemLayout;

    public ResultLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout frameNative, androidx.appcompat.widget.AppCompatImageView resultBack, android.widget.TextView resultTextState, androidx.constraintlayout.widget.ConstraintLayout resultTopState, androidx.appcompat.widget.LinearLayoutCompat speedItemLayout) {
        this.rootView = rootView;
        this.frameNative = frameNative;
        this.resultBack = resultBack;
        this.resultTextState = resultTextState;
        this.resultTopState = resultTopState;
        this.speedItemLayout = speedItemLayout;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
