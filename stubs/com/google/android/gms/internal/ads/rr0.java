package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's ad renderer.
 */
public interface rr0 {
    void d();

    void a(int value);

    void H(String tag);
}
