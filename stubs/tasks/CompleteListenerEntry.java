// Stand-in for the Play services tasks library's queued completion listener (not served).
package tasks;

import java.util.concurrent.Executor;

/** A completion listener and the executor it runs on. */
public final class CompleteListenerEntry {
    public final Executor executor;
    public final OnCompleteListener listener;

    public CompleteListenerEntry(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void fire(Task<?> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
