// Stands in for the pool that runs and restarts the native proxy processes (libsslocal), which
// can't run here: it records each command line it is asked to start; its job ends when it is killed.
package proxy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class GuardedProcessPool {
    @JvmField val context: CoroutineContext = Dispatchers.Main.immediate + Job()
    @JvmField val commands = mutableListOf<List<String>>()

    fun start(cmd: List<String>) {
        commands += cmd
    }
}
