package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the ads SDK's copy of ExoPlayer's extractors factory.
 */
public interface u_2 {
    q_2[] c(Uri uri, Map map);
}
