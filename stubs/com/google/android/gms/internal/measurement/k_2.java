// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// an object: values by key; a missing key reads as undefined.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class k_2 implements n_2 {
    public final Map<String, n_2> a = new HashMap<>();

    public n_2 c(String key) { return a.containsKey(key) ? a.get(key) : n_2.l; }
    @Override public Double d() { return Double.NaN; }
    @Override public String e() { return "[object Object]"; }
    @Override public Boolean f() { return true; }
}
