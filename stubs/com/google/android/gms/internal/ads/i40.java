package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's copy of ExoPlayer's listener event: told to each listener.
 */
public interface i40 {
    void f(Object listener);
}
