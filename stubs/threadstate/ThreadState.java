package threadstate;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Stand-in for kotlinx.coroutines' internal ThreadState: the context, the thread-context elements
 * updated for it in order and the value each had before; restore puts those back in reverse order.
 */
public final class ThreadState {
    public final CoroutineContext context;
    public final ThreadContextElement<Object>[] elements;
    private final Object[] values;
    private int index;

    @SuppressWarnings("unchecked")
    public ThreadState(CoroutineContext context, int count) {
        this.context = context;
        this.elements = new ThreadContextElement[count];
        this.values = new Object[count];
    }

    public void append(ThreadContextElement<Object> element, Object value) {
        values[index] = value;
        elements[index++] = element;
    }

    public void restore(CoroutineContext context) {
        for (int i = elements.length - 1; i >= 0; i--) {
            elements[i].restoreThreadContext(context, values[i]);
        }
    }
}
