package h3;

import android.view.View;

import com.bratafen.heca.grand.activity.ActivityRoute;

import app.screens.RouteActionRunner;

/**
 * The route screen's back button (kind 5): runs the screen's back action.
 */
public final class RouteClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityRoute activity;

    public RouteClickListener(int kind, ActivityRoute activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A fresh runner for each click, bound to this screen, runs the screen's back action.
        new RouteActionRunner(activity, 2).invoke();
    }
}
