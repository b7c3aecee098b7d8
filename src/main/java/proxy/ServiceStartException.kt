package proxy

/** A proxy could not be started; the cause tells why. */
class ServiceStartException(cause: Throwable) : Exception(cause.message, cause)
