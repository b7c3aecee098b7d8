package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets the links are decoded with.
 */
public final class Encodings {
    public static final Charset utf8 = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
