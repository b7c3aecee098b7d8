package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's flag type: a key and the value it has when nothing sets it.
 */
public class ff {
    public final String key;
    public final Object defaultValue;

    public ff(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The flag's value: the one set in SettingsHolder's flags, else the default. */
    public Object k() {
        return adclient.SettingsHolder.instance.flags.get(this);
    }
}
