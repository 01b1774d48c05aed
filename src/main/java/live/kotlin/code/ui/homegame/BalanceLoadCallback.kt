/*
 * Writes a fetched gold coin balance into both the user object and the fragment's balance label,
 * but only when the code is 0 and a value is present.
 */
package live.kotlin.code.ui.homegame

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.User
import com.live.fox.utils.MoneyFormatUtils
import live.kotlin.code.entity.UserBalance
import network.result.HttpResult

/**
 * Stores the loaded gold coin balance on the user and shows it.
 */
internal class BalanceLoadCallback(
    private val user: User,
    private val fragment: GameCentreFragment,
) : JsonCallback<UserBalance>() {

    override fun onError(result: HttpResult<*>?) {
    }

    override fun onSuccess(code: Int, msg: String?, data: UserBalance?) {
        val balance = data
        if (code == 0) {
            val gold = balance?.goldCoin
            if (gold != null) {
                // One Double feeds both the stored field and the formatted text, so the two always
                // show the same amount.
                val amount = gold.toDouble()
                user.goldCoin = amount
                fragment.mTvbalance.setText(MoneyFormatUtils.format(amount))
            }
        }
    }
}
