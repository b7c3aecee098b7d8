package proxy

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import profile.Profile

/**
 * The connect task: starts the processes, then the service is Connected; a failure stops it with
 * its message. [completion] is the caller's continuation (null: the block's task runs it).
 */
class ConnectBlock(
    private val service: ServiceInterface,
    private val profile: Profile,
    private val state: ServiceData,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            service.startProcesses()
            // Reached only when every process started without throwing.
            state.changeState(ConnState.Connected, null)
        } catch (e: CancellationException) {
            // Stopping cancels the connect; the stop task finishes the state change.
        } catch (e: Exception) {
            // The exception message is formatted into service_failed. A null message still
            // formats.
            service.stopRunner((service as Context).getString(com.bratafen.heca.grand.R.string.service_failed, e.message), false)
        } finally {
            // Cleared on every exit, including cancellation, so a finished connect never looks as
            // if it is still running.
            state.connectingJob = null
        }
    }
}
