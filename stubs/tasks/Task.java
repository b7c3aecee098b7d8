// Stand-in for the Play services tasks library's Task (not served).
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import executors.InlineExecutor;

/** A result that completes once, with a value or an exception; queued listeners run on completion. */
public final class Task<T> {
    public final ArrayDeque<CompleteListenerEntry> listenerQueue = new ArrayDeque<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws IllegalStateException wrapping its exception in this stub,
            // unlike the Play services Task, whose getResult throws RuntimeExecutionException for
            // a failed task.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(T value) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        flushIfComplete();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        flushIfComplete();
    }

    /** Runs, once each, the queued listeners if the task has completed. */
    public void flushIfComplete() {
        while (true) {
            CompleteListenerEntry entry;
            synchronized (this) {
                if (!complete) {
                    return;
                }
                entry = listenerQueue.poll();
            }
            if (entry == null) {
                return;
            }
            entry.fire(this);
        }
    }

    private void listen(Executor executor, OnCompleteListener listener) {
        synchronized (this) {
            listenerQueue.add(new CompleteListenerEntry(executor, listener));
        }
        flushIfComplete();
    }

    private void follow(Task<T> other) {
        other.listen(InlineExecutor.INSTANCE, done -> {
            if (other.isSuccessful()) {
                setResult(other.getResult());
            } else {
                setException(other.getException());
            }
        });
    }

    /** On success hands the result to the continuation; a failure passes on unchanged. */
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<? super T, R> continuation) {
        Task<R> next = new Task<>();
        listen(executor, done -> {
            if (!isSuccessful()) {
                next.setException(getException());
                return;
            }
            try {
                next.follow(continuation.then(getResult()));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Hands the finished task, successful or not, to the continuation. */
    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        listen(executor, done -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
