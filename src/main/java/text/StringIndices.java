package text;

/**
 * The one set of string index helpers.
 */
public final class StringIndices {
    private StringIndices() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        // Plain substring test: case counts, and an empty other always matches.
        return text.toString().contains(other);
    }
}
