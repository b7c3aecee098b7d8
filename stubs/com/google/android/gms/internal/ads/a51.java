package com.google.android.gms.internal.ads;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;

/**
 * Stand-in for Tink's AES-EAX key (the served Tink 1.7.0 lacks it): its parameters, no id
 * requirement.
 */
public final class a51 extends Key {
    private final Parameters parameters;

    public a51(Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public Parameters getParameters() {
        return parameters;
    }

    @Override
    public Integer getIdRequirementOrNull() {
        return null;
    }

    @Override
    public boolean equalsKey(Key other) {
        return other instanceof a51 && ((a51) other).parameters.equals(parameters);
    }
}
