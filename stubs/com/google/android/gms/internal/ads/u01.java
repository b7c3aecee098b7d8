package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's future callback: told of a success or of a failure.
 */
public interface u01 {
    void d(Object result);

    void x(Throwable error);
}
