package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's active renderer: keeps its format, whether it was started, the value
 * and the request tag it was given.
 */
public final class sr0 implements rr0 {
    public final int format;
    public boolean started;
    public int value;
    public String tag;

    public sr0(Context context, int format) {
        this.format = format;
    }

    @Override
    public void d() {
        started = true;
    }

    @Override
    public void a(int value) {
        this.value = value;
    }

    @Override
    public void H(String tag) {
        this.tag = tag;
    }
}
