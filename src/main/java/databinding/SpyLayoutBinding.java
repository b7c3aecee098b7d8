/*
 * Keeps the root and five child views in final fields set once by the constructor, with no null
 * checks. The arguments must follow field order, and getRoot returns the stored root.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of layout/activity_spy_layout.xml: its root and the views the screens use.
 */
public final class SpyLayoutBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.FrameLayout frameNative;
    /**
     * downText and upText have the same type and sit next to each other among the parameters, so
     * swapping them compiles and only shows up as the two values appearing in each other's place.
     */
    public final androidx.appcompat.widget.AppCompatTextView downText;
    public final androidx.appcompat.widget.AppCompatTextView upText;
    public final androidx.appcompat.widget.AppCompatImageView clickView;
    public final androidx.appcompat.widget.LinearLayoutCompat pulseView;

    public SpyLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout frameNative, androidx.appcompat.widget.AppCompatTextView downText, androidx.appcompat.widget.AppCompatTextView upText, androidx.appcompat.widget.AppCompatImageView clickView, androidx.appcompat.widget.LinearLayoutCompat pulseView) {
        this.rootView = rootView;
        this.frameNative = frameNative;
        this.downText = downText;
        this.upText = upText;
        this.clickView = clickView;
        this.pulseView = pulseView;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
