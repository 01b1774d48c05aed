/*
 * Lists the picks held in BetSelection with their stakes and total, and places them all as one bet
 * request when confirmed. onViewCreated lets the base sheet read the entity, reads the mixed flag,
 * loads BetSelection's items (merged or not), gives unstaked items the chip chosen last and shows
 * totalMoney. Confirm runs placeBet, which checks the balance, turns each row into a CpBetBean
 * whose money is stakeOf, and posts them with the entity's multiple as times. The betting flag
 * blocks a second request until the response comes; on code 0 the selection is reset,
 * onBetListener is told and the sheet closes.
 */
package com.live.fox.ui.dialog.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.DialogRegistry;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.cp.CpBetBean;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.svga.BetSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;
import app.util.ApiConfig;

/**
 * 确认投注列表: the in-room bet confirmation. Lists the picks held in BetSelection with their
 * stakes and the total; confirm places them for the entity's game and issue
 * (/lottery-client/lottery/lotteryBet) and tells onBetListener.
 */
public class ConfirmBetListDialogFragment extends BetSheetDialogFragment implements View.OnClickListener {

    public OnConfirmBetListener onBetListener;
    public ConfirmBetAdapter adapter;
    public TextView totalText;
    /**
     * Set just before the request is posted and cleared first in its callback, so repeated taps on
     * confirm send nothing while a request is pending.
     */
    public boolean betting = false;
    /**
     * Picks the BetSelection list for both the rows shown and the rows posted, so what is
     * confirmed is exactly what is listed.
     */
    public boolean mixed = false;

    /** Told once a bet has been placed (the caller refreshes its balance or clears its pages). */
    public interface OnConfirmBetListener {
        void onSuccess();
    }

    public static ConfirmBetListDialogFragment newInstance(LotteryBetEntity entity) {
        return newInstance(entity, false);
    }

