package adservices;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's service container: its exception reporter writes each report to the
 * Android log; its dialog factory makes a plain AlertDialog builder for the context.
 */
public final class AppContainer {
    public static final AppContainer instance = new AppContainer();

    public ExceptionReporter exceptionReporter = (where, error) -> Log.w("Ads", where, error);

    public DialogFactory dialogFactory = AlertDialog.Builder::new;

    public interface ExceptionReporter {
        void report(String where, Throwable error);
    }

    public interface DialogFactory {
        AlertDialog.Builder createBuilder(Context context);
    }
}
