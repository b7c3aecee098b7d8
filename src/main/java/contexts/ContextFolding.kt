package contexts

import kotlin.coroutines.CoroutineContext

/** Builds a new task's context: the appended context's elements replace those of the original with the same key. */
object ContextFolding {
    /**
     * The result is the same whether isNewTask is true or false.
     */
    @JvmStatic
    fun fold(original: CoroutineContext, appended: CoroutineContext, isNewTask: Boolean): CoroutineContext = original + appended
}
