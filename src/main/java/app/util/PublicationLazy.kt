package app.util

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A non-locking lazy initialization delegate that uses CAS (Compare-And-Swap) for atomic operations
 */
class PublicationLazy<T>(initializer: () -> T) : LazyDelegate<T>, Serializable {
    
    @Volatile
    private var initializer: (() -> T)? = initializer
    
    @Volatile
    private var _value: Any? = ApiConfig
    
    // Final field ensures safe publication of initializer
    private val finalValue: Any? = ApiConfig
    
    override val value: T
        get() {
            val value = _value
            if (value !== ApiConfig) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }
            
            val initializerValue = initializer
            // Allows thread switch by multiple threads, relying on CAS (Compare-And-Swap) to ensure thread safety
            if (initializerValue != null) {
                // Several threads may run the initializer. Only the first successful CAS stores
                // its value, and losing threads return that stored value.
                val newValue = initializerValue()
                if (valueUpdater.compareAndSet(this, ApiConfig, newValue)) {
                    // Cleared only by the winner, after _value is set, so a null initializer means
                    // a value exists.
                    initializer = null
                    return newValue
                }
            }
            
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }
    
    val isInitialized: Boolean get() = _value !== ApiConfig
    
    override fun toString(): String =
        if (isInitialized) value.toString() else "Lazy value not initialized yet."
    
    /**
     * Serialization replacement method
     */
    private fun writeReplace(): Any = lazyOf(value)
    
    /**
     * Static companion object for managing atomic operations
     */
    companion object {
        
        // The field name must match _value exactly, or newUpdater throws when the class loads.
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            PublicationLazy::class.java, Any::class.java, "_value"
        )
        
    }
}
