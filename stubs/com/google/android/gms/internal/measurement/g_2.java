// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// a number.
package com.google.android.gms.internal.measurement;

public final class g_2 implements n_2 {
    private final Double value;

    public g_2(Double value) { this.value = value == null ? Double.NaN : value; }
    @Override public Double d() { return value; }
    @Override public String e() {
        return value == Math.rint(value) && !value.isInfinite() ? String.valueOf(value.longValue()) : value.toString();
    }
    @Override public Boolean f() { return !value.isNaN() && value != 0.0; }
}
