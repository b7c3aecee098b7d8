// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// a control statement (break, continue, return) that ends a block instead of giving a value.
package com.google.android.gms.internal.measurement;

public final class f_2 implements n_2 {
    public final String kind;

    public f_2(String kind) { this.kind = kind; }
    @Override public Double d() { throw new IllegalStateException("Control is not a double"); }
    @Override public String e() { throw new IllegalStateException("Control is not a String"); }
    @Override public Boolean f() { throw new IllegalStateException("Control is not a boolean"); }
}
