/*
 * Sealed row types for a bet confirmation list: group titles, and items pairing a mutable bet
 * amount with one bet number.
 */
package live.kotlin.code.entity

sealed class BetConfirmModel {

    /**
     * 展示的内容
     */
    data class BetConfirmItem constructor(
        var betAmount: Double,
        val betInfo:  ThaiBetModel.ThaiBetNumberData
    ) : BetConfirmModel()

    /**
     * 节点标题
     */
    data class BetConfirmTitle constructor(var text:String = ""): BetConfirmModel(){

        override fun toString(): String {
            return "BetConfirmTitle(text=$text)"
        }
    }
}
