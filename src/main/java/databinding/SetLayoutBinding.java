/*
 * Holds the root, an image view and a Button as final references assigned only in the constructor.
 * Their types differ, so swapped arguments are caught at compile time; getRoot returns the stored
 * root.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of layout/activity_set_layout.xml: its root and the views the screens use.
 */
public final class SetLayoutBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatImageView firstButton;
    public final android.widget.Button secondButton;

    public SetLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatImageView firstButton, android.widget.Button secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
