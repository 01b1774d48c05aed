package app.reference

import com.facebook.common.references.SharedReference
import common.Preconditions
import kotlin.jvm.internal.l_2

/**
 * A closeable reference whose object count is kept in a [SharedReference].
 *
 * If it is finalized without having been closed, the listener is told and the reference is
 * closed then.
 */
class DefaultCloseableReference<T> : CloseableReference<T> {

    /**
     * @param reference The SharedReference for this Reference
     * @param listener the callback to be called if the underlying object is finalized without
     * being closed first
     */
    constructor(
        reference: SharedReference<T>,
        listener: FinalizeListener?,
        sourceException: Throwable?
    ) : super(reference, listener, sourceException)

    /**
     * @param t, the actual value of this Reference, the one that should get closed
     * @param resourceReleaser, ResourceReleaser to be used to release the resource
     * @param listener the callback to be called if t is finalized without
     * being closed first
     */
    constructor(
        t: T,
        resourceReleaser: ResourceReleaser<T>,
        listener: FinalizeListener?,
        sourceException: Throwable?
    ) : super(t, resourceReleaser, listener, sourceException, true)

    /**
     * Fails if this reference is already closed. Each clone wraps the source exception as the
     * cause of a new Throwable, so the chain also records where the clone was made.
     */
    override fun clone(): CloseableReference<T> {
        Preconditions.checkState(isValid)
        val exception = sourceException
        return DefaultCloseableReference(
            reference,
            listener,
            if (exception != null) Throwable(exception) else null,
        )
    }

    /**
     * Runs when the collector finalizes this object. An open reference is logged, the listener is
     * told, and the reference is then closed, so an unclosed reference still reaches close().
     */
    @Throws(Throwable::class)
    protected fun finalize() {
        synchronized(this) {
            if (closed) {
                return
            }
        }
        val value = reference.d()
        l_2.l1(
            "DefaultCloseableReference",
            "Finalized without closing: %x %x (type = %s)",
            System.identityHashCode(this),
            System.identityHashCode(reference),
            value?.javaClass?.name,
        )
        @Suppress("UNCHECKED_CAST")
        listener!!.onFinalize(reference as SharedReference<Any>, sourceException)
        close()
    }
}
