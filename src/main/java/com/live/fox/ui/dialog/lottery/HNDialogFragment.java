/*
 * Runs the Hanoi lottery sheet: it shows the latest draw for the entity's game, counts down the
 * current issue, and collects picks from one of three pages before handing them to the
 * confirmation sheet. onViewCreated reads gameType, sets the static playType, binds the 27 result
 * views and three grids, attaches the listeners, resets BetSelection and starts loadPlays and
 * refreshResult. loadPlays groups the plays into betTabs by type and feeds the first tab's items
 * to both item grids; refreshResult shows the newest draw and then startCountdown runs a
 * PhaseCountDownTimer for the issue. confirmBet turns the page chosen by selectedTag into
 * BetSelection items and opens ConfirmBetListDialogFragment, which clears the picks here once a
 * bet is placed.
 */
package com.live.fox.ui.dialog.lottery;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.i_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.DialogRegistry;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.data.entity.response.Nums;
import com.live.fox.ui.adapter.HnBetAdapter;
import com.live.fox.ui.adapter.HnNumsAdapter;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.svga.BetSelection;
import com.live.fox.ui.view.RandomNumberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.http.RequestHelper;
import app.util.ApiConfig;
import lottery.dialog.BetItemClickListener;
import lottery.dialog.BetModeListener;
import lottery.dialog.BetSelectionListener;
import lottery.dialog.PhaseCountDownTimer;
import lottery.dialog.RandomFillListener;
import lottery.dialog.RandomNumberListener;
import lottery.dialog.ResultRefreshTimer;

/**
 * 河内彩: the in-room Hanoi number lottery. The top shows the last draw (the special number and the
 * prize rows) and the issue countdown (PhaseCountDownTimer; at zero the digits spin until
 * ResultRefreshTimer calls refreshResult). The play group (BetModeListener 2) shows one of three
 * ways to pick: quick picks over the first tab's items (BetSelectionListener 0, BetItemClickListener
 * 0), the 00–99 grid (BetItemClickListener 1), or typed numbers with random fills (RandomFillListener,
 * RandomNumberListener, BetModeListener 0/1, SwitchCallbackListener 2). The multiple group is
 * BetSelectionListener 1. Confirm puts the picks into BetSelection and opens the bet confirmation;
 * the buttons stay disabled for a second (i_2 kind 21).
 */
public class HNDialogFragment extends BetSheetDialogFragment implements View.OnClickListener {

    /**
     * Milliseconds between a tap on confirm or cancel and the run of unlockTask.
     */
    public static final long BUTTON_LOCK = 1000L;

    /** gameType * 10 + the play tag (BetModeListener 2). */
    public static int playType = 11;

    /**
     * Read from the arguments, 1 by default; it also picks the result color (yellow for 1, cyan
     * otherwise) and is handed to both item adapters.
     */
    public int gameType = 1;
    /**
     * The page confirmBet reads: 1 the quick picks, 2 the 00–99 grid, any other value the typed
     * numbers together with hnAdapters' picks.
     */
    public int selectedTag = 1;
    /**
     * One tab per play type in the order the server lists them; confirmBet takes its number
     * templates from tabs 1 and 2, or from the last tab when fewer exist.
     */
    public final List<MinuteTabItem> betTabs = new ArrayList<>();

    /**
     * hnAdapter marks picks with check, hnAdapters (built with true) with hncheck; both get copies
     * of the first tab's item list, so they hold the same item objects and the two flags keep the
     * pages apart.
     */
    public HnBetAdapter hnAdapter;
    public HnBetAdapter hnAdapters;
    /** The typed-number page's list, as the hub's item-child listener (kind 2) names it. */
    public HnBetAdapter betAdapter;
    public HnNumsAdapter numsAdapter;

    public EditText numberInput;
    public View firstModeLayout;
    public View secondModeLayout;
    public View thirdModeLayout;
    public View closingView;
    public View betPanel;
    public TextView countdownText;
    public TextView historyTitle;
    public TextView confirmButton;
    public TextView cancelButton;

    public RandomNumberView summaryNumber;
    public RandomNumberView fiveDigit1, fiveDigit2, fiveDigit3, fiveDigit4, fiveDigit5,
            fiveDigit6, fiveDigit7, fiveDigit8, fiveDigit9, fiveDigit10;
    public RandomNumberView fourDigit1, fourDigit2, fourDigit3, fourDigit4, fourDigit5,
            fourDigit6, fourDigit7, fourDigit8, fourDigit9, fourDigit10;
    public RandomNumberView threeDigit1, threeDigit2, threeDigit3;
    public RandomNumberView twoDigit1, twoDigit2, twoDigit3;

