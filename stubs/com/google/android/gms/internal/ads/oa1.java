package com.google.android.gms.internal.ads;

import java.io.IOException;

/**
 * Stand-in for the ads SDK's protocol-buffer parse failure.
 */
public class oa1 extends IOException {
    public oa1(String message) {
        super(message);
    }
}
