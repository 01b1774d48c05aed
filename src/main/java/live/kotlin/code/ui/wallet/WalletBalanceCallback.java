/*
 * Handles the wallet balance response and always dismisses the activity's loading indicator first.
 * On code 0 with a balance, it stores the gold coin on the current user and passes it to the
 * wallet adapter's centre balance.
 */
package live.kotlin.code.ui.wallet;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

import live.kotlin.code.entity.UserBalance;

public final class WalletBalanceCallback extends JsonCallback<UserBalance> {

    public final WalletActivity activity;

    public WalletBalanceCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, UserBalance data) {
        UserBalance balance = (UserBalance) data;
        WalletActivity activity = this.activity;
        activity.dismissLoading();

        // A non-zero code or a null balance shows msg as a toast and changes nothing else.
        if (code != 0 || balance == null) {
            ToastUtils.show(msg);
            return;
        }

        // update the stored gold coin and the shown balance
        com.live.fox.manager.UserManager.getUser().setGoldCoin(balance.getGoldCoin());
        activity.getWalletAdapter().updateCenterBalance(balance.getGoldCoin());
    }
}
