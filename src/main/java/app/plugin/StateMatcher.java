/*
 * Suspending predicate over store nodes. Each invoke makes a fresh copy that holds the argument in
 * L$0 and runs it at once, rethrowing a failed incoming result first. It returns true only when
 * the captured value is neither a PendingState nor a CloseMessage and the argument is that same
 * instance, compared by reference.
 */
package app.plugin;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateMatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final StoreNode $value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateMatcher) create((StoreNode) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StateMatcher(StoreNode storeNode, Continuation continuation) {
        super(2, continuation);
        this.$value = storeNode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateMatcher stateMatcher = new StateMatcher(this.$value, continuation);
        stateMatcher.L$0 = obj;
        return stateMatcher;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        return Boolean.valueOf(!(this.$value instanceof PendingState) && !(this.$value instanceof CloseMessage) && ((StoreNode) this.L$0) == this.$value);
    }
}
