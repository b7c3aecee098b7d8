package adservices;

import android.util.Log;

/**
 * Stand-in for the ads SDK's service container: its exception reporter writes each report to the
 * Android log.
 */
public final class AppContainer {
    public static final AppContainer instance = new AppContainer();

    public ExceptionReporter exceptionReporter = (where, error) -> Log.w("Ads", where, error);

    public interface ExceptionReporter {
        void report(String where, Throwable error);
    }
}
