package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for protobuf's internal helpers (package-private in the served library): the UTF-8
 * charset.
 */
public final class g0_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private g0_2() {
    }
}
