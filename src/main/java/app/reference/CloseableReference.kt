package app.reference

import android.graphics.Bitmap
import com.facebook.common.references.SharedReference
import common.Closeables
import common.Preconditions
import image.CloseableImage
import java.io.Closeable
import java.io.IOException
import kotlin.jvm.internal.l_2

/**
 * A closeable reference to a value held by a [SharedReference].
 *
 * Each reference should be closed once it is no longer needed. Closing it more than once has no
 * further effect.
 */
abstract class CloseableReference<T> : Cloneable, Closeable {
    /**
     * Read and written only under this object's lock; once true it never goes back to false.
     */
    protected var closed = false

    @JvmField protected val reference: SharedReference<T>
    @JvmField protected val listener: FinalizeListener?
    @JvmField val sourceException: Throwable?

    interface FinalizeListener {
        fun onFinalize(reference: SharedReference<Any>, error: Throwable?)
    }

    /**
     * Creates another reference to an existing [SharedReference] and counts it there.
     */
    constructor(
        reference: SharedReference<T>,
        listener: FinalizeListener?,
        sourceException: Throwable?
    ) {
        this.reference = reference
        // Both calls run under the SharedReference's own lock, so clones made on different threads
        // do not interleave them.
        synchronized(reference) {
            reference.c()
            reference.b++
        }
        this.listener = listener
        this.sourceException = sourceException
    }

    /**
     * @param t the value for the Reference
     * @param resourceReleaser ResourceReleaser to be used to release the resource
     * @param useBackup passed on to the new [SharedReference]
     */
    constructor(
        t: T,
        resourceReleaser: ResourceReleaser<T>,
        listener: FinalizeListener?,
        sourceException: Throwable?,
        useBackup: Boolean
    ) {
        this.reference = SharedReference(t, resourceReleaser, useBackup)
        this.listener = listener
        this.sourceException = sourceException
    }

    /**
     * @return an aliased Reference with the same underlying reference-counted object
     */
    public abstract override fun clone(): CloseableReference<T>

    /**
     * Holding the lock means close() on another thread cannot run between the check and the clone.
     * A closed reference gives null instead of failing the precondition in clone().
     */
    public open fun cloneIfOpen(): CloseableReference<T>? {
        synchronized(this) {
            return if (!isValid) null else clone()
        }
    }

    /**
     * @return the underlying T object
     */
    public operator fun get(): T {
        synchronized(this) {
            // After close() this fails the state precondition rather than handing out the value.
            Preconditions.checkState(!closed)
            return reference.d()!!
        }
    }

    /**
     * @return true if this reference still has a reference to the underlying object
     */
    open val isValid: Boolean
        get() = synchronized(this) { !closed }

    /**
     * Only the first call releases the reference.
     */
    override fun close() {
        // Only the caller that flips closed goes on. The call below runs outside this object's
        // lock.
        synchronized(this) {
            if (closed) {
                return
            }
            closed = true
        }
        reference.b()
    }

    companion object {

        val closeableReleaser: ResourceReleaser<Closeable> = object : ResourceReleaser<Closeable> {
            override fun release(value: Closeable) {
                try {
                    Closeables.closeQuietly(value)
                } catch (ioe: IOException) {
                }
            }
        }

        /**
         * This listener only logs; it neither closes nor releases anything. The hash codes are
         * printed in hex.
         */
        val defaultListener = object : FinalizeListener {
            override fun onFinalize(reference: SharedReference<Any>, error: Throwable?) {
                val obj = reference.d()
                l_2.j1(
                    CloseableReference::class.java,
                    "Finalized without closing: %x %x (type = %s)",
                    System.identityHashCode(this),
                    System.identityHashCode(reference),
                    obj?.javaClass?.name,
                )
            }
        }

        /**
         * Null both for a null input and for a reference that is already closed.
         */
        fun <T> cloneOrNull(ref: CloseableReference<T>?): CloseableReference<T>? {
            return ref?.cloneIfOpen()
        }

        /**
         * Wrap the closeable with a closeable reference
         * @param closeable to wrap
         * @return a new closeable reference wrapping the closeable
         */
        fun of(closeable: Closeable?): DefaultCloseableReference<Closeable>? {
            return create(closeable, closeableReleaser)
        }

        /**
         * A null value gives null rather than an empty reference. Otherwise the new reference
         * carries defaultListener and no source exception.
         */
        fun <T> create(
            t: T?,
            resourceReleaser: ResourceReleaser<T>
        ): DefaultCloseableReference<T>? {
            return t?.let {
                // These type checks have no effect.
                if (it !is Bitmap) {
                    @Suppress("UNUSED_VARIABLE")
                    val isImage = it is CloseableImage
                }
                DefaultCloseableReference(it, resourceReleaser, defaultListener, null)
            }
        }

        /**
         * Accepts null. Closing an already closed reference has no further effect.
         */
        fun closeSafely(ref: CloseableReference<*>?) {
            ref?.close()
        }

        /**
         * @param ref CloseableReference to query
         * @return true if this reference is a valid CloseableReference, otherwise false
         */
        fun isValid(ref: CloseableReference<*>?): Boolean {
            // A null reference counts as not valid.
            return ref != null && ref.isValid
        }
    }
}
