package proxy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.vpn.service.useService
import kotlinx.coroutines.Job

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
            if (intent.action == "com.github.shadowsocks.RELOAD") useService(service) else service.stopRunner(null, false)
        }
    }

    /** Moves to the state and tells every bound listener. */
    fun changeState(state: ConnState, message: String?) {
        connState = state
        binder.stateChanged(state, proxy?.profile?.name, message)
    }
}
