package d;

import java.util.Objects;

/**
 * Stand-in for an obfuscated outlined-helper class of the libraries: i starts a text builder with a
 * text, l checks a value is not null.
 */
public final class a_2 {
    public static StringBuilder i(String text) {
        return new StringBuilder(text);
    }

    public static void l(Object value) {
        Objects.requireNonNull(value);
    }
}
