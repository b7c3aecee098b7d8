// Stands in for the VPN tunnel device (VpnService.Builder.establish) and the tun2socks process
// that forwards it to the local proxy, which can't run here: it keeps the interface settings it
// would establish and the command line it would start, and whether it is open.
package tunnel

class TunDevice(
    @JvmField val session: String,
    @JvmField val address: String,
    @JvmField val mtu: Int,
    @JvmField val routes: List<String>,
    @JvmField val command: List<String>,
) {
    @JvmField var open = true

    fun close() {
        open = false
    }
}
