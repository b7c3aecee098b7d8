package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's GL error.
 */
public class kh0 extends Exception {
    public kh0(String message) {
        super(message);
    }
}
