/*
 * Handles two kinds of clicks on the lottery bet screen, chosen by the action code given at
 * construction. Action 0 applies the chip picked in the activity's chip adapter: it sets the chip
 * icon and amount text, stores a custom amount for slot 7, updates the bet total and closes the
 * chip window. Any other action turns the items list into a bet request, checks the user's gold
 * coin balance against it and posts it, with BetSubmitCallback handling the reply.
 */
package app.lottery.bet;

import android.view.View;

import app.http.RequestHelper;
import app.util.ApiConfig;
import com.live.bw.R;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.cp.CpBetBean;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.xusdt.CpChoumaBean;
import com.live.fox.data.entity.xusdt.CpTzBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles chip selection (action 0) and bet submission (other actions).
 */
public final class BetConfirmClickListener implements View.OnClickListener {

    private final int action;
    /**
     * Holds CpChoumaBean chips for action 0 and CpTzBean bets for any other action, and the casts
     * in onClick rely on this.
     */
    private final List items;
    private final LotteryBetActivity activity;

    public BetConfirmClickListener(LotteryBetActivity activity, List items, int action) {
        this.action = action;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The adapter's selected position indexes both items and the adapter data, so it
                // must be in range for both.
                final int position = this.activity.getChipAdapter().selectedPosition;
                this.activity.getChipIcon().setImageResource(((CpChoumaBean) this.items.get(position)).pic);

                // Slot 7 is the custom chip. With an empty query it shows the custom label and
                // changes no amount. Otherwise the query is parsed, saved in
                // CommonApp.customChipAmount and written into the slot 7 chip so the grid redraws
                // with it. Integer.parseInt throws NumberFormatException unless the query is a
                // plain integer, so "50" works but "50.5" throws.
                if (position == 7) {
                    if (this.activity.getLastQuery().equals("")) {
                        this.activity.getChipAmountText().setText((CharSequence) this.activity.getString(R.string.custom));
                    } else {
                        CommonApp.customChipAmount = Integer.parseInt(this.activity.getLastQuery());
                        ((CpChoumaBean) this.activity.getChipAdapter().getData().get(7)).money = CommonApp.customChipAmount;
                        this.activity.getChipAdapter().notifyDataSetChanged();
                        this.activity.getChipAmountText().setText((CharSequence) this.activity.getLastQuery());
                    }
                } else {
                    this.activity.getChipAmountText().setText((CharSequence) (((CpChoumaBean) this.items.get(position)).money + ""));
                }

                // Runs after the amount text is set, so the new total uses the chosen chip.
                this.activity.updateBetTotal();
                this.activity.getChipWindow().dismiss();
                break;
            }
            default: {
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                // Repeated fast clicks on the submit button id are dropped, so a quick double tap
                // sends one request.
                if (!MoneyFormatUtils.isFastClick(com.lbz.mmzb.R.id.bt_pop_tz)) {
                    UserManager.getInstance();
                    final double goldCoin = UserManager.getUser().getGoldCoin();
                    final HashMap params = RequestHelper.getCommonParams();
                    // One issue entry for the current issue, with multiple 1, is sent as expect.
                    final CpGameResultInfoVO cpGameResultInfoVO = new CpGameResultInfoVO();
                    cpGameResultInfoVO.setMultiple(1);
                    cpGameResultInfoVO.setExpect(this.activity.getCurrentIssue());
                    final ArrayList list = new ArrayList<CpGameResultInfoVO>();
                    list.add(cpGameResultInfoVO);
                    params.put("betFrom", "game");
                    params.put("liveId", this.activity.getGameTypes().get(this.activity.getGamePosition()).roomId);
                    params.put("expect", list);
                    final ArrayList list2 = new ArrayList();
                    double total = 0.0;
                    // Each bet becomes one CpBetBean with one note and no rebate, and its money is
                    // added to the total. For example, bets of 10 and 20 give 30, so with
                    // multiplier 3 the balance must be at least 90.
                    for (int i = 0; i < this.items.size(); ++i) {
                        final CpBetBean cpBetBean = new CpBetBean();
                        cpBetBean.num = ((CpTzBean) this.items.get(i)).method;
                        cpBetBean.notes = 1;
                        cpBetBean.type_text = ((CpTzBean) this.items.get(i)).lotteryType;
                        cpBetBean.type = ((CpTzBean) this.items.get(i)).type;
                        cpBetBean.rebate = 0;
                        cpBetBean.money = ((CpTzBean) this.items.get(i)).money;
                        total += (double) ((CpTzBean) this.items.get(i)).money;
                        list2.add(cpBetBean);
                    }
                    // The balance is checked against that sum times the multiplier, which is also
                    // sent as times. An empty items list gives a total of 0 and always passes.
                    if (goldCoin < total * this.activity.getMultiplier()) {
                        ToastUtils.show(this.activity.getString(R.string.lessGoldCoin));
                    } else {
                        params.put("playNum", list2);
                        params.put("lotteryName", this.activity.getGameTypes().get(this.activity.getGamePosition()).name);
                        params.put("isHemai", 0);
                        params.put("times", this.activity.getMultiplier());
                        params.put("isStop", 0);
                        // The request is sent only when the balance suffices, and the items list
                        // goes to the callback, which clears it on success.
                        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/lotteryBet", params, new BetSubmitCallback(this.activity, this.items));
                    }
                    break;
                }
                break;
            }
        }
    }
}
