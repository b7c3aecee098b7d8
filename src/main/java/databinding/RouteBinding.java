/*
 * Stores the root, an image button and a RecyclerView as final fields set once by the constructor.
 * Each argument has a different type, so a wrong order fails to compile; getRoot returns the
 * stored root.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of layout/activity_route_layout.xml: its root and the views the screens use.
 */
public final class RouteBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatImageView button;
    public final androidx.recyclerview.widget.RecyclerView routeList;

    public RouteBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatImageView button, androidx.recyclerview.widget.RecyclerView routeList) {
        this.rootView = rootView;
        this.button = button;
        this.routeList = routeList;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
