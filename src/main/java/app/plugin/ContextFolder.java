/*
 * Bundles nine stateless two-argument functions into one class, where the kind number given to
 * each shared instance picks the behaviour, so a ready instance can be passed wherever a Function2
 * is expected. Several kinds act as fold steps over coroutine context elements, taking an
 * accumulator first and an element second: joining element strings, merging contexts, counting, or
 * keeping the accumulator. Kind 0 instead receives a store message and a throwable, and closes the
 * actor channel of an update message. All instances are built once in the static block and hold no
 * state besides kind.
 */
package app.plugin;

import java.util.concurrent.CancellationException;

import channels.ActorChannel;
import channels.ChannelBase;
import channels.CloseToken;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import errors.Failures;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import state.StateSnapshot;

public final class ContextFolder extends Lambda implements Function2 {
    public static final ContextFolder BooleanFold;
    public static final ContextFolder CountFold;
    public static final ContextFolder DefaultFold;
    public static final ContextFolder DiscardFold;
    public static final ContextFolder EqualsFold;
    public static final ContextFolder IdentityFold;
    public static final ContextFolder MergeFold;
    public static final ContextFolder NothingFold;
    public static final ContextFolder ToStringFold;
    public final int kind;

    static {
        // The field names do not affect behaviour, only the kind does: DefaultFold 0, ToStringFold
        // 1, MergeFold 2, BooleanFold 3, EqualsFold 4, CountFold 5, IdentityFold 6, DiscardFold 7,
        // NothingFold 8.
        ContextFolder contextFolder = new ContextFolder(0);
        DefaultFold = contextFolder;
        ContextFolder contextFolder2 = new ContextFolder(1);
        ToStringFold = contextFolder2;
        ContextFolder contextFolder3 = new ContextFolder(2);
        MergeFold = contextFolder3;
        ContextFolder contextFolder4 = new ContextFolder(3);
        BooleanFold = contextFolder4;
        ContextFolder contextFolder5 = new ContextFolder(4);
        EqualsFold = contextFolder5;
        ContextFolder contextFolder6 = new ContextFolder(5);
        CountFold = contextFolder6;
        ContextFolder contextFolder7 = new ContextFolder(6);
        IdentityFold = contextFolder7;
        ContextFolder contextFolder8 = new ContextFolder(7);
        DiscardFold = contextFolder8;
        ContextFolder contextFolder9 = new ContextFolder(8);
        NothingFold = contextFolder9;
    }

    /**
     * Kind 2 merges element into acc and keeps the ContinuationInterceptor element outermost.
     * Every other kind simply uses context.plus.
     */
    public final CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
        CoroutineContext result = element;
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(context, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Any element with the same key is first removed from the accumulator, so the new
                // element replaces an old one rather than appearing twice.
                CoroutineContext contextMinusKey = context.minusKey(element.getKey());
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                // When nothing else is left, the result is the element by itself, for example when
                // folding an element into a context that holds only an element with the same key.
                if (contextMinusKey != emptyContext) {
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) contextMinusKey.get(ContinuationInterceptor.Key);
                    if (interceptor == null) {
                        // kotlin's CombinedContext takes (left, element), the element last being
                        // the outermost.
                        result = new CombinedContext(contextMinusKey, element);
                    } else {
                        CoroutineContext contextMinusKey2 = contextMinusKey.minusKey(ContinuationInterceptor.Key);
                        result = contextMinusKey2 == emptyContext ? new CombinedContext(element, interceptor) : new CombinedContext(new CombinedContext(contextMinusKey2, element), interceptor);
                    }
                }
                return result;
            default:
                return context.plus(element);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ScopeMessage scopeMessage = (ScopeMessage) obj;
                Throwable th = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(scopeMessage, "msg");
                if (scopeMessage instanceof UpdateMessage) {
                    UpdateMessage updateMessage = (UpdateMessage) scopeMessage;
                    // A null throwable means no cause was given, so a CancellationException
                    // becomes the close reason.
                    if (th == null) {
                        th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    ActorChannel actorChannel = (ChannelBase) updateMessage.actor;
                    // getClass only forces a NullPointerException when the actor is null, before
                    // send is tried.
                    actorChannel.getClass();
                    actorChannel.send(new CloseToken(th, false));
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Joins with a comma and a space and adds no leading separator. Folding A and then
                // B from an empty string gives "A", then "A, B".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            case 2:
                CoroutineContext context = (CoroutineContext) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                return plus(element2, context);
            case 3:
                CoroutineContext context2 = (CoroutineContext) obj;
                CoroutineContext.Element element3 = (CoroutineContext.Element) obj2;
                return plus(element3, context2);
            case 4:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                return Boolean.valueOf(zBooleanValue);
            case 5:
                int iIntValue = ((Number) obj).intValue();
                // Counts elements without looking at them: starting from 0, three elements give 3.
                return Integer.valueOf(iIntValue + 1);
            case 6:
                return obj;
            case 7:
                Failures.fail(obj);
                return null;
            default:
                // Kind 8 and any other unlisted kind return the accumulator cast to StateSnapshot,
                // so an accumulator of another type raises ClassCastException.
                return (StateSnapshot) obj;
        }
    }

    public ContextFolder(int i) {
        super(2);
        this.kind = i;
    }
}
