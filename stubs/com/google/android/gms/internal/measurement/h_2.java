// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// a callable method.
package com.google.android.gms.internal.measurement;

import java.util.List;

import scripting.EvalScope;

public abstract class h_2 implements n_2 {
    public final String name;

    protected h_2(String name) { this.name = name; }

    /** Calls the method in the scope with the arguments. */
    public abstract n_2 a(EvalScope scope, List<n_2> args);

    @Override public Double d() { return Double.NaN; }
    @Override public String e() { return "function " + name + "() { [native code] }"; }
    @Override public Boolean f() { return true; }
}
