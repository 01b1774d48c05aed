package live.kotlin.code.entity

/**
 * 热门号码Model
 */
sealed class HotNumberModel {
    /**
     * 热门号码
     */
    data class HotNumber(val hotNumbers: List<SelectModel>) : HotNumberModel()

    /**
     * 泰国彩赔率
     */
    data class ThaiOdds(val odds:ThaiLotteryOdds) : HotNumberModel()

    /**
     * 空
     */
    data class EmptyOdds(val emptyStr:String) : HotNumberModel()
}
