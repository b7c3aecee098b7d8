package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's renderer switch: on while flag mf.a is on.
 */
public final class vr0 {
    private vr0() {
    }

    public static boolean a() {
        return (Boolean) mf.a.k();
    }
}
