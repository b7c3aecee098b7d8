package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's copy of ExoPlayer's flag set.
 */
public final class a3_2 {
}
