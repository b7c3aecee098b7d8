package com.google.android.gms.internal.ads;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the ads SDK's copy of Tink's primitive-constructing function.
 */
public interface n41 {
    Object j(Key key) throws GeneralSecurityException;
}
