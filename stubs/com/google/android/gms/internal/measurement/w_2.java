// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// the evaluator's commands by id (D0).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public enum w_2 {
    ADD(0), AND(1), APPLY(2), ASSIGN(3), BITWISE_AND(4), BITWISE_LEFT_SHIFT(5), BITWISE_NOT(6), BITWISE_OR(7),
    BITWISE_RIGHT_SHIFT(8), BITWISE_UNSIGNED_RIGHT_SHIFT(9), BITWISE_XOR(10), BLOCK(11), BREAK(12), CASE(13);

    public static final Map<Integer, w_2> D0 = new HashMap<>();

    static {
        for (w_2 command : values()) {
            D0.put(command.id, command);
        }
    }

    public final int id;

    w_2(int id) { this.id = id; }
}
