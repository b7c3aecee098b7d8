package proxy

import java.net.InetAddress

/** The service's actions by index; 1 resolves a host name for the DNS worker. */
class ServiceAction(private val index: Int, @JvmField val service: ServiceInterface) : (String) -> Array<InetAddress> {
    /**
     * Only index 1 resolves; any other index throws IllegalArgumentException on each call.
     */
    override fun invoke(host: String): Array<InetAddress> = when (index) {
        // Blocks until the lookup ends, and throws UnknownHostException for a host that does not
        // resolve.
        1 -> InetAddress.getAllByName(host)
        else -> throw IllegalArgumentException("No action $index")
    }
}
