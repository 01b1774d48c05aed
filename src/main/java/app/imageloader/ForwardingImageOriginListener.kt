/*
 * Passes each image-load callback on to a list of ImageOriginListener instances. The list starts
 * with the constructor arguments in order and changes through addListener and removeListener.
 * Dispatch, add and remove all lock on this instance, so list changes from other threads wait
 * until a dispatch ends.
 */
package app.imageloader

import imageinfo.OriginListener
import kotlin.jvm.internal.l_2

class ForwardingImageOriginListener(vararg originListeners: ImageOriginListener?) :
    ImageOriginListener {
    @JvmField
    val internalListeners: ArrayList<ImageOriginListener?>

    init {
        // Null entries are kept in the list, and dispatch skips them.
        this.internalListeners = ArrayList(originListeners.size)
        this.internalListeners.addAll(listOf<ImageOriginListener?>(*originListeners))
    }

    override fun onImageLoaded(type: Int, key: String?, url: String?, success: Boolean) {
        synchronized(this) {
            val length = internalListeners.size

            for (i in 0 until length) {
                val internalListener = internalListeners[i]

                if (internalListener == null) {
                    continue
                }

                // Each listener's Exception is caught and logged, so one failing listener does not
                // stop the rest; Errors are not caught and end the loop.
                try {
                    internalListener.onImageLoaded(type, key, url, success)
                } catch (exception: Exception) {
                    l_2.C(
                        "ForwardingImageOriginListener",
                        "InternalListener exception in onImageLoaded",
                        exception
                    )
                }
            }
        }
    }

    @Synchronized
    fun addListener(listener: ImageOriginListener?) {
        // Duplicates are allowed, so a listener added twice is called twice per event.
        this.internalListeners.add(listener)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun removeListener(listener: OriginListener?) {
        (this.internalListeners as ArrayList<Any?>).remove(listener)
    }
}
