/*
 * Drives TunnelService under Robolectric through its connect, stop, use and traffic paths. Each
 * test checks the states a registered StatsListener sees, the shadowsocks config files written
 * under noBackupFilesDir, and what ends up saved in ProfileRepository and the stores. select
 * creates a profile and records its id under "profileId". service creates the service and, through
 * AdTimer, registers a listener that records each state as text. Most steps post work to the main
 * looper, so idle must run before their effects can be asserted.
 */
package app.vpn.service

import android.content.Intent
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.bratafen.heca.grand.R
import config.Config
import core.ServiceController
import j9.BaseActivity
import java.io.File
import java.nio.ByteBuffer
import keyvalue.KeyValueDao
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.bratafen.heca.grand.activity.ActivityMain
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import v3.AdTimer
import v3.NetStats
import v3.StateInfo
import v3.StatsListener
import profile.KeyValueEntry
import profile.Profile
import profiles.ProfileRepository
import proxy.ConnState
import store.Stores

@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    /**
     * A bare activity whose binding is an empty FrameLayout, giving applyServiceProfile an
     * activity without the app's layouts.
     */
    class Screen : BaseActivity<ViewBinding>({ inflater -> val root = FrameLayout(inflater.context); ViewBinding { root } }) {
        override fun bindView(binding: ViewBinding) {}
    }

    private val app get() = ServiceController.app()

    private fun select(profile: Profile) {
        val id = ProfileRepository.createProfile(profile).id
        // The id is stored as 8 big-endian bytes, the ByteBuffer default, which is the form the
        // later array comparison expects.
        KeyValueDao().put(KeyValueEntry().apply { key = "profileId"; valueType = 4; value = ByteBuffer.allocate(8).putLong(id).array() })
    }

    private fun service(states: MutableList<String>): TunnelService {
        val service = Robolectric.buildService(TunnelService::class.java).create().get()
        AdTimer(false).register(service, object : StatsListener {
            // A state with a message is recorded as "State:message", for example "Stopped:bye".
            override fun onStateChanged(state: ConnState, message: String?) { states += if (message == null) "$state" else "$state:$message" }
            override fun onStateInfo(info: StateInfo) {}
            override fun onStats(profileId: Long, stats: NetStats) {}
            override fun onStopped() {}
            override fun onBusy() {}
            override fun onIdle() {}
        })
        return service
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun appliesStoredServerAsProfileThenStartsOrReloads() {
        // Server type 2 builds a profile named "UK Route" from the Config host, password and port.
        // The profile is selected, and because the state is Stopped the service is started.
        Config.putInt("TANTO_SERVICE_TYPE", 2)
        Config.putString("TANTO_SERVICE_HOST", "vpn.example")
        Config.putString("TANTO_SERVICE_PASS", "secret")
        Config.putString("TANTO_SERVICE_PRI", "chacha20-ietf-poly1305")
        Config.putInt("TANTO_SERVICE_PORT", 8389)
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        applyServiceProfile(screen, ConnState.Stopped)
        val saved = ServiceController.currentProfile()!!.main
        assertEquals(listOf("UK Route", "vpn.example", "secret", 8389), listOf(saved.name, saved.host, saved.password, saved.remotePort))
        assertArrayEquals(ByteBuffer.allocate(8).putLong(saved.id).array(), KeyValueDao().get("profileId").value)
        assertEquals(TunnelService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Connecting writes shadowsocks.conf with TANTO_SERVICE_PRI as its method.
        connect(service(mutableListOf()))
        idle()
        assertEquals("chacha20-ietf-poly1305", JSONObject(File(app.noBackupFilesDir, "shadowsocks.conf").readText()).get("method"))

        // With type 9 the profile is named "Fast Route". Because the state is Connected, a RELOAD
        // broadcast limited to the app package goes out instead of a service start.
        Config.putInt("TANTO_SERVICE_TYPE", 9)
        applyServiceProfile(screen, ConnState.Connected)
        assertEquals("Fast Route", ServiceController.currentProfile()!!.main.name)
        val reload = shadowOf(app).broadcastIntents.last()
        assertEquals("com.github.shadowsocks.RELOAD" to app.packageName, reload.action to reload.`package`)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun connectsWritesConfigsAndStops() {
        // The fallback profile's id set as udpFallback leads to a second file,
        // shadowsocks-udp.conf, in udp_only mode, while the main file uses tcp_only.
        val fallback = ProfileRepository.createProfile(Profile(0).apply { host = "udp.example"; password = "u" })
        select(Profile(0).apply { name = "Home"; host = "vpn.example"; password = "secret"; method = "chacha20-ietf-poly1305"; udpFallback = fallback.id })
        val states = mutableListOf<String>()
        val service = service(states)
        // Only the SERVICE action gets the binder; any other action gets null.
        assertNull(getBinderForIntent(service, Intent("other")))
        assertTrue(getBinderForIntent(service, Intent("com.github.shadowsocks.SERVICE")) === service.serviceData().binder)
        connect(service)
        connect(service) // only a stopped service connects
        idle()
        assertEquals(ConnState.Connected, service.serviceData().connState)
        assertEquals(3 to true, service.serviceData().processes!!.commands.size to service.tunnel!!.open) // main, UDP, tunnel
        ServiceController.stopService() // the CLOSE broadcast reaches the close receiver
        idle()
        connect(service)
        stopService(service, false, "bye") // waits for the connect task to end
        stopService(service, false, "again") // ignored while stopping
        idle()
        // The first run ends through the CLOSE broadcast with no message. The second stops before
        // reaching Connected and carries "bye", while the second stop's "again" never appears.
        assertEquals(listOf("Connecting", "Connected", "Stopping", "Stopped", "Connecting", "Stopping", "Stopped:bye"), states)
        val dir = app.noBackupFilesDir
        val main = JSONObject(File(dir, "shadowsocks.conf").readText())
        // The profile sets no port, and 8388 is what ends up in server_port.
        assertEquals(listOf("vpn.example", 8388, "secret", "chacha20-ietf-poly1305", "tcp_only"),
            listOf("server", "server_port", "password", "method", "mode").map { main.get(it) })
        val udp = JSONObject(File(dir, "shadowsocks-udp.conf").readText())
        assertEquals("udp.example" to "udp_only", udp.get("server") to udp.get("mode"))
        // Across both connects the close receiver is registered exactly once.
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.broadcastReceiver === service.serviceData().closeReceiver })
        // Stopping clears isAutoConnect, the processes and the tunnel, and the service stops
        // itself.
        assertEquals(false, Stores.main.getBoolean("isAutoConnect"))
        assertNull(service.serviceData().processes)
        assertNull(service.tunnel)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun connectStopsWithoutOrWithInvalidProfile() {
        val states = mutableListOf<String>()
        val service = service(states)
        // With no profile selected the service stops with profile_empty. With an empty host it
        // stops with proxy_empty. Neither case ever reports Connecting.
        connect(service)
        idle()
        select(Profile(0).apply { host = "" })
        connect(service)
        idle()
        assertEquals(listOf("Stopping", "Stopped:" + app.getString(R.string.profile_empty), "Stopping", "Stopped:" + app.getString(R.string.proxy_empty)), states)
    }

    @Test
    fun useStartsStoppedRestartsRunningAndNotifiesTraffic() {
        select(Profile(0).apply { host = "vpn.example"; password = "secret" })
        val states = mutableListOf<String>()
        val service = service(states)
        // On a stopped service, useService starts it. Once connected, it stops the service and
        // starts it again, which is why the trace ends with Stopping and Stopped and the service
        // is not stopped by itself.
        useService(service)
        assertEquals(TunnelService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        connect(service)
        useService(service) // Connecting: only logged
        idle()
        val proxy = service.serviceData().proxy!!
        // notifyTrafficUpdate saves the monitor's tx counter into the stored profile.
        proxy.monitor!!.tx = 100
        notifyTrafficUpdate(service)
        assertEquals(100L, ProfileRepository.getProfile(proxy.profile.id)!!.tx)
        useService(service)
        idle()
        assertEquals(listOf("Connecting", "Connected", "Stopping", "Stopped"), states)
        assertEquals(TunnelService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun connectedServiceHandsStatFileRatesToScreensAndSavesTotals() {
        select(Profile(0).apply { host = "vpn.example"; password = "secret" })
        val service = service(mutableListOf())
        val screen = Robolectric.buildActivity(ActivityMain::class.java).setup()
        connect(service)
        idle()
        val proxy = service.serviceData().proxy!!
        for ((down, ms) in listOf(3000L to 1000L, 9000L to 500L)) { // reads about every 500 ms: 6000 B/s, 0, 12000 B/s
            // Each write holds 16 bytes: tx and then the rx total, as little-endian longs.
            proxy.monitor!!.statFile.writeBytes(ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putLong(500).putLong(down).array())
            ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        }
        // The last interval reads 6000 bytes over about 500 ms; the pattern accepts 11.xx or 12.xx
        // kB/s to allow for rounding and timing.
        val down = screen.get().binding.mainDownloadTxt.text.toString()
        assertTrue(down, down.matches(Regex("1[12]\\.\\d\\d kB/s")))
        stopService(service, false, null)
        idle()
        // Stopping saves the totals from the last read: tx 500 and rx 9000.
        assertEquals(500L to 9000L, ProfileRepository.getProfile(proxy.profile.id)!!.let { it.tx to it.rx })
        screen.pause().stop().destroy()
    }
}
