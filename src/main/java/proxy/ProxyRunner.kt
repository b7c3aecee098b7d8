package proxy

import android.content.Context
import app.plugin.ProviderFactory
import core.ServiceController
import java.io.File
import org.json.JSONObject
import profile.Profile

/**
 * One proxy of the service for a profile and a route: writes the profile's config file and starts
 * the proxy process with it.
 */
class ProxyRunner(@JvmField val profile: Profile, @JvmField val route: String) {
    init {
        // A profile needs a host, and a password unless its method is "none". Otherwise require
        // throws IllegalArgumentException with proxy_empty.
        require(profile.host.isNotEmpty() && (profile.method == "none" || profile.password.isNotEmpty())) {
            ServiceController.app().getString(com.bratafen.heca.grand.R.string.proxy_empty)
        }
    }

    /** The profile's loaded plugin, null when it has none (ProviderFactory kind 5 loads it). */
    @JvmField val plugin: Lazy<Any?> = lazy(ProviderFactory(5, this))
    @JvmField var monitor: TrafficMonitor? = null

    /** Writes the config file (host, port, password, method, mode) and starts the proxy with it. */
    fun start(service: ServiceInterface, stat: File, configFile: File, mode: String, dnsRelay: Boolean) {
        // Creates any missing parent folders, without which writeText would fail.
        configFile.parentFile?.mkdirs()
        val config = JSONObject()
            .put("server", profile.host)
            .put("server_port", profile.remotePort)
            .put("password", profile.password)
            .put("method", profile.method)
            .put("mode", mode)
        // Overwrites any earlier config in the same file.
        configFile.writeText(config.toString())
        // The monitor reads the stats file that the proxy writes through --stat-path.
        monitor = TrafficMonitor(stat)
        val cmd = mutableListOf(
            File((service as Context).applicationInfo.nativeLibraryDir, "libsslocal.so").absolutePath,
            "--stat-path", stat.absolutePath,
            "-c", configFile.absolutePath,
            "-b", "127.0.0.1:1080", // the local SOCKS address the tunnel's tun2socks connects to
        )
        // Route "all" passes no ACL. Any other route goes to --acl as it is.
        if (route != "all") cmd += listOf("--acl", route)
        if (dnsRelay) cmd += "--dns-relay"
        val data = service.serviceData()
        // The first proxy creates the service's process pool, and later ones reuse it.
        val pool = data.processes ?: GuardedProcessPool().also { data.processes = it }
        pool.start(cmd)
    }
}
