package com.google.android.gms.internal.measurement;

import flags.FlagRegistry;

/**
 * Stand-in for a measurement flag set: each flag has its default until it is set, and is entered in
 * FlagRegistry.ALL when made.
 */
public final class g7_2 {
    public static final Flag m = new Flag(0L);

    public static final class Flag {
        public volatile Object value;

        Flag(Object defaultValue) {
            value = defaultValue;
            FlagRegistry.ALL.add(this);
        }

        public Object b() {
            return value;
        }
    }
}
