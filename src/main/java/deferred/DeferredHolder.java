package deferred;

import java.util.concurrent.CompletableFuture;

/**
 * The future a job's end completes.
 */
public final class DeferredHolder {
    /**
     * Completed when the job ends. Anyone waiting on the job waits on this future.
     */
    public final CompletableFuture<Object> deferred;

    public DeferredHolder(CompletableFuture<Object> deferred) {
        this.deferred = deferred;
    }
}
