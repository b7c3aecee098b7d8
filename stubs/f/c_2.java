package f;

import java.util.Set;

/**
 * Stand-in for an obfuscated builder; kind 12 builds a datatransport per-priority config from the
 * delay (b), the longest allowed delay (c) and the flags (d_3), all required.
 */
public final class c_2 {
    public final int kind;
    public Long b;
    public Long c;
    public Set d_3;

    public c_2(int kind) {
        this.kind = kind;
    }

    public o4.b_2 j() {
        String missing = "";
        if (b == null) {
            missing += " delta";
        }
        if (c == null) {
            missing += " maxAllowedDelay";
        }
        if (d_3 == null) {
            missing += " flags";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new o4.b_2(b, c, d_3);
    }
}
