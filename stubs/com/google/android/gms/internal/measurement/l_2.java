// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// the null value.
package com.google.android.gms.internal.measurement;

public final class l_2 implements n_2 {
    @Override public Double d() { return 0.0; }
    @Override public String e() { return "null"; }
    @Override public Boolean f() { return false; }
    @Override public boolean equals(Object o) { return o instanceof l_2; }
    @Override public int hashCode() { return 1; }
}
