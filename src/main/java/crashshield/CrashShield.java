package crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps failures from reaching callers: a throwable is recorded (logged) and the object or class it
 * came from is flagged, and flagged code is skipped from then on.
 */
public final class CrashShield {
    /**
     * Weak keys let a flagged object be collected once nothing else holds it. Membership follows
     * the objects' equals and hashCode.
     */
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShield() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Object o, Throwable throwable) {
        // Flagged before logging. Flagging the same object again leaves the set as it was, but it
        // still logs.
        crashing.add(o);
        Log.e("CrashShield", "Flagged " + o, throwable);
    }
}
