package com.google.android.gms.internal.ads;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.ProtoParametersSerialization;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the ads SDK's copy of Tink's parameters-parsing function.
 */
public interface j41 {
    Parameters h(ProtoParametersSerialization serialization) throws GeneralSecurityException;
}
