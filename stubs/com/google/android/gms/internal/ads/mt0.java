package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the ads SDK's event logger: writes each event with its code to the Android log.
 */
public class mt0 {
    public void b(String message, int code) {
        Log.i("Ads", code + " " + message);
    }

    public void c(int code, long value, Throwable error) {
        Log.w("Ads", code + " " + value, error);
    }
}
