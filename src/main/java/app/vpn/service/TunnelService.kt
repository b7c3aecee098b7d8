package app.vpn.service

import android.content.Intent
import android.net.VpnService
import android.os.IBinder
import java.io.File
import proxy.ServiceData
import proxy.ServiceInterface
import proxy.ServiceNotification
import tunnel.TunDevice

/**
 * The VPN service: runs the current profile's proxies and a tunnel that sends the device's traffic
 * through them. Started by [core.ServiceController.refreshService]; its state machine is in
 * StateNotifier.kt.
 */
class TunnelService : VpnService(), ServiceInterface {
    private val data = ServiceData(this)

    /** The open tunnel while connected. */
    @JvmField var tunnel: TunDevice? = null

    override fun serviceData() = data

    override fun createNotification(profileName: String) = ServiceNotification(this, profileName)

    override fun onBind(intent: Intent): IBinder? =
        if (intent.action == SERVICE_INTERFACE) super.onBind(intent) else getBinderForIntent(this, intent)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        connect(this)
        return START_NOT_STICKY
    }

    /** Starts the proxies, then the tunnel routing everything to the local proxy. */
    override fun startProcesses() {
        app.vpn.service.startProcesses(this)
        val profile = data.proxy!!.profile
        val session = profile.name ?: profile.displayAddress()
        tunnel = TunDevice(session, "172.19.0.1/30", MTU, listOf("0.0.0.0/0"), listOf(
            File(applicationInfo.nativeLibraryDir, "libtun2socks.so").absolutePath,
            "--netif-ipaddr", "172.19.0.2",
            "--socks-server-addr", "127.0.0.1:1080",
            "--tunmtu", MTU.toString(),
        ))
    }

    override fun stopRunner(message: String?, restart: Boolean) {
        tunnel?.close()
        tunnel = null
        super.stopRunner(message, restart)
    }

    override fun onRevoke() = stopRunner(null, false)

    override fun onDestroy() {
        if (data.closeReceiverRegistered) {
            unregisterReceiver(data.closeReceiver)
            data.closeReceiverRegistered = false
        }
        super.onDestroy()
    }

    companion object {
        const val MTU = 1500
    }
}
