package s2;

import android.content.Context;

import appcontext.AppContext;

/**
 * Stand-in for the Facebook SDK's context holder: the app's own application (AppContext).
 */
public final class v_2 {
    private v_2() {
    }

    public static Context a() {
        return AppContext.getApplication();
    }
}
