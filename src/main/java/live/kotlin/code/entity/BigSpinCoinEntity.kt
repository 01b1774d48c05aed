/*
 * Groups the coin amounts, multi-pull settings and wheels into one payload.
 */
package live.kotlin.code.entity

data class BigSpinCoinEntity(
    val goldCoinList: List<Int>,
    val rouletteConfigMultiPull: List<Int>,
    val rouletteList: List<BigSpinEntity>
)
