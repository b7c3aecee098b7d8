@file:OptIn(InternalCoroutinesApi::class)

package tasks

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * A launched task (a coroutine with no result): an error it ends with goes to the context's
 * exception handler. [start]'s mode is the start option's number (1 default, 2 lazy, 3 atomic,
 * 4 undispatched).
 */
abstract class BaseTask(parentContext: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(parentContext, true, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        // Returning true tells the job the exception was dealt with here.
        handleCoroutineException(context, exception)
        return true
    }

    fun start(mode: Int, receiver: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        // mode is 1-based: 1 picks values()[0], DEFAULT; 0 or more than 4 throws
        // ArrayIndexOutOfBoundsException.
        start(CoroutineStart.values()[mode - 1], receiver, block)
    }
}

/** A task that runs at once. */
class ActiveTask(parentContext: CoroutineContext, active: Boolean) : BaseTask(parentContext, active)

/** A task that runs its block only once it is started or joined. */
class LazyTask(parentContext: CoroutineContext, private val block: suspend CoroutineScope.() -> Unit) : BaseTask(parentContext, false) {
    override fun onStart() {
        // The block is created unstarted and first runs, through the context's dispatcher, when
        // the job starts.
        block.createCoroutineUnintercepted(this, this).intercepted().resumeWith(Result.success(Unit))
    }
}
