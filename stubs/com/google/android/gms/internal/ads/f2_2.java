package com.google.android.gms.internal.ads;

/**
 * Stand-in for one of the ads SDK's copies of ExoPlayer's media extractors.
 */
public final class f2_2 implements q_2 {
}