    /**
     * Cancelled in onDestroyView, and countDownTimer also before each restart in startCountdown.
     */
    public PhaseCountDownTimer countDownTimer;
    public ResultRefreshTimer resultTimer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by onClick BUTTON_LOCK after a tap and removed in onDestroyView so it doesn't run
     * once the view is gone.
     */
    public final Runnable unlockTask = new i_2(this, 21);

    public static HNDialogFragment newInstance(LotteryBetEntity entity, int gameType) {
        HNDialogFragment dialog = new HNDialogFragment();
        Bundle args = entityArgs(entity);
        args.putInt("gameType", gameType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_hn, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            gameType = getArguments().getInt("gameType", 1);
        }
        // Computed once the argument is read, with selectedTag still at its default 1.
        playType = gameType * 10 + selectedTag;
        bindResultViews(view);
        countdownText = view.findViewById(R.id.tvHnCountdown);
        closingView = view.findViewById(R.id.tvHnClosing);
        historyTitle = view.findViewById(R.id.tvHnHistoryTitle);
        betPanel = view.findViewById(R.id.llHnBetPanel);
        firstModeLayout = view.findViewById(R.id.llHnFirstMode);
        secondModeLayout = view.findViewById(R.id.llHnSecondMode);
        thirdModeLayout = view.findViewById(R.id.llHnThirdMode);
        numberInput = view.findViewById(R.id.etHnNumbers);
        confirmButton = view.findViewById(R.id.tvHnConfirm);
        cancelButton = view.findViewById(R.id.tvHnCancel);

        hnAdapter = new HnBetAdapter(false);
        hnAdapter.setOnItemChildClickListener(new BetItemClickListener(this, 0));
        // Quick picks in five columns, the number grid in ten, so its 100 cells form ten rows
        // running 00 to 99.
        setGrid(view, R.id.rvHnItems, hnAdapter, 5);
        numsAdapter = new HnNumsAdapter();
        numsAdapter.setOnItemChildClickListener(new BetItemClickListener(this, 1));
        setGrid(view, R.id.rvHnNums, numsAdapter, 10);
        ArrayList<Nums> nums = new ArrayList<>();
        // One Nums per number; a cell's index is its number, which confirmBet formats with two
        // digits.
        for (int i = 0; i < 100; i++) {
            nums.add(new Nums());
        }
        numsAdapter.setNewData(nums);
        hnAdapters = new HnBetAdapter(true);
        // betAdapter and hnAdapters are the same object.
        betAdapter = hnAdapters;
        // Item-child clicks on the typed-number page go through SwitchCallbackListener kind 2.
        hnAdapters.setOnItemChildClickListener(new SwitchCallbackListener(this, 2));
        setGrid(view, R.id.rvHnItemsB, hnAdapters, 5);

        ((RadioGroup) view.findViewById(R.id.rgHnPlay)).setOnCheckedChangeListener(new BetModeListener(this, 2));
        ((RadioGroup) view.findViewById(R.id.rgHnPreset)).setOnCheckedChangeListener(new BetSelectionListener(this, 0));
        ((RadioGroup) view.findViewById(R.id.rgHnMultiple)).setOnCheckedChangeListener(new BetSelectionListener(this, 1));
        ((RadioGroup) view.findViewById(R.id.rgHnPresetB)).setOnCheckedChangeListener(new BetModeListener(this, 0));
        ((RadioGroup) view.findViewById(R.id.rgHnRandom)).setOnCheckedChangeListener(new BetModeListener(this, 1));
        view.findViewById(R.id.tvHnRandomOne).setOnClickListener(new RandomFillListener(this, 0));
        view.findViewById(R.id.tvHnRandomTen).setOnClickListener(new RandomFillListener(this, 1));
        view.findViewById(R.id.tvHnRandomFive).setOnClickListener(new RandomNumberListener(this, 0));
        view.findViewById(R.id.tvHnClear).setOnClickListener(new RandomNumberListener(this, 1));
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Picks from an earlier sheet are dropped before this one starts.
        BetSelection.Holder.INSTANCE.reset();
        loadPlays();
        // refreshResult runs only while the sheet is added, which holds here since its view
        // exists.
        refreshResult();
    }

