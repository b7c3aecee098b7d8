/*
 * Joins a prefix and an int's decimal text, so "id" and 7 give "id7".
 */
package stringutil;

/**
 * String joining helpers.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
