package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK player listener.
 */
public interface wh1 {
}
