// Stand-in for the analytics/ads SDK's settings (the SDK is not served): keeps the application id
// and client token and whether it was started for the running application.
package ads;

import android.content.Context;

public final class AdsSettings {
    public static String appId;
    public static String clientToken;
    private static Context started;

    private AdsSettings() {
    }

    public static boolean isReady() {
        return started != null && started == appcontext.AppContext.getApplication();
    }

    public static void init(Context context) {
        started = context;
    }
}
