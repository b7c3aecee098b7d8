package proxy

import android.os.Binder
import java.util.concurrent.CopyOnWriteArrayList

/** The binder the service hands to its clients; registered listeners hear each state change. */
class ServiceBinder : Binder() {
    fun interface StateListener {
        fun stateChanged(state: ConnState, profileName: String?, message: String?)
    }

    private val listeners = CopyOnWriteArrayList<StateListener>()

    fun registerListener(listener: StateListener) {
        listeners.add(listener)
    }

    fun stateChanged(state: ConnState, profileName: String?, message: String?) {
        for (listener in listeners) listener.stateChanged(state, profileName, message)
    }
}
