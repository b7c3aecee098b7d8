package h3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's app-events logger: the anonymous device id, made once ("XZ" and
 * a random UUID) and kept in its preferences.
 */
public final class g0_2 {
    private g0_2() {
    }

    public static synchronized String q(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String guid = prefs.getString("anonymousAppDeviceGUID", null);
        if (guid == null) {
            guid = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", guid).apply();
        }
        return guid;
    }
}
