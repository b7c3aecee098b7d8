package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK Tink primitive of a kind.
 */
public final class i51 {
    public final int kind;

    public i51(int kind) {
        this.kind = kind;
    }
}
