package contextfolds;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import threadstate.ThreadState;

/**
 * Stand-in for kotlinx.coroutines' internal thread-context folds: count the elements, add each
 * element to a ThreadState, find one element.
 */
public final class ThreadContextFolds {
    private ThreadContextFolds() {
    }

    public static final Function2<Object, CoroutineContext.Element, Object> COUNT_ALL =
            (count, element) -> (Integer) count + 1;

    public static final Function2<ThreadState, CoroutineContext.Element, ThreadState> UPDATE_STATE =
            (state, element) -> {
                state.append(element);
                return state;
            };

    public static final Function2<Object, CoroutineContext.Element, Object> FIND_ONE =
            (found, element) -> found != null ? found : element;
}
