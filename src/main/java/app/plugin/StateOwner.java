package app.plugin;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Reads a DataStore's state with a suspending read. When the read suspends, its RetryContinuation
 * calls {@link #resume} again once the result is there, and the read state is kept.
 */
public final class StateOwner {
    public final Function1<Continuation<Object>, Object> read;
    public Object state;

    public StateOwner(Function1<Continuation<Object>, Object> read) {
        this.read = read;
    }

    /** Suspending read: the argument is unused on re-entry, as the continuation carries the state. */
    public Object resume(Object arg, Continuation completion) {
        RetryContinuation continuation;
        // Reuse the continuation only when it is this owner's and its high bit marks a resumption;
        // otherwise this is a fresh call wrapping the caller's completion.
        if (completion instanceof RetryContinuation && ((RetryContinuation) completion).this$0 == this
                && (((RetryContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (RetryContinuation) completion;
            // Clears the marker bit so the label selects the state again.
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new RetryContinuation(this, completion);
        }
        Object value;
        switch (continuation.label) {
            case 0:
                // A fresh call never starts on a failed result.
                ResultKt.throwOnFailure(continuation.result);
                // Set before invoking, so a resumption after suspension lands in case 1.
                continuation.label = 1;
                value = read.invoke(continuation);
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    // Suspended: state is set later, when the read resumes this method.
                    return value;
                }
                break;
            case 1:
                value = continuation.result;
                // A failed read rethrows here and leaves state as it was.
                ResultKt.throwOnFailure(value);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        state = value;
        return value;
    }
}
