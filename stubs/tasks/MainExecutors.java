// Stand-in for the Play services tasks library's main-thread executor (not served).
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutors {
    private MainExecutors() {
    }

    /** Posts each task to the main looper. */
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
}
