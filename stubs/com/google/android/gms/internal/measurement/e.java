// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// a truth value.
package com.google.android.gms.internal.measurement;

public final class e implements n_2 {
    private final Boolean value;

    public e(Boolean value) { this.value = Boolean.TRUE.equals(value); }
    @Override public Double d() { return value ? 1.0 : 0.0; }
    @Override public String e() { return value.toString(); }
    @Override public Boolean f() { return value; }
}