    private void setGrid(View view, int id, RecyclerView.Adapter<?> adapter, int spanCount) {
        RecyclerView recyclerView = view.findViewById(id);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Finds the 27 result views; resultViews must list them in the order the draw's numbers come.
     */
    private void bindResultViews(View view) {
        summaryNumber = view.findViewById(R.id.rnHnSummary);
        fiveDigit1 = view.findViewById(R.id.rnHnFive1);
        fiveDigit2 = view.findViewById(R.id.rnHnFive2);
        fiveDigit3 = view.findViewById(R.id.rnHnFive3);
        fiveDigit4 = view.findViewById(R.id.rnHnFive4);
        fiveDigit5 = view.findViewById(R.id.rnHnFive5);
        fiveDigit6 = view.findViewById(R.id.rnHnFive6);
        fiveDigit7 = view.findViewById(R.id.rnHnFive7);
        fiveDigit8 = view.findViewById(R.id.rnHnFive8);
        fiveDigit9 = view.findViewById(R.id.rnHnFive9);
        fiveDigit10 = view.findViewById(R.id.rnHnFive10);
        fourDigit1 = view.findViewById(R.id.rnHnFour1);
        fourDigit2 = view.findViewById(R.id.rnHnFour2);
        fourDigit3 = view.findViewById(R.id.rnHnFour3);
        fourDigit4 = view.findViewById(R.id.rnHnFour4);
        fourDigit5 = view.findViewById(R.id.rnHnFour5);
        fourDigit6 = view.findViewById(R.id.rnHnFour6);
        fourDigit7 = view.findViewById(R.id.rnHnFour7);
        fourDigit8 = view.findViewById(R.id.rnHnFour8);
        fourDigit9 = view.findViewById(R.id.rnHnFour9);
        fourDigit10 = view.findViewById(R.id.rnHnFour10);
        threeDigit1 = view.findViewById(R.id.rnHnThree1);
        threeDigit2 = view.findViewById(R.id.rnHnThree2);
        threeDigit3 = view.findViewById(R.id.rnHnThree3);
        twoDigit1 = view.findViewById(R.id.rnHnTwo1);
        twoDigit2 = view.findViewById(R.id.rnHnTwo2);
        twoDigit3 = view.findViewById(R.id.rnHnTwo3);
    }

    /** The result views in draw order: the special number, then the prize rows. */
    public final RandomNumberView[] resultViews() {
        // One special number plus 10 + 10 + 3 + 3 prize views gives 27, index i taking the draw's
        // i-th number.
        return new RandomNumberView[]{summaryNumber,
                fiveDigit1, fiveDigit2, fiveDigit3, fiveDigit4, fiveDigit5,
                fiveDigit6, fiveDigit7, fiveDigit8, fiveDigit9, fiveDigit10,
                fourDigit1, fourDigit2, fourDigit3, fourDigit4, fourDigit5,
                fourDigit6, fourDigit7, fourDigit8, fourDigit9, fourDigit10,
                threeDigit1, threeDigit2, threeDigit3,
                twoDigit1, twoDigit2, twoDigit3};
    }

    /** The plays, one tab per type in the order they come (the multiple group needs three). */
    public final void loadPlays() {
        // Without a game no request is made, betTabs stays empty and confirmBet returns at once.
        if (entity == null || entity.getChips() == null) {
            return;
        }
        final LiveGame game = entity.getChips();
        JsonCallback<List<GetLotteryPowerBean>> callback = new JsonCallback<List<GetLotteryPowerBean>>() {
            @Override
            public void onSuccess(int code, String msg, List<GetLotteryPowerBean> data) {
                if (!isAdded()) {
                    return;
                }
                if (code != 0 || data == null) {
                    showToastTip(false, msg);
                    return;
                }
                betTabs.clear();
                // A LinkedHashMap, though betTabs already holds the tabs in first-seen order.
                LinkedHashMap<String, MinuteTabItem> byType = new LinkedHashMap<>();
                for (GetLotteryPowerBean bean : data) {
                    MinuteTabItem tab = byType.get(bean.getType());
                    if (tab == null) {
                        tab = new MinuteTabItem();
                        tab.setType(bean.getType());
                        tab.setTabTitle(bean.getLotteryType());
                        tab.setBetItems(new ArrayList<>());
                        byType.put(bean.getType(), tab);
                        betTabs.add(tab);
                    }
                    MinuteTabItem item = new MinuteTabItem();
                    item.setId(String.valueOf(bean.getId()));
                    item.setTitle(bean.getPlayName());
                    item.setOdds(bean.getLines());
                    item.setType(bean.getType());
                    item.setType_text(bean.getLotteryType());
                    item.setType_text_show(game.getChinese());
                    item.setChineseTitle(bean.getLotteryType());
                    item.setTabTitle(bean.getLotteryType());
                    // Each item starts at multiple 1, which numberBet copies when the item serves
                    // as a template.
                    item.mutiple = 1;
                    tab.getBetItems().add(item);
                }
                // With no plays the grids stay empty.
                if (!betTabs.isEmpty()) {
                    hnAdapter.gameType = gameType;
                    // Each adapter gets its own list copy, so replacing one adapter's data leaves
                    // the other's list alone.
                    hnAdapter.setNewData(new ArrayList<>(betTabs.get(0).getBetItems()));
                    hnAdapters.gameType = gameType;
                    hnAdapters.setNewData(new ArrayList<>(betTabs.get(0).getBetItems()));
                }
            }
        };
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("issue", "");
        params.put("name", game.getName());
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryPower", params, callback);
    }

    /** Fetches the last draw, shows its numbers and starts the next issue's countdown. */
    public final void refreshResult() {
        // Also guards calls from outside onViewCreated made after the sheet has gone.
        if (!isAdded() || entity == null || entity.getChips() == null) {
            return;
        }
        JsonCallback<List<CpGameResultInfoVO>> callback = new JsonCallback<List<CpGameResultInfoVO>>() {
            @Override
            public void onSuccess(int code, String msg, List<CpGameResultInfoVO> data) {
                if (!isAdded()) {
                    return;
                }
                if (code == 0 && data != null && !data.isEmpty()) {
                    showResult(data.get(0));
                }
                // The countdown starts even when no draw could be read, as long as the sheet is
                // still added.
                startCountdown();
            }
        };
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("lotteryName", entity.getChips().getName());
        // Page 1 with pageSize 1 asks for the newest draw only.
        params.put("page", 1);
        params.put("pageSize", 1);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryResultHistoryByName", params, callback);
    }

    /** The draw's numbers come comma-separated in the views' order; views past the end keep spinning off. */
    public final void showResult(CpGameResultInfoVO result) {
        historyTitle.setText(getString(R.string.history_record) + " (" + getString(R.string.phase_number)
                + result.getExpect() + ")");
        // An empty code gives no numbers and every view gets an empty string; a code "12, 345"
        // gives "12" to the special number and "345" to the first five-digit view after trimming.
        String[] numbers = TextUtils.isEmpty(result.getCode()) ? new String[0] : result.getCode().split(",");
        RandomNumberView[] views = resultViews();
        int color = gameType == 1 ? Color.YELLOW : Color.CYAN;
        for (int i = 0; i < views.length; i++) {
            views[i].setTBTextColor(color);
            views[i].showNumber(i < numbers.length ? numbers[i].trim() : "");
        }
    }

    /** Counts down the issue the entity bets on; betting opens again with it. */
    public final void startCountdown() {
        // The issue follows the confirmation's placeBet: three-minute games use the secondary down
        // time, the others the primary one.
        long seconds = entity.isThreeMinute() ? DialogRegistry.secondaryDownTime : DialogRegistry.primaryDownTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // With no time left the old timer stays cancelled, none is started, and the bet panel's
        // visibility is left as it was.
        if (seconds <= 0) {
            return;
        }
        betPanel.setVisibility(View.VISIBLE);
        // Seconds become milliseconds: 90 s gives 90000 ms.
        countDownTimer = new PhaseCountDownTimer(this, seconds * 1000L);
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvHnConfirm) {
            // Both buttons go unclickable before acting, so a double tap can't confirm or clear
            // twice within BUTTON_LOCK.
            confirmButton.setClickable(false);
            cancelButton.setClickable(false);
            handler.postDelayed(unlockTask, BUTTON_LOCK);
            confirmBet();
        } else if (id == R.id.tvHnCancel) {
            confirmButton.setClickable(false);
            cancelButton.setClickable(false);
            handler.postDelayed(unlockTask, BUTTON_LOCK);
            clearPicks();
        }
    }

