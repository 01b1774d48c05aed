/*
 * Handles the server reply to a card-binding submit. Loading is hidden first. On code 0 the stored
 * user's phone is set from the activity, the screen may open main or recharge (passing the card
 * name as the card_name extra), and it then closes. Any other code shows msg and leaves the screen
 * open.
 */
package app.moneyout;

import android.content.Intent;

import com.live.fox.common.JsonCallback;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity;

import com.live.fox.manager.UserManager;
import live.kotlin.code.ui.main.CommonMainNew;

public final class BindCardSubmitCallback extends JsonCallback {
    public final BindCardActivity activity;
    public final String cardName;

    public BindCardSubmitCallback(BindCardActivity activity, String cardName) {
        this.activity = activity;
        this.cardName = cardName;
    }

    @Override
    public final void onSuccess(int code, String msg, Object data) {
        activity.hideLoading();
        if (code == 0) {
            UserManager.getUser().setPhone(activity.phone);
            // backToMain is checked before toRecharge, so when both are set only the main screen
            // opens.
            if (activity.backToMain) {
                CommonMainNew.startMain(activity);
            } else {
                if (activity.toRecharge) {
                    Intent i = new Intent(activity, RechargeNewActivity.class);
                    i.putExtra("card_name", cardName);
                    activity.startActivity(i);
                }
            }
            activity.finish();
        } else {
            activity.showToastTip(false, msg);
        }
    }
}
