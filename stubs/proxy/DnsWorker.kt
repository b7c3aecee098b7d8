// Stands in for the local DNS relay socket that the native proxy queries, which can't run here:
// it keeps the resolver it was given and whether it is running.
package proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DnsWorker(@JvmField val resolver: ServiceAction) {
    @Volatile @JvmField var running = false

    fun start() {
        running = true
    }

    fun shutdown(scope: CoroutineScope) {
        scope.launch { running = false }
    }
}
