package text;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * The one set of string index helpers.
 */
public final class StringIndices {
    private StringIndices() {
    }

    /** The part after the last '.', or missing when the name has none. */
    public static String lastSegment(String name, String missing) {
        int dot = name.lastIndexOf('.');
        return dot == -1 ? missing : name.substring(dot + 1);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    /** The part of the text within the range. */
    public static String indicesOf(CharSequence text, IntRange range) {
        return text.subSequence(range.getStart(), range.getEndInclusive() + 1).toString();
    }

    /** The indices of the text, 0 to its length - 1. */
    public static IntRange indices(CharSequence text) {
        return StringsKt.getIndices(text);
    }
}
