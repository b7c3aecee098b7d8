package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's copy of ExoPlayer's extractor flags.
 */
public final class t {
    public static int a;

    private t() {
    }
}
