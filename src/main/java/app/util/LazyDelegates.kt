package app.util

import kotlin.LazyThreadSafetyMode


object LazyDelegates {
    
    /**
     * Creates a synchronized lazy initialization delegate
     */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = Lazy(initializer)
    
    /**
     * Creates a lazy initialization delegate with a specified thread safety mode
     */
    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): LazyDelegate<T> = when (mode) {
        // Runs the initializer at most once, under a lock.
        LazyThreadSafetyMode.SYNCHRONIZED -> Lazy(initializer)
        LazyThreadSafetyMode.PUBLICATION -> PublicationLazy(initializer)
        // Uses the locked delegate, which is also correct for single-thread use.
        LazyThreadSafetyMode.NONE -> Lazy(initializer)
    }
    
}
