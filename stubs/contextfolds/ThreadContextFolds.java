package contextfolds;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

import threadstate.ThreadState;

/**
 * Stand-in for kotlinx.coroutines' internal thread-context folds, over its thread-context elements
 * only: count them (a count of one is the element itself), update each one's value into a
 * ThreadState, find the first one.
 */
public final class ThreadContextFolds {
    private ThreadContextFolds() {
    }

    public static final Function2<Object, CoroutineContext.Element, Object> COUNT_ALL =
            (count, element) -> {
                if (!(element instanceof ThreadContextElement)) {
                    return count;
                }
                int inCount = count instanceof Integer ? (Integer) count : 1;
                return inCount == 0 ? element : (Object) (inCount + 1);
            };

    @SuppressWarnings("unchecked")
    public static final Function2<ThreadState, CoroutineContext.Element, ThreadState> UPDATE_STATE =
            (state, element) -> {
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement<Object> threadElement = (ThreadContextElement<Object>) element;
                    state.append(threadElement, threadElement.updateThreadContext(state.context));
                }
                return state;
            };

    public static final Function2<Object, CoroutineContext.Element, Object> FIND_ONE =
            (found, element) -> found != null ? found : element instanceof ThreadContextElement ? element : null;
}
