/*
 * Exercises the command-line tokenizer and its inverse: splitting honours single quotes, double
 * quotes and backslash escapes, malformed input is rejected, and joining escapes each argument so
 * that splitting returns the same list.
 */
package app.ads.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CommandLineTest {
    @Test
    public void splitsOnUnquotedSpacesWithQuotesAndEscapes() {
        // Runs of spaces give no empty token, but '' does. A backslash stays literal inside single
        // quotes. Inside double quotes a backslash is consumed only before a quote or a backslash,
        // so "p\q" keeps its backslash.
        assertArrayEquals(new String[]{"a", "b c", "d\\", "", "e f", "x\"y\\z", "p\\q"},
                AdUtils.splitCommandLine("a  \"b c\" 'd\\' '' e\\ f \"x\\\"y\\\\z\" \"p\\q\""));
        assertEquals(0, AdUtils.splitCommandLine("").length);
    }

    @Test
    public void rejectsUnbalancedQuotesAndATrailingEscape() {
        assertThrows(IllegalArgumentException.class, () -> AdUtils.splitCommandLine("a 'b"));
        assertThrows(IllegalArgumentException.class, () -> AdUtils.splitCommandLine("a \"b"));
        assertThrows(IllegalArgumentException.class, () -> AdUtils.splitCommandLine("a b\\"));
    }

    @Test
    public void joinEscapedRoundTripsAndNullGivesEmpty() {
        List<String> args = Arrays.asList("a b", "c\\d", "e\"f'g");
        // Space, backslash, double quote and single quote are each prefixed with a backslash, and
        // arguments are joined by single spaces.
        assertEquals("a\\ b c\\\\d e\\\"f\\'g", AdUtils.joinEscaped(args));
        assertEquals(args, Arrays.asList(AdUtils.splitCommandLine(AdUtils.joinEscaped(args))));
        assertEquals("", AdUtils.joinEscaped(null));
    }
}
