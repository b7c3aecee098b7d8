package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for an ads SDK counter holder.
 */
public final class su {
    public static final AtomicInteger M = new AtomicInteger();

    private su() {
    }
}
