package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement SDK's flag-set supplier: a() hands out the one flag set.
 */
public final class e7 {
    public static final e7 b = new e7();

    private final g7_2 flags = new g7_2();

    public Object a() {
        return flags;
    }
}
