package kotlinx.coroutines

import kotlinx.coroutines.internal.DispatchedContinuation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Base class that shall be implemented by all coroutine dispatcher implementations.
 */
public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * Releases a [continuation] from this dispatcher.
     */
    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).release()
    }

    /**
     * Wraps [continuation] so that it is resumed through this dispatcher.
     */
    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * Dispatches execution of a runnable [block] in the given [context].
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Yields thread execution in the given [context]; by default the same as [dispatch].
     */
    @InternalCoroutinesApi
    public open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit = dispatch(context, block)

    /**
     * Returns `true` if the execution of the coroutine should be performed with [dispatch] method.
     * Only the unconfined dispatcher resumes coroutines in place.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is Unconfined

    /**
     * The simple class name joined to hexAddress with '@'. An anonymous dispatcher class has an
     * empty simple name, so its text starts with '@'.
     */
    override fun toString(): String = "${javaClass.simpleName}@$hexAddress"

    /**
     * Key for [CoroutineDispatcher] instance in the coroutine context.
     */
    @ExperimentalStdlibApi
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor, { it as? CoroutineDispatcher })
}
