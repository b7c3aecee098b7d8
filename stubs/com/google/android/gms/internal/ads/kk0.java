package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's copy of ExoPlayer's iteration-finished event.
 */
public interface kk0 {
    void g(Object listener, a3_2 flags);
}
