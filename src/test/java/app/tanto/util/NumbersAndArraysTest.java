/*
 * Checks the numeric conversion helpers and the collection-to-array copies in TantoUtilsKt with
 * edge inputs: NaN, infinities, values past 32 bits, and collections whose size() disagrees with
 * what they iterate. The sized helper builds those mismatched collections, so the tests can show
 * that array length follows the iterated elements. The tests share no state.
 */
package app.tanto.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class NumbersAndArraysTest {
    /** A collection whose reported size differs from what it yields. */
    private static AbstractCollection<Object> sized(int size, List<Object> items) {
        return new AbstractCollection<Object>() {
            @Override public Iterator<Object> iterator() { return items.iterator(); }
            @Override public int size() { return size; }
        };
    }

    @Test
    public void numbers() {
        // Truncation goes toward zero, so -2.7 gives -2.0 rather than -3.0; NaN becomes 0.0 while
        // infinities pass through unchanged.
        assertEquals(-2.0, TantoUtilsKt.truncateDouble(-2.7), 0.0);
        assertEquals(2.0, TantoUtilsKt.truncateDouble(2.7), 0.0);
        assertEquals(0.0, TantoUtilsKt.truncateDouble(Double.NaN), 0.0);
        assertEquals(Double.NEGATIVE_INFINITY, TantoUtilsKt.truncateDouble(Double.NEGATIVE_INFINITY), 0.0);
        // toInt32 wraps modulo 2^32: 4294967297 is 2^32 + 1, giving 1, and 2^31 wraps to
        // Int.MIN_VALUE; infinity maps to 0.
        assertEquals(1, TantoUtilsKt.toInt32(4294967297.0));
        assertEquals(-2147483648, TantoUtilsKt.toInt32(2147483648.0));
        assertEquals(0, TantoUtilsKt.toInt32(Double.POSITIVE_INFINITY));
        // Same wrap read as unsigned and held in a long, so -1.0 becomes 2^32 - 1.
        assertEquals(1L, TantoUtilsKt.toUint32(4294967297.0));
        assertEquals(4294967295L, TantoUtilsKt.toUint32(-1.0));
        // plusOne counts up and returns 0 after 14, so repeated calls cycle through 0..14.
        assertEquals(1, TantoUtilsKt.plusOne(0));
        assertEquals(14, TantoUtilsKt.plusOne(13));
        assertEquals(0, TantoUtilsKt.plusOne(14));
        // The key is looked up in old, null included, and the first match picks the entry of now
        // at that index: "a" sits at 0 and 2, and index 0 wins with "x". A key that is absent
        // gives null.
        String[] old = {"a", null, "a"};
        String[] now = {"x", "y"};
        assertEquals("x", TantoUtilsKt.mapStringValue("a", old, now));
        assertEquals("y", TantoUtilsKt.mapStringValue(null, old, now));
        assertNull(TantoUtilsKt.mapStringValue("b", old, now));
        // ASCII and multi-byte lead bytes count as lead bytes; continuation bytes 0x80..0xBF do
        // not.
        assertTrue(TantoUtilsKt.isUtf8LeadByte((byte) 0x41) && TantoUtilsKt.isUtf8LeadByte((byte) 0xC3));
        assertFalse(TantoUtilsKt.isUtf8LeadByte((byte) 0x80) || TantoUtilsKt.isUtf8LeadByte((byte) 0xBF));
    }

    @Test
    public void collectionsToArrays() {
        // An empty result returns the shared EMPTY_OBJECTS instance, even from a collection that
        // claims size 2.
        assertSame(TantoUtilsKt.getEMPTY_OBJECTS(), TantoUtilsKt.toObjectArray(Collections.emptyList()));
        assertSame(TantoUtilsKt.getEMPTY_OBJECTS(), TantoUtilsKt.toObjectArray(sized(2, Collections.emptyList())));
        assertArrayEquals(new Object[]{1, 2}, TantoUtilsKt.toObjectArray(Arrays.asList(1, 2)));
        // Length follows the iterator: a reported size of 1 with three items gives three elements,
        // and size 3 with one item gives one.
        assertArrayEquals(new Object[]{1, 2, 3}, TantoUtilsKt.toObjectArray(sized(1, Arrays.asList(1, 2, 3))));
        assertArrayEquals(new Object[]{1}, TantoUtilsKt.toObjectArray(sized(3, Arrays.asList(1))));
        // A target that is big enough is filled in place and returned, with null written right
        // after the last element and later slots ("s") left alone; an empty source only nulls slot
        // 0.
        Object[] into = {"p", "q", "r", "s"};
        assertSame(into, TantoUtilsKt.toTypedArray(Arrays.asList(1, 2), into));
        assertArrayEquals(new Object[]{1, 2, null, "s"}, into);
        assertSame(into, TantoUtilsKt.toTypedArray(Collections.emptyList(), into));
        assertNull(into[0]);
        // A target that is too small is replaced by a new array of the same component type
        // (String[]) that holds every iterated element.
        String[] small = new String[1];
        Object[] grown = TantoUtilsKt.toTypedArray(sized(2, Arrays.asList("a", "b", "c")), small);
        assertArrayEquals(new Object[]{"a", "b", "c"}, grown);
        assertTrue(grown instanceof String[]);
        assertArrayEquals(new Object[]{"a"}, TantoUtilsKt.toTypedArray(sized(3, Arrays.asList("a")), new String[0]));
    }
}
