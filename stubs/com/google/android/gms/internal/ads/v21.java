package com.google.android.gms.internal.ads;

import billing.BillingInitializer;

import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's AES-EAX proto serialization (the served Tink 1.7.0 lacks it): the served
 * ParametersParser for the AesEaxKey type URL, and the variant of an output prefix type.
 */
public final class v21 {
    public static final ParametersParser<ProtoParametersSerialization> a = ParametersParser.create(
            BillingInitializer.primary::h,
            Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesEaxKey"),
            ProtoParametersSerialization.class);

    private v21() {
    }

    public static bo.Variant a(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return bo.Variant.TINK;
            case CRUNCHY:
                return bo.Variant.CRUNCHY;
            case RAW:
                return bo.Variant.NO_PREFIX;
            // LEGACY lands here and throws; Tink maps it to CRUNCHY.
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
        }
    }
}
