package text;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * The one set of string index helpers.
 */
public final class StringIndices {
    private StringIndices() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    /** The indices of the text, 0 to its length - 1. */
    public static IntRange indices(CharSequence text) {
        return StringsKt.getIndices(text);
    }
}
