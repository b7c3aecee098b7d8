package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's inactive renderer: does nothing.
 */
public final class ds0 implements rr0 {
    @Override
    public void d() {
    }

    @Override
    public void a(int value) {
    }

    @Override
    public void H(String tag) {
    }
}
