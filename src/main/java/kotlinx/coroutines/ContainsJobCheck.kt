package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

// Fold step that reports whether any element seen so far is a Job.
internal object ContainsJobCheck : (Boolean, CoroutineContext.Element) -> Boolean {
    /**
     * Once result is true it stays true, so a fold started from false reports whether any element
     * is a Job.
     */
    override fun invoke(result: Boolean, element: CoroutineContext.Element): Boolean =
        result || element is Job
}
