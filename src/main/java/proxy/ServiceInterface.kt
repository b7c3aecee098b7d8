package proxy

import app.vpn.service.startVpnService
import app.vpn.service.stopService

/** What the VPN service offers the service functions of StateNotifier.kt. */
interface ServiceInterface {
    fun serviceData(): ServiceData

    /** The service's notification, showing the profile's name; it puts the service in the foreground. */
    fun createNotification(profileName: String): ServiceNotification

    /** Starts the proxies (and, for the VPN, the tunnel). */
    fun startProcesses()

    fun startRunner() = startVpnService(this)

    /**
     * The message and restart flag go to stopService as given; closeReceiver passes null and
     * false.
     */
    fun stopRunner(message: String?, restart: Boolean) = stopService(this, restart, message)
}
