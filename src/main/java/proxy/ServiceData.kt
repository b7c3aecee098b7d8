package proxy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.vpn.service.useService
import core.ServiceController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import v3.AdTimer
import v3.NetStats

/** The running state of one VPN service: its state, proxies, processes and notification. */
class ServiceData(private val service: ServiceInterface) {
    @JvmField var connState = ConnState.Stopped
    @JvmField var proxy: ProxyRunner? = null
    @JvmField var udpFallback: ProxyRunner? = null
    @JvmField var processes: GuardedProcessPool? = null
    @JvmField var dnsWorker: DnsWorker? = null
    @JvmField var notification: ServiceNotification? = null
    @JvmField var connectingJob: Job? = null
    @JvmField var closeReceiverRegistered = false
    @JvmField val binder = ServiceBinder()

    /** RELOAD reloads the running service; SHUTDOWN and CLOSE stop it. */
    @JvmField val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any action other than RELOAD stops the service, with no message and no restart.
            if (intent.action == "com.github.shadowsocks.RELOAD") useService(service) else service.stopRunner(null, false)
        }
    }

    /** Reads the traffic while Connected. */
    @JvmField var statsJob: Job? = null

    /** Moves to the state and tells every screen linked through [AdTimer]; only Connected reads the traffic. */
    fun changeState(state: ConnState, message: String?) {
        connState = state
        // Cancelled on every change, so at most one stats loop runs; a second Connected starts a
        // fresh one.
        statsJob?.cancel()
        statsJob = if (state == ConnState.Connected) ServiceController.scope().launch { publishStats() } else null
        AdTimer.publishState(state, message)
    }

    /**
     * Reads the proxies' monitors at the interval the linked screens set (each second while none has)
     * and hands the main profile's rates to the screens.
     */
    private suspend fun publishStats() {
        while (true) {
            // The interval is read again each round, so a change applies from the next wait; 0
            // from every screen means 1000 ms.
            delay(AdTimer.statsInterval().takeIf { it > 0 } ?: 1000)
            for (runner in listOfNotNull(proxy, udpFallback)) runner.monitor?.read()
            // With no main proxy nothing is published, but the UDP fallback's monitor is still
            // read.
            val main = proxy?.monitor ?: continue
            AdTimer.publishStats(0, NetStats(main.txRate, main.rxRate))
        }
    }
}
