package m3;

import android.util.Log;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Stand-in for the Facebook SDK's crash shield: an object whose call threw is logged and marked
 * crashing (b then answers true for it).
 */
public final class a_2 {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private a_2() {
    }

    public static void a(Object o, Throwable error) {
        crashing.add(o);
        Log.w("CrashShield", o.getClass().getName(), error);
    }

    public static boolean b(Object o) {
        return crashing.contains(o);
    }
}
