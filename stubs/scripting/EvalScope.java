// Stand-in for the measurement evaluator's scope (the measurement SDK is not served): its
// variables; a plain value evaluates to itself.
package scripting;

import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;
import java.util.Map;

public final class EvalScope {
    private final Map<String, n_2> variables = new HashMap<>();

    public n_2 evaluate(n_2 value) {
        return value == null ? n_2.l : value;
    }

    /** The value of a variable; an undefined variable fails. */
    public n_2 lookup(String name) {
        n_2 value = variables.get(name);
        if (value == null) {
            throw new IllegalArgumentException(String.format("Value is undefined: %s", name));
        }
        return value;
    }

    public void assign(String name, n_2 value) {
        variables.put(name, value);
    }
}
