package channels;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * A reply channel on a CompletableDeferred: a CloseToken completes it with its throwable, so the
 * caller waiting on it fails with that throwable.
 */
public final class ChannelBase implements ActorChannel {
    /**
     * Made with no parent job, so cancelling other jobs does not complete it.
     */
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    @Override
    public void send(CloseToken token) {
        // Every token fails the deferred, whatever its handled flag; only the first completion
        // takes effect.
        deferred.completeExceptionally(token.cause);
    }
}
