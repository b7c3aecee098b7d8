// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// a string.
package com.google.android.gms.internal.measurement;

public final class q_2 implements n_2 {
    private final String value;

    public q_2(String value) { this.value = value == null ? "" : value; }
    @Override public Double d() {
        if (value.trim().isEmpty()) {
            return 0.0;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
    @Override public String e() { return value; }
    @Override public Boolean f() { return !value.isEmpty(); }
}
