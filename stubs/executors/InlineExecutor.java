// Stand-in for the remote-config library's direct executor (firebase-config is not served).
package executors;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
