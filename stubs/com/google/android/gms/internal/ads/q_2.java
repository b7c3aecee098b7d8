package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's copy of ExoPlayer's media extractor.
 */
public interface q_2 {
}
