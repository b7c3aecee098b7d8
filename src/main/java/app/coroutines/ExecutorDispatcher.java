/*
 * Passes each submitted command unchanged to the wrapped executor, so the work runs on whatever
 * thread that executor uses.
 */
package app.coroutines;

import java.util.concurrent.Executor;

/**
 * Dispatches work on the executor it wraps.
 */
public final class ExecutorDispatcher implements Executor {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
