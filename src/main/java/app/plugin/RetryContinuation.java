/*
 * Re-enters StateOwner.resume: invokeSuspend stores the incoming result, sets the sign bit of
 * label, and calls resume again with null and this continuation.
 */
package app.plugin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateOwner this$0;

    public RetryContinuation(StateOwner stateOwner, Continuation continuation) {
        super(continuation);
        this.this$0 = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(null, this);
    }
}
