package functions;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine-context key (ContextFolder looks elements up by BillingInitializer.nonary).
 */
public interface Operation extends CoroutineContext.Key<CoroutineContext.Element> {
}
