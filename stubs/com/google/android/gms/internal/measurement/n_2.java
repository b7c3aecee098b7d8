// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// a value of the evaluator; m is the null value, l the undefined value.
package com.google.android.gms.internal.measurement;

public interface n_2 {
    n_2 m = new l_2();
    n_2 l = new r_2();

    /** As a number (NaN when it is none). */
    Double d();

    /** As text. */
    String e();

    /** As a truth value. */
    Boolean f();
}
