package deferredfutures

import futures.FutureCompleter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** Completes the future when the deferred completes: with its value, its failure, or cancelled. [index] selects this action (0). */
class DeferredCompletionHandler(
    private val completer: FutureCompleter,
    private val index: Int,
    private val deferred: Deferred<*>,
) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        // A CancellationException is matched before the general case, so a cancelled deferred
        // cancels the future instead of failing it.
        when (cause) {
            // A null cause means the deferred finished normally, so getCompleted returns its value
            // without throwing.
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}

/** The tag a deferred's future carries until its completion handler is registered. */
class DeferredFutureTag