    /** mixed lists the picks merged by type (the fish-shrimp-crab cart) with their stakes. */
    public static ConfirmBetListDialogFragment newInstance(LotteryBetEntity entity, boolean mixed) {
        ConfirmBetListDialogFragment dialog = new ConfirmBetListDialogFragment();
        Bundle args = entityArgs(entity);
        // The entity sits in the arguments from entityArgs; mixed is added beside it and read back
        // in onViewCreated after super has set entity.
        args.putBoolean("mixed", mixed);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_bet_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mixed = getArguments().getBoolean("mixed", false);
        }
        RecyclerView recyclerView = view.findViewById(R.id.rvConfirmBet);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ConfirmBetAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(BetSelection.Holder.INSTANCE.getItems(mixed));
        // Picks not staked yet (the se-die items) take the chip chosen last, as in the cart.
        for (MinuteTabItem item : adapter.getData()) {
            if (item.betMoney == null) {
                // count indexes LiveGame.chipsVOS(), so it must lie within that list when this
                // sheet opens.
                item.betMoney = LiveGame.chipsVOS().get(BetSelection.Holder.INSTANCE.count).value;
            }
        }
        totalText = view.findViewById(R.id.tvConfirmBetTotal);
        totalText.setText(getString(R.string.bet_total_amount, String.valueOf(totalMoney())));
        view.findViewById(R.id.tvConfirmBetOk).setOnClickListener(this);
        view.findViewById(R.id.tvConfirmBetCancel).setOnClickListener(this);
    }

    /** One pick's stake: its chip value times its multiple (a multiple under 1 counts as 1). */
    public static int stakeOf(MinuteTabItem item) {
        // A betMoney that is not an integer, null included since parseInt rejects it with
        // NumberFormatException, counts as zero: "25" with mutiple 0 gives 25 × 1 = 25, "x" gives
        // 0.
        int money;
        try {
            money = Integer.parseInt(item.betMoney);
        } catch (NumberFormatException e) {
            money = 0;
        }
        return money * Math.max(1, item.mutiple);
    }

    public final int totalMoney() {
        int total = 0;
        List<MinuteTabItem> items = adapter.getData();
        for (MinuteTabItem item : items) {
            total += stakeOf(item);
        }
        // The entity's times multiplies the whole sum: rows of 10 and 20 × 3 give 70, and times 2
        // makes 140; with no entity or times under 1 the sum counts once.
        int times = entity == null ? 1 : Math.max(1, entity.getTimes());
        return total * times;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvConfirmBetCancel) {
            dismiss();
        } else if (id == R.id.tvConfirmBetOk) {
            placeBet();
        }
    }

    public final void placeBet() {
        // Nothing is sent while a request is pending, without an entity naming the game and live
        // room, or with an empty list.
        if (betting || entity == null || adapter.getData().isEmpty()) {
            return;
        }
        int total = totalMoney();
        // The balance is checked against totalMoney, which already includes times, while each
        // row's money below is its stake alone and times goes into the request on its own.
        if (UserManager.getUser() == null || UserManager.getUser().getGoldCoin() < total) {
            showToastTip(false, getString(R.string.lessGoldCoin));
            return;
        }
        CpGameResultInfoVO expect = new CpGameResultInfoVO();
        // A single issue entry with multiple 1 is sent.
        expect.setMultiple(1);
        // Three-minute games bet on the secondary issue, the others on the primary one.
        expect.setExpect(entity.isThreeMinute() ? DialogRegistry.secondaryExpect : DialogRegistry.primaryExpect);
        ArrayList<CpGameResultInfoVO> expects = new ArrayList<>();
        expects.add(expect);
        ArrayList<CpBetBean> playNum = new ArrayList<>();
        for (MinuteTabItem item : adapter.getData()) {
            CpBetBean bet = new CpBetBean();
            bet.num = item.getTitle();
            // Each row is sent as one note; a type that isn't an integer becomes 0, and rebate is
            // 0 for every row.
            bet.notes = 1;
            bet.type_text = item.type_text;
            try {
                bet.type = Integer.parseInt(item.type);
            } catch (NumberFormatException e) {
                bet.type = 0;
            }
            bet.rebate = 0;
            bet.money = stakeOf(item);
            playNum.add(bet);
        }
        HashMap<String, Object> params = RequestHelper.getCommonParams();
        params.put("betFrom", "live");
        params.put("liveId", entity.getLiveId());
        params.put("expect", expects);
        params.put("playNum", playNum);
        // Without chips the lottery name is sent empty.
        params.put("lotteryName", entity.getChips() == null ? "" : entity.getChips().getName());
        params.put("isHemai", 0);
        params.put("times", Math.max(1, entity.getTimes()));
        params.put("isStop", 0);
        betting = true;
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/lotteryBet", params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // Cleared before the isAdded check, so a response arriving after the sheet
                        // is gone still releases the lock.
                        betting = false;
                        if (!isAdded()) {
                            return;
                        }
                        if (code == 0) {
                            showToastTip(true, getString(R.string.bet_success));
                            // The selection is reset before the listener runs, so a listener
                            // reading BetSelection finds it empty.
                            BetSelection.Holder.INSTANCE.reset();
                            if (onBetListener != null) {
                                onBetListener.onSuccess();
                            }
                            // dismissAllowingStateLoss lets the sheet close even when the response
                            // lands after the host has saved its state.
                            dismissAllowingStateLoss();
                        } else {
                            // On a nonzero code the server message is shown and the picks stay, so
                            // the user can try again.
                            showToastTip(false, msg);
                        }
                    }
                });
    }

    /** One row per pick: play, odds and stake. */
    public static final class ConfirmBetAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
        public ConfirmBetAdapter() {
            super(R.layout.item_confirm_bet);
        }

        @Override
        protected void convert(BaseViewHolder helper, MinuteTabItem item) {
            // A row with type_text_show shows it before the play's title, separated by a space;
            // the stake column uses stakeOf, so it matches what is summed and sent.
            helper.setText(R.id.tvBetName, item.type_text_show == null ? item.getTitle()
                    : item.type_text_show + " " + item.getTitle());
            helper.setText(R.id.tvBetOdds, String.valueOf(item.getOdds()));
            helper.setText(R.id.tvBetMoney, String.valueOf(stakeOf(item)));
        }
    }
}
