package app.ads.util;

import android.app.Application;

/**
 * Starts, at the app's start, what nothing else starts.
 */
public final class AppBootstrap {
    private AppBootstrap() {
    }

    public static void init(Application application) {
        billing.BillingInitializer.initialize(application.getApplicationContext());
    }
}
