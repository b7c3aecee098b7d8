package com.google.android.gms.internal.ads;

/**
 * Stand-in for an obfuscated ads-SDK holder that the project keeps shared instances of; it only
 * keeps the kind it was made with.
 */
public final class rq0 {
    public final int kind;

    public rq0(int kind) {
        this.kind = kind;
    }
}
