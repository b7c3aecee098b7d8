// Stand-in for the remote-config library's continuations that drop a step's result (not served).
package platform;

import helpers.Support;
import tasks.SuccessContinuation;
import tasks.Task;

/** Kind 14 follows the storing of defaults, kind 15 a fetch; both end in an empty result. */
public final class TaskContinuation implements SuccessContinuation<Object, Void> {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Object result) {
        return Support.forResult(null);
    }
}
