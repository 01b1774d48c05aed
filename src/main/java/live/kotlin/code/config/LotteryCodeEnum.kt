/*
 * Lists the lottery games, each holding a short string code that getCode returns; setCode replaces
 * it on the shared constant for every user of it.
 */
package live.kotlin.code.config

enum class LotteryCodeEnum {
    SdLottery("sd"),

    TxsscLottery("txssc"),

    YuxxLottery("yuxx"),

    JsksLottery("jsks"),
    Pk10Lottery("pk10"),

    YflhcdLottery("yflhc"),
    ;
    /**
     * 游戏code
     */
    private var code: String

    private constructor(code: String) {
        this.code = code
    }

    fun getCode(): String {
        return code
    }

    fun setCode(code: String) {
        this.code = code
    }
}
