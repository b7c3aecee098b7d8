/*
 * Exercises TantoUtilsKt's helpers for script values. These cover converting values to Java
 * objects, comparing values, mapping command ids, checking argument counts, and running filter and
 * reduce callbacks over sparse arrays. array() places each non-null argument at its own index and
 * leaves a hole for each null, while EVEN and JOIN act as the callbacks. Every evaluation shares
 * one EvalScope, which also holds the instruction counter that the last test pushes past its
 * limit.
 */
package app.tanto.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.e;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import scripting.EvalScope;

public class EvaluatorValuesTest {
    private final EvalScope scope = new EvalScope();

    private static d_2 array(n_2... values) {
        d_2 array = new d_2();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                array.z(i, values[i]);
            }
        }
        return array;
    }

    /** Calls back with (element, index, array) and answers whether the element is even. */
    private static final m_2 EVEN = new m_2("even") {
        @Override public n_2 a(EvalScope scope, List<n_2> args) { return new e(args.get(0).d() % 2 == 0); }
    };

    /** Reduces to the text of (accumulator, element). */
    private static final m_2 JOIN = new m_2("join") {
        @Override public n_2 a(EvalScope scope, List<n_2> args) { return new q_2(args.get(0).e() + args.get(1).e()); }
    };

    @Test
    public void valuesTurnIntoJavaObjects() {
        k_2 object = new k_2();
        object.a.put("n", new g_2(2.5));
        object.a.put("s", new q_2("x"));
        // Entries holding n_2.m are left out of the converted map, while n_2.l inside a list
        // becomes an empty string, as the expected map shows.
        object.a.put("gone", n_2.m);
        object.a.put("list", array(new g_2(1.0), n_2.m, n_2.l));
        Map<String, Object> expected = new HashMap<>();
        expected.put("n", 2.5);
        expected.put("s", "x");
        expected.put("list", Arrays.asList(1.0, ""));
        assertEquals(expected, TantoUtilsKt.toJavaObject(object));
        assertEquals(expected, TantoUtilsKt.toJavaMap(object));
        assertNull(TantoUtilsKt.toJavaObject(n_2.m));
        assertEquals("", TantoUtilsKt.toJavaObject(n_2.l));
    }

    @Test
    public void sameValueCommandsAndParameterChecks() {
        assertTrue(TantoUtilsKt.isSameValue(new g_2(1.0), new g_2(1.0)));
        // NaN never equals itself, so two NaN numbers are not the same value; a number and a
        // string differ even when their text matches.
        assertFalse(TantoUtilsKt.isSameValue(new g_2(Double.NaN), new g_2(Double.NaN)));
        assertFalse(TantoUtilsKt.isSameValue(new g_2(1.0), new q_2("1")));
        assertTrue(TantoUtilsKt.isSameValue(new q_2("a"), new q_2("a")));
        assertTrue(TantoUtilsKt.isSameValue(new e(true), new e(true)));
        // An l_2 and n_2.m count as the same, but two separately built k_2 objects differ even
        // though both are empty.
        assertTrue(TantoUtilsKt.isSameValue(new l_2(), n_2.m));
        assertFalse(TantoUtilsKt.isSameValue(new k_2(), new k_2()));
        // Ids are given as text; an unknown number or an empty string throws
        // IllegalArgumentException.
        assertEquals(w_2.APPLY, TantoUtilsKt.commandForId("2"));
        assertThrows(IllegalArgumentException.class, () -> TantoUtilsKt.commandForId("999"));
        assertThrows(IllegalArgumentException.class, () -> TantoUtilsKt.commandForId(""));
        List<n_2> two = Arrays.asList(n_2.l, n_2.l);
        TantoUtilsKt.checkExactParams("f", 2, two);
        TantoUtilsKt.checkMinParams("f", 2, two);
        TantoUtilsKt.checkAtMostParams("f", 2, new ArrayList<>(two));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> TantoUtilsKt.checkExactParams("f", 1, two));
        // The message names the operation, the required count and the count found.
        assertEquals("f operation requires 1 parameters found 2", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> TantoUtilsKt.checkMinParams("f", 3, two));
        assertThrows(IllegalArgumentException.class, () -> TantoUtilsKt.checkAtMostParams("f", 1, new ArrayList<>(two)));
        // Only whole numbers of zero or more pass; a fraction, a negative, a string or null each
        // fail.
        assertTrue(TantoUtilsKt.isNonNegativeInteger(new g_2(3.0)));
        assertFalse(TantoUtilsKt.isNonNegativeInteger(new g_2(3.5)) || TantoUtilsKt.isNonNegativeInteger(new g_2(-1.0))
                || TantoUtilsKt.isNonNegativeInteger(new q_2("x")) || TantoUtilsKt.isNonNegativeInteger(null));
    }

    @Test
    public void filterStopsAtTheExpectedResultAndKeepsMatches() {
        d_2 source = array(new g_2(2.0), null, new g_2(3.0), new g_2(4.0));
        // With no expected result and keep set, every element is checked; the result keeps length
        // 4, index 0 and 3 are present, index 2 (the odd 3) is absent, and the hole at 1 is
        // skipped.
        d_2 kept = TantoUtilsKt.filterArrayElements(source, scope, EVEN, null, true);
        assertEquals(4, kept.t());
        assertTrue(kept.A(0) && !kept.A(2) && kept.A(3));
        // With false as the expected result, filtering stops at 3, the first element the callback
        // rejects, and t() of the result is 1.
        d_2 untilOdd = TantoUtilsKt.filterArrayElements(source, scope, EVEN, false, null);
        assertEquals(1, untilOdd.t());
    }

    @Test
    public void reduceRunsBothWaysAndFailsOnAnEmptyArray() {
        d_2 source = array(new q_2("a"), null, new q_2("b"), new q_2("c"));
        // Left to right skips the hole: a+b gives ab, then ab+c gives abc; right to left with the
        // seed > gives >c, then >cb, then >cba.
        assertEquals("abc", TantoUtilsKt.reduceArray(source, scope, new ArrayList<>(Arrays.asList(JOIN)), true).e());
        assertEquals(">cba", TantoUtilsKt.reduceArray(source, scope, new ArrayList<>(Arrays.asList(JOIN, new q_2(">"))), false).e());
        // An empty array with no seed has no value to start from, so it throws.
        assertThrows(IllegalStateException.class, () -> TantoUtilsKt.reduceArray(new d_2(), scope, new ArrayList<>(Arrays.asList(JOIN)), true));
        // A first argument that is not a callback, or an f_2 seed, is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> TantoUtilsKt.reduceArray(source, scope, new ArrayList<>(Arrays.asList(new q_2("f"))), true));
        assertThrows(IllegalArgumentException.class, () -> TantoUtilsKt.reduceArray(source, scope, new ArrayList<>(Arrays.asList(JOIN, new f_2("break"))), true));
    }

    @Test
    public void instructionLimitFailsPastOneMillion() {
        // Starting at 999999, one check raises the counter to exactly 1,000,000 and passes; the
        // next check would go beyond the limit and throws.
        scope.assign("runtime.counter", new g_2(999999.0));
        TantoUtilsKt.checkInstructionLimit(scope);
        assertEquals(1000000.0, scope.lookup("runtime.counter").d(), 0.0);
        assertThrows(IllegalStateException.class, () -> TantoUtilsKt.checkInstructionLimit(scope));
    }
}
