package app.random

/**
 * A random source that delegates to the [java.util.Random] held in [implStorage].
 */
internal class StorageRandom : BaseRandom() {
    private val implStorage = ImplStorage()

    override val impl: java.util.Random
        get() {
            val value = implStorage.get()
            return value as java.util.Random
        }
}
