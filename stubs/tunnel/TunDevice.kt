// Stands in for the VPN tunnel device (VpnService.Builder.establish), which can't be opened here:
// it keeps the interface settings it would establish and whether it is open.
package tunnel

class TunDevice(
    @JvmField val session: String,
    @JvmField val address: String,
    @JvmField val mtu: Int,
    @JvmField val routes: List<String>,
) {
    @JvmField var open = true

    fun close() {
        open = false
    }
}
