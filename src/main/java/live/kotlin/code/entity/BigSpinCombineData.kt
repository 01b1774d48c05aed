package live.kotlin.code.entity

/**
 * Both wheels of the big spin: the free one and the gold-coin one.
 */
data class BigSpinCombineData(
    val freeRes: List<BigSpinEntity>?,
    val goldCoinRes: BigSpinCoinEntity?
)
