/*
 * Refreshes a BigSpinDialog's stored gold coin and formatted balance text when invoked, reading
 * the user from UserLiveDataHolder rather than from the User passed in.
 */
package live.kotlin.code.dialog

import com.live.fox.data.entity.User
import com.live.fox.utils.MoneyFormatUtils
import userdata.UserLiveDataHolder

/**
 * 更新余额
 */
class BalanceUpdateCallback(private val bigSpinDialog: BigSpinDialog) :
    (User) -> Unit {
    override fun invoke(it: User) {
        // Nothing changes while isPlaySpin is true or while the holder has no user yet.
        if (!bigSpinDialog.mViewmodel.isPlaySpin) {
            UserLiveDataHolder.userData.value?.let { user ->
                //更新当前余额
                bigSpinDialog.mViewmodel.curGoldCoin = user.goldCoin
                bigSpinDialog.mViewmodel.bindBalance.setValue(
                    MoneyFormatUtils.formatAmount(
                        MoneyFormatUtils.westMoney(
                            user.goldCoin
                        )
                    )
                )
            }
        }
    }
}
