package com.google.android.gms.internal.ads;

/**
 * Stand-in for an obfuscated ads-SDK holder that the project keeps shared instances of; it only
 * keeps the kind it was made with.
 */
public final class tq0 {
    public final int kind;

    public tq0(int kind) {
        this.kind = kind;
    }
}
