package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's overlay event: its code and the package name it carries.
 */
public final class dv0 {
    public final int a;
    public final String b;

    public dv0(int code, String packageName) {
        this.a = code;
        this.b = packageName;
    }
}
