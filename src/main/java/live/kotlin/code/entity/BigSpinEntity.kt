/*
 * Describes one wheel by its id, with its free count, status, gold coin and prizes.
 */
package live.kotlin.code.entity

data class BigSpinEntity(
    val conditionType: Int,
    var freeCount: Int?,//剩余免费次数
    val freeCountDate: Long,//免费次数更新日期
    val prizeList: List<BigSpinPrizeEntity>?,
    val rouletteId: Long,//转盘对应id
    val status: Int,//转盘状态
    val goldCoin: String,
){
    companion object{
        /**
         * Zeroed fallback with no prize list.
         */
        val defaultEntity = BigSpinEntity(0,0,0,null,0,0,"")
    }
}
