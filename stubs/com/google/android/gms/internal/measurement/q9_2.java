package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement flag-registry touch whose result the caller drops: nothing to do.
 */
public final class q9_2 {
    private q9_2() {
    }

    public static void c() {
    }
}
