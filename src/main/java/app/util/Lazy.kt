/*
 * Computes a value once, on its first read, using double-checked locking on a lock object. A
 * volatile field holds the ApiConfig sentinel until the value is set, and the initializer is
 * dropped after it runs.
 */
package app.util

import java.io.Serializable

class Lazy<T>(initializer: () -> T, lock: Any? = null) : LazyDelegate<T>, Serializable {
    
    private var initializer: (() -> T)? = initializer
    
    @Volatile
    private var _value: Any? = ApiConfig
    
    private val lock = lock ?: this
    
    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== ApiConfig) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }
            
            return synchronized(lock) {
                // Re-read under the lock, because another thread may have finished initializing
                // while this one waited.
                val _v2 = _value
                if (_v2 !== ApiConfig) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value stays unset and the next read tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }
    
    val isInitialized: Boolean get() = _value !== ApiConfig
    
    override fun toString(): String =
        if (isInitialized) value.toString() else "Lazy value not initialized yet."
    
    private fun writeReplace(): Any = lazyOf(value)
}
