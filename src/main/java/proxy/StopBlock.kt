package proxy

import android.app.Service
import app.vpn.service.killProcesses
import app.vpn.service.notifyTrafficUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlin.coroutines.Continuation

/**
 * The stop task: cancels a running connect, kills the processes, saves the traffic, removes the
 * notification and ends Stopped with the message; then restarts or stops the service.
 */
class StopBlock(
    private val service: ServiceInterface,
    private val message: String?,
    private val restart: Boolean,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = service.serviceData()
        // The connect is cancelled and awaited first, so it cannot start processes after they are
        // killed.
        data.connectingJob?.cancelAndJoin()
        killProcesses(service, scope)
        // Runs while proxy and udpFallback are still set; they are cleared only after the Stopped
        // state is published.
        notifyTrafficUpdate(service)
        data.notification?.destroy()
        data.notification = null
        data.changeState(ConnState.Stopped, message)
        data.proxy = null
        data.udpFallback = null
        // Restart or stop comes last, once all state is reset.
        if (restart) service.startRunner() else (service as Service).stopSelf()
    }
}
