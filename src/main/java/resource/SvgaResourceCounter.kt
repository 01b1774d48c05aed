package resource

/**
 * How many screens use each animation cache; a cache is cleared only when nothing uses it.
 * Screens count themselves in when they start playing and out when they close.
 */
class SvgaResourceCounter private constructor() {
    @JvmField
    var giftCacheUsers = 0

    @JvmField
    var poolUsers = 0

    @JvmField
    var cacheGroupUsers = 0

    fun getGiftCacheCount(): Int = giftCacheUsers

    fun getPoolCount(): Int = poolUsers

    fun getCacheGroupCount(): Int = cacheGroupUsers

    companion object {
        private val INSTANCE = SvgaResourceCounter()

        @JvmStatic
        fun getInstance(): SvgaResourceCounter = INSTANCE
    }
}
