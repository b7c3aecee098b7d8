// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// a function given by the caller (a callback).
package com.google.android.gms.internal.measurement;

public abstract class m_2 extends h_2 {
    protected m_2(String name) { super(name); }
}
