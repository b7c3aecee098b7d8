/*
 * Exercises the ContextFolder lambdas that fold coroutine contexts and handle DataStore scope
 * messages. Also covers the continuation that hands a resumed value back to StateOwner, and the
 * matcher that compares store states by identity.
 */
package app.plugin;

import static org.junit.Assert.*;

import channels.ChannelBase;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class ContextFolderTest {
    @Test
    public void foldsJoinCountAndKeepTheInterceptorOutermost() {
        // acc holds a dispatcher and a name, and added holds a second name and a job, so the merge
        // must replace the name and keep the dispatcher.
        CoroutineContext acc = Dispatchers.getUnconfined().plus(new CoroutineName("a"));
        CoroutineContext added = new CoroutineName("b").plus(JobKt.Job(null));
        CoroutineContext merged = (CoroutineContext) added.fold(acc, ContextFolder.MergeFold);
        // same order as kotlin's own plus: the interceptor stays last (outermost)
        assertEquals(acc.plus(added).toString(), merged.toString());
        // Name a is gone because b replaced it under the same key. That leaves a name, a job and a
        // dispatcher, which CountFold counts as 3.
        String joined = merged.fold("", ContextFolder.ToStringFold);
        assertTrue(joined, joined.startsWith("CoroutineName(b), ") && joined.endsWith(", Dispatchers.Unconfined"));
        assertEquals(3, (int) merged.fold(0, ContextFolder.CountFold));
        // IdentityFold ignores every element and hands back the accumulator instance unchanged.
        assertSame(acc, added.fold(acc, ContextFolder.IdentityFold));
        CoroutineName only = new CoroutineName("c");
        // Merging into an empty context returns the element itself, not a new combined context.
        assertSame(only, ContextFolder.MergeFold.invoke(EmptyCoroutineContext.INSTANCE, only));
    }

    @Test
    public void unhandledUpdatesCloseWhenTheScopeEnds() {
        ChannelBase plain = new ChannelBase();
        ChannelBase failed = new ChannelBase();
        // An update with no cause closes its channel's deferred with a CancellationException
        // naming the cancelled scope. With a cause, that exact throwable is used.
        ContextFolder.DefaultFold.invoke(new UpdateMessage(plain), null);
        IOException cause = new IOException("disk");
        ContextFolder.DefaultFold.invoke(new UpdateMessage(failed), cause);
        Throwable closed = plain.deferred.getCompletionExceptionOrNull();
        assertTrue(closed instanceof CancellationException);
        assertEquals("DataStore scope was cancelled before updateData could complete", closed.getMessage());
        assertSame(cause, failed.deferred.getCompletionExceptionOrNull());
        // Any other scope message is ignored, and the fold returns Unit.
        assertEquals(Unit.INSTANCE, ContextFolder.DefaultFold.invoke(new ScopeMessage() {}, null));
    }

    @Test
    public void resumedContinuationCallsBackIntoItsOwner() {
        Continuation<Object>[] held = new Continuation[1];
        // The block stores the continuation it receives and suspends, so the test can resume it by
        // hand later.
        StateOwner owner = new StateOwner(c -> { held[0] = c; return IntrinsicsKt.getCOROUTINE_SUSPENDED(); });
        Object[] done = new Object[1];
        Continuation<Object> completion = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { done[0] = result; }
        };
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), owner.resume(null, completion));
        assertTrue(held[0] instanceof RetryContinuation);
        // Resuming the RetryContinuation writes the value into owner.state and then completes the
        // original caller with the same value.
        held[0].resumeWith("read");
        assertEquals("read", owner.state);
        assertEquals("read", done[0]);
    }

    @Test
    public void nodeMatchesOnlyItself() {
        StoreNode node = new StoreNode();
        PendingState pending = new PendingState();
        CloseMessage close = new CloseMessage(new IOException());
        // Only the very StoreNode instance given to the matcher matches. Another StoreNode does
        // not, and neither does the same PendingState or CloseMessage instance.
        assertEquals(true, new StateMatcher(node, null).invoke(node, null));
        assertEquals(false, new StateMatcher(node, null).invoke(new StoreNode(), null));
        assertEquals(false, new StateMatcher(pending, null).invoke(pending, null));
        assertEquals(false, new StateMatcher(close, null).invoke(close, null));
    }
}
