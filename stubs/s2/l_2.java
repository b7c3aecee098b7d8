package s2;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the Facebook SDK's attribution-identifier lookup: the device's Android id from the
 * system settings, or none (null) when the device has none.
 */
public final class l_2 {
    private l_2() {
    }

    public static h3.c_2 f(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? null : new h3.c_2(androidId);
    }
}
