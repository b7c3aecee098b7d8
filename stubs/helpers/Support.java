// Stand-in for Play services helpers (tasks and preconditions; not served).
package helpers;

import android.text.TextUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.Task;

public final class Support {
    private Support() {
    }

    /** Runs the callable on the executor; its value or exception completes the task. */
    public static <T> Task<T> callAsync(Callable<T> callable, Executor executor) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        task.setResult(value);
        return task;
    }

    /** Fails with the name when the text is null or empty. */
    public static String requireNotEmpty(String text, String name) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Given String is empty or null: " + name);
        }
        return text;
    }
}
