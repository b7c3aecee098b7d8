// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// the undefined value.
package com.google.android.gms.internal.measurement;

public final class r_2 implements n_2 {
    @Override public Double d() { return Double.NaN; }
    @Override public String e() { return "undefined"; }
    @Override public Boolean f() { return false; }
    @Override public boolean equals(Object o) { return o instanceof r_2; }
    @Override public int hashCode() { return 2; }
}
