/*
 * Inflates the route layout without attaching it to a parent. It then builds a RouteBinding from
 * the root, the image button and the route list. The shared INSTANCE serves wherever a function
 * from LayoutInflater to binding is expected. If a child view is absent, it throws a
 * NullPointerException naming the first one not found.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bratafen.heca.grand.R;

import databinding.RouteBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts the route layout's inflation to a one-argument function; both views must exist.
 */
public final class RouteBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final RouteBindingInflater INSTANCE = new RouteBindingInflater();

    public RouteBindingInflater() {
        super(1, RouteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ldatabinding/RouteBinding;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        // With a null parent and attach false, the root is returned detached, and its layout
        // params come only from the caller that adds it.
        View root = ((LayoutInflater) input).inflate(R.layout.activity_route_layout, null, false);
        // id is reassigned before each lookup, so the exception below names whichever view was
        // missing.
        int id = R.id.button;
        AppCompatImageView button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = R.id.route_list;
            RecyclerView routeList = ViewBindings.findChildViewById(root, id);
            if (routeList != null) {
                // The root is cast to ConstraintLayout here, so the layout's root element must be
                // one.
                return new RouteBinding((ConstraintLayout) root, button, routeList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
