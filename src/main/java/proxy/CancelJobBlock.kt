package proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.coroutines.Continuation

/** Cancels the job and waits for its end. [completion] is the caller's continuation (null: the task runs it). */
class CancelJobBlock(private val job: Job, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns only after the job has finished, not just when cancellation was requested.
        job.cancelAndJoin()
    }
}
