package com.google.android.gms.internal.ads;

import com.google.crypto.tink.Parameters;

/**
 * Stand-in for the builder of Tink's AES-EAX parameters (the served Tink 1.7.0 lacks them): key,
 * IV and tag sizes in bytes and the output-prefix variant.
 */
public final class bo {
    public enum Variant { TINK, CRUNCHY, NO_PREFIX }

    public int keySize;
    public int ivSize;
    public int d;
    public Variant w;

    public void P(int keySizeBytes) {
        keySize = keySizeBytes;
    }

    public void J(int ivSizeBytes) {
        ivSize = ivSizeBytes;
    }

    /**
     * No checks here: unset sizes stay 0 and the variant stays null, whereas Tink rejects or
     * defaults them.
     */
    public AesEaxParameters a0() {
        return new AesEaxParameters(keySize, ivSize, d, w);
    }

    public static final class AesEaxParameters extends Parameters {
        public final int keySize;
        public final int ivSize;
        public final int tagSize;
        public final Variant variant;

        AesEaxParameters(int keySize, int ivSize, int tagSize, Variant variant) {
            this.keySize = keySize;
            this.ivSize = ivSize;
            this.tagSize = tagSize;
            this.variant = variant;
        }

        @Override
        public boolean hasIdRequirement() {
            return variant != Variant.NO_PREFIX;
        }
    }
}
