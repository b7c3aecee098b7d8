package app.ads.util;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;

import app.referrer.InstallReferrerHandler;

/**
 * Starts, at the app's start, what nothing else starts.
 */
public final class AppBootstrap {
    private AppBootstrap() {
    }

    public static void init(Application application) {
        // Install referrer: the client reports to its handler, which ends the connection.
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(application).build();
        // The connection is started asynchronously; the handler is given the client itself.
        referrerClient.startConnection(new InstallReferrerHandler(referrerClient));
        // Billing gets the application context, which outlives every screen.
        billing.BillingInitializer.initialize(application.getApplicationContext());
    }
}
