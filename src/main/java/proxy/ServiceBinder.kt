package proxy

import android.os.Binder

/** The binder the service hands to its clients (screens hear the service's state through v3.AdTimer). */
class ServiceBinder : Binder()
