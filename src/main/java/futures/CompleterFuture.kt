/*
 * Wraps a ResolvableFuture that FutureCompleter settles through the delegate field, while callers
 * see only the ListenableFuture methods, each forwarding to that delegate.
 */
package futures

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

/** A listenable future that its [completer] completes. */
class CompleterFuture(@JvmField val completer: FutureCompleter) : ListenableFuture<Any?> {
    @JvmField val delegate: ResolvableFuture<Any?> = ResolvableFuture.create()

    override fun addListener(listener: Runnable, executor: java.util.concurrent.Executor) = delegate.addListener(listener, executor)
    /**
     * Cancelling here cancels the delegate, the same state FutureCompleter.setCancelled changes.
     */
    override fun cancel(mayInterruptIfRunning: Boolean) = delegate.cancel(mayInterruptIfRunning)
    override fun isCancelled() = delegate.isCancelled
    override fun isDone() = delegate.isDone
    override fun get(): Any? = delegate.get()
    override fun get(timeout: Long, unit: java.util.concurrent.TimeUnit): Any? = delegate.get(timeout, unit)
    /**
     * Shows the completer's tag beside the delegate's own state.
     */
    override fun toString() = "CompleterFuture[tag=${completer.tag}, $delegate]"
}