    /** The picks of the page shown, each as one bet at the current chip and multiple. */
    public final void confirmBet() {
        if (betTabs.isEmpty() || entity == null) {
            return;
        }
        // The selection is rebuilt from the page on screen each time, so an earlier confirm leaves
        // nothing behind.
        BetSelection.Holder.INSTANCE.reset();
        // Every pick takes the chip chosen last, read once before the loops.
        String money = LiveGame.chipsVOS().get(BetSelection.Holder.INSTANCE.count).value;
        if (selectedTag == 1) {
            for (MinuteTabItem item : hnAdapter.getData()) {
                if (item.check) {
                    item.betMoney = money;
                    BetSelection.Holder.INSTANCE.addItem(item);
                }
            }
        } else if (selectedTag == 2) {
            // Grid numbers use the first item of tab 1 as their play, or of tab 0 when only one
            // tab exists.
            MinuteTabItem template = betTabs.get(Math.min(1, betTabs.size() - 1)).getBetItems().get(0);
            List<Nums> nums = numsAdapter.getData();
            for (int i = 0; i < nums.size(); i++) {
                if (nums.get(i).check) {
                    // Cell index 7 becomes the number "07".
                    BetSelection.Holder.INSTANCE.addItem(numberBet(template, String.format("%02d", i), money));
                }
            }
        } else {
            // Typed numbers use the first item of tab 2, or of the last tab when fewer than three
            // exist.
            MinuteTabItem template = betTabs.get(Math.min(2, betTabs.size() - 1)).getBetItems().get(0);
            for (MinuteTabItem item : hnAdapters.getData()) {
                if (item.hncheck) {
                    item.betMoney = money;
                    BetSelection.Holder.INSTANCE.addItem(item);
                }
            }
            // The input is split on commas and blanks are dropped: "12, ,34" gives bets on 12 and
            // 34.
            for (String number : numberInput.getText().toString().split(",")) {
                if (!TextUtils.isEmpty(number.trim())) {
                    BetSelection.Holder.INSTANCE.addItem(numberBet(template, number.trim(), money));
                }
            }
        }
        // Nothing picked on the page shown means a tip and no confirmation sheet.
        if (BetSelection.Holder.INSTANCE.items.isEmpty()) {
            showToastTip(false, getString(R.string.bet_pick_first));
            return;
        }
        ConfirmBetListDialogFragment dialogFragment = ConfirmBetListDialogFragment.newInstance(entity);
        // A placed bet clears this sheet's picks; the sheet itself stays open.
        dialogFragment.onBetListener = this::clearPicks;
        dialogFragment.show(getChildFragmentManager(), "ConfirmBetListDialogFragment");
    }

