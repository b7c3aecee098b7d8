package functions;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine-context key.
 */
public interface Operation extends CoroutineContext.Key<CoroutineContext.Element> {
}
