package appcontext;

import android.app.Application;

import com.bratafen.heca.grand.TantoApplication;

/**
 * The one application-context holder: the running application, kept by TantoApplication.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Application getApplication() {
        // Returns whatever TantoApplication.instance holds at the call; nothing is cached here.
        return TantoApplication.instance;
    }
}
