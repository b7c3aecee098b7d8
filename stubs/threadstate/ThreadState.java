package threadstate;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines' internal ThreadState: the context and the elements updated
 * for it, in order.
 */
public final class ThreadState {
    public final CoroutineContext context;
    public final CoroutineContext.Element[] elements;
    private int index;

    public ThreadState(CoroutineContext context, int count) {
        this.context = context;
        this.elements = new CoroutineContext.Element[count];
    }

    public void append(CoroutineContext.Element element) {
        elements[index++] = element;
    }
}
