// Stand-in for an obfuscated measurement evaluator value (the measurement SDK is not served):
// an array, which may have holes.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class d_2 implements n_2, Iterable<n_2> {
    private final List<n_2> elements = new ArrayList<>();

    /** The length. */
    public int t() { return elements.size(); }

    /** Whether the index holds an element. */
    public boolean A(int index) { return index >= 0 && index < elements.size() && elements.get(index) != null; }

    /** The element at the index, undefined for a hole or past the end. */
    public n_2 u(int index) { return A(index) ? elements.get(index) : n_2.l; }

    /** Sets the element at the index, growing the array with holes. */
    public void z(int index, n_2 value) {
        while (elements.size() <= index) {
            elements.add(null);
        }
        elements.set(index, value);
    }

    /** The indices that hold elements, in order. */
    public Iterator<Integer> w() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            if (A(i)) {
                indices.add(i);
            }
        }
        return indices.iterator();
    }

    /** The elements in order, holes skipped. */
    @Override public Iterator<n_2> iterator() {
        List<n_2> present = new ArrayList<>();
        for (n_2 element : elements) {
            if (element != null) {
                present.add(element);
            }
        }
        return present.iterator();
    }

    @Override public Double d() { return elements.size() == 1 ? u(0).d() : elements.isEmpty() ? 0.0 : Double.NaN; }
    @Override public String e() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) {
                text.append(',');
            }
            if (A(i) && !(elements.get(i) instanceof l_2) && !(elements.get(i) instanceof r_2)) {
                text.append(elements.get(i).e());
            }
        }
        return text.toString();
    }
    @Override public Boolean f() { return true; }
}
