package androidx.activity;

/**
 * Stand-in for an obfuscated AndroidX helper that the served activity library does not hold.
 */
public final class d_2 {
    private d_2() {
    }

    /** Appends the value and the suffix, and returns the whole text. */
    public static String t(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A hidden string of the library, left hidden: a name of this stand-in's own for the index. */
    public static String f(int index) {
        return "androidx.activity.d_2.f" + index;
    }
}
