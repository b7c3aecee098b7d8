package futures

/** Completes its [future]; [tag] names what the future waits for (shown in its toString). */
class FutureCompleter {
    @JvmField var future: CompleterFuture? = null
    @JvmField var tag: Any? = null

    /**
     * Each call returns false when no future is attached or the future is already done.
     */
    fun set(value: Any?): Boolean = future?.delegate?.set(value) ?: false

    fun setException(e: Throwable): Boolean = future?.delegate?.setException(e) ?: false

    /**
     * cancel(false): running work is not interrupted.
     */
    fun setCancelled(): Boolean = future?.delegate?.cancel(false) ?: false
}
