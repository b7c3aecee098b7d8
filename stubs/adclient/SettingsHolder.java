package adclient;

import com.google.android.gms.internal.ads.ff;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's settings holder: the flag values, each the flag's default until set.
 */
public final class SettingsHolder {
    public static final SettingsHolder instance = new SettingsHolder();

    public final Flags flags = new Flags();

    public static final class Flags {
        private final Map<ff, Object> values = new HashMap<>();

        public Object get(ff flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }

        public void set(ff flag, Object value) {
            values.put(flag, value);
        }
    }
}
