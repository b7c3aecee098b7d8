package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ads SDK's native ad image: its drawable b.
 */
public final class hn {
    public final Drawable b;

    public hn(Drawable b) {
        this.b = b;
    }
}
