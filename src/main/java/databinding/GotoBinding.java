/*
 * Pairs a root with a single frame; both are final and set only by the constructor. getRoot gives
 * back the root exactly as passed in.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of layout/activity_goto_result_layout.xml: its root and the views the screens use.
 */
public final class GotoBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.FrameLayout frameNative;

    public GotoBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout frameNative) {
        this.rootView = rootView;
        this.frameNative = frameNative;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
