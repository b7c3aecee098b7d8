package k7;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase's analytics connector: sends nothing; each event (origin, name, params)
 * is kept in logged.
 */
public final class c_2 implements b_2 {
    public final List<Object[]> logged = new ArrayList<>();

    public void a(String origin, String name, Bundle params) {
        logged.add(new Object[] {origin, name, params});
    }
}
