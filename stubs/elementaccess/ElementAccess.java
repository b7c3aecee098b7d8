package elementaccess;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for a kotlinx.coroutines internal accessor: takes the value as a context element.
 */
public final class ElementAccess {
    private ElementAccess() {
    }

    public static CoroutineContext.Element access(Object value) {
        return (CoroutineContext.Element) value;
    }
}