    /** A bet on one number, on the play of the template item. */
    private MinuteTabItem numberBet(MinuteTabItem template, String number, String money) {
        MinuteTabItem item = new MinuteTabItem();
        // Ids join the template's id and the number, as in "15-07".
        item.setId(template.getId() + "-" + number);
        item.setTitle(number);
        item.setOdds(template.getOdds());
        item.setType(template.type);
        item.setType_text(template.type_text);
        item.setType_text_show(template.type_text_show);
        item.setChineseTitle(template.getChineseTitle());
        item.betMoney = money;
        // At least 1, so stakeOf never multiplies a stake by zero.
        item.mutiple = Math.max(1, template.mutiple);
        return item;
    }

    public final void clearPicks() {
        // Called back from the confirmation after a request, when this sheet may already be gone.
        if (!isAdded()) {
            return;
        }
        for (MinuteTabItem item : hnAdapter.getData()) {
            item.check = false;
        }
        for (MinuteTabItem item : hnAdapters.getData()) {
            item.hncheck = false;
        }
        for (Nums nums : numsAdapter.getData()) {
            nums.check = false;
        }
        // The typed numbers go too, so the next confirm on that page starts empty.
        numberInput.setText("");
        hnAdapter.notifyDataSetChanged();
        hnAdapters.notifyDataSetChanged();
        numsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending unlockTask and cancelling both timers keeps them from touching
        // views that no longer exist.
        handler.removeCallbacks(unlockTask);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (resultTimer != null) {
            resultTimer.cancel();
        }
    }
}
