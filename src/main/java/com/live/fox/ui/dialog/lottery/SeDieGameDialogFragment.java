/*
 * Runs a betting dialog for one lottery game, whose options are a grid of sixteen choices fetched
 * from the server. The selected choices live in the shared BetSelection.Holder.INSTANCE, which the
 * confirm dialog and other views also read. newInstance stores the game and live id as arguments,
 * and onViewCreated reads them back, fetches the latest draw and the option list, and starts the
 * countdown. When the countdown ends, refreshTask is posted on mTvOpen to poll the latest draw,
 * with a small retry budget. onDestroyView cancels pending polls and clears the shared selection.
 */
package com.live.fox.ui.dialog.lottery;

import app.util.ApiConfig;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.common.CommonLotteryDialog;
import com.live.fox.common.DialogRegistry;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.LotteryPresenter;
import com.live.fox.common.RefreshCallback;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.cp.CpFactory;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.manager.AppIMManager;
import com.live.fox.ui.adapter.PrizeShowAdapter;
import com.live.fox.ui.dialog.CodeHelpDialog;
import com.live.fox.ui.dialog.HelpDialogFragment;
import com.live.fox.ui.dialog.KsHistoryDialog;
import com.live.fox.ui.dialog.LotteryHistoryDialog;
import com.live.fox.ui.dialog.LotteryHistoryDialogAlt;
import com.live.fox.ui.dialog.ResultHistoryDialog;
import com.live.fox.ui.dialog.SscHistoryDialog;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.svga.BetSelection;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.StringUtils;

import app.http.RequestHelper;

import lottery.LotteryDataListener;
import lottery.LotteryModel;

import mvp.PresenterBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 色碟游戏弹窗
 */

@PresenterBinding(LotteryPresenter.class)
public class SeDieGameDialogFragment extends CommonLotteryDialog<LotteryPresenter> implements View.OnClickListener , LotteryDataListener {
    /**
     * code shows the current chip value; mTvOpen also serves as the handler that refreshTask is
     * posted on and removed from.
     */
    public TextView code,mTvOpen;
    /**
     * Time in milliseconds of the last bet tap that passed every check, used to drop a second tap
     * within 1000 ms.
     */
    public long lastBetTime=0L;
    /**
     * True only when the game name is "js11" or "jx11"; passed to BetSelection when collecting
     * selected items.
     */
    public boolean isFs11;
    public ImageView ivCodeBg;
    public LiveGame mLiveGame;
    /**
     * Options returned by the server; the four rows read indexes 0 to 15, so the list must hold at
     * least 16 entries.
     */
    public List<GetLotteryPowerBean> lotteryPowerList;
    public final Runnable refreshTask = () -> requestLatestResult();  // 倒计时结束定时器
    public String name;
    public PrizeShowAdapter adapter;

    /**
     * The last list passed to showResults; the code of its first entry is compared with each new
     * response to tell whether a new draw has arrived.
     */
    public List<CpGameResultInfoVO> historyEntities;
    public int requiredRetry = 3;     // 期号未变或请求出错时剩余的重试次数

    public static final int DEFAULT_ZERO = 0;
    /**
     * Holds the values CpFactory.sortSeDie derives from the newest draw code; the adapter shows
     * this same list.
     */
    public final ArrayList<String> mList = new ArrayList<>();
    /**
     * checkViews, checkViewTexts and checkViewInitTexts grow in creation order, so index 0 to 3 is
     * the first row, 4 to 7 the second, and so on; a view's index here is the position that
     * updateBetItem receives.
     */
    public final ArrayList<View> checkViews = new ArrayList<>();
    public final ArrayList<TextView> checkViewTexts = new ArrayList<>();
    public final ArrayList<TextView> checkViewInitTexts = new ArrayList<>();

    /**
     * Packs the game and live id into a LotteryBetEntity under "lottery bet key", the key
     * onViewCreated reads back, and records the fragment in DialogRegistry.openDialogs.
     */
    public static SeDieGameDialogFragment newInstance(LiveGame game, long liveId) {
        SeDieGameDialogFragment fragment = new SeDieGameDialogFragment();
        Bundle args = new Bundle();
        LotteryBetEntity betEntity = new LotteryBetEntity();
        betEntity.setLiveId(liveId);
        betEntity.setChips(game);
        args.putParcelable("lottery bet key", betEntity);
        fragment.setArguments(args);
        DialogRegistry.openDialogs.add(fragment);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
        // The presenter configures the dialog window before it is returned.
        presenter.initDialog(dialog);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_se_die, container, false);
    }

    @Override
    public final void onDestroyView() {
        // Drops any queued refreshTask so a delayed poll does not run against a view that is gone.
        mTvOpen.removeCallbacks(refreshTask);
        isFs11 = false;
        WeakReference<Activity> activityRef = CommonApp.activityRef;
        //清空玩法文字显示
        BetSelection.Holder.INSTANCE.reset();
        // Stops message callbacks to this fragment once its views are destroyed.
        AppIMManager.ins().removeMessageReceivedListener(this);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rvOpenPrize = view.findViewById(R.id.rvOpenPrize);
        timeText = view.findViewById(R.id.tvCountDown);
        statusText = view.findViewById(R.id.tvCountDownT);
        mTvOpen = view.findViewById(R.id.tvOpen);
        ImageView ivWanfa = view.findViewById(R.id.ivWanfa);
        mTvOpen.setOnClickListener(this);
        ivWanfa.setOnClickListener(this);
        balanceText = view.findViewById(R.id.tvGoldCoin);
        refreshBalance();
        TextView tvGameTitle = view.findViewById(R.id.tvGameTitle);
        code = view.findViewById(R.id.tvCode);
        ivCodeBg = view.findViewById(R.id.ivCode_bg);
        code.setOnClickListener(this);
        ivCodeBg.setOnClickListener(this);
        ImageView ivCp = view.findViewById(R.id.ivCp);
        View betting = view.findViewById(R.id.rtvBet);
        betting.setOnClickListener(this);
        View recharge = view.findViewById(R.id.rtvRecharge);
        recharge.setOnClickListener(this);
        // Each missing piece (arguments, entity, game) closes the dialog early; everything after
        // this point assumes mLiveGame is non-null.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        LotteryBetEntity betEntity = getArguments().getParcelable("lottery bet key");

        lotteryEntity = betEntity;
        if (lotteryEntity == null) {
            dismiss();
            return;
        }
        mLiveGame = lotteryEntity.getChips();
        if (mLiveGame == null) {
            dismiss();
            return;
        }
        name = mLiveGame.getName();
        if (TextUtils.isEmpty(mLiveGame.getIcon())){
            ivCp.setImageResource(mLiveGame.resId);  //显示图标
        }else {
            ImageLoader.load(requireContext(), mLiveGame.getIcon(), ivCp);   //后台返回的图片链接
        }
        // Stores the Chinese title in a static field, so other code reading
        // MinuteTabItem.lotteryTitle sees the game opened most recently.
        MinuteTabItem.lotteryTitle = mLiveGame.getChinese();
        tvGameTitle.setText(mLiveGame.getChinese());
        isFs11 = "js11".equals(mLiveGame.getName()) || "jx11".equals(mLiveGame.getName());
        // The adapter starts empty and is filled by showResults when the first draw arrives.
        adapter = new PrizeShowAdapter(new ArrayList<>(), name);
        rvOpenPrize.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvOpenPrize.setAdapter(adapter);
        // Must run after code and ivCodeBg are bound, since it writes the current chip into them.
        refreshBetAmounts();
        HashMap<String, Object> map = RequestHelper.buildParams();
        map.put("name", name);

        // First draw request; later ones are only triggered by the countdown, the three-minute
        // event or the retry logic.
        requestLatestResult();

        // On success the four rows are filled with four options each, at offsets 0, 4, 8 and 12,
        // so the views are created in the same order as the list.
        JsonCallback<List<GetLotteryPowerBean>> callback = new JsonCallback<List<GetLotteryPowerBean>>() {
            @Override
            public void onSuccess(int code, String msg, List<GetLotteryPowerBean> data) {
                lotteryPowerList = data;
                ViewGroup linLayWan1 = view.findViewById(R.id.linLayWan1);
                ViewGroup linLayWan2 = view.findViewById(R.id.linLayWan2);
                ViewGroup linLayWan3 = view.findViewById(R.id.linLayWan3);
                ViewGroup linLayWan4 = view.findViewById(R.id.linLayWan4);
                initLotteryPower(lotteryPowerList, linLayWan1, 0, 4);
                initLotteryPower(lotteryPowerList, linLayWan2, 4, 4);
                initLotteryPower(lotteryPowerList, linLayWan3, 8, 4);
                initLotteryPower(lotteryPowerList, linLayWan4, 12, 4);
            }
        };
        String url = ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryPower";
        callback.setUrlTag("tgcp_live");
        HashMap<String, Object> parms = RequestHelper.buildParams();
        parms.put("name", "sd");
        RequestHelper.postJson("", url, parms, callback);
        // lotteryEntity was already checked above, so this reduces to isThreeMinute(), which picks
        // which shared countdown value to start from.
        final boolean isThreeMinute = lotteryEntity != null && lotteryEntity.isThreeMinute();
        // The three-minute entity uses the secondary issue's seconds from DialogRegistry.
        startCountdown(isThreeMinute ? DialogRegistry.secondaryDownTime : DialogRegistry.primaryDownTime);
    }

    /**
     * Finds the option whose id matches the removed item, unchecks it and updates its background;
     * updateBetItem then removes it from the shared selection. Only the first match is handled.
     */
    @Override
    public final void onMinuteTabSelected(MinuteTabItem item) {    //被其他取消了
        for (int i = 0; i < checkViews.size(); i++) {
            View view = checkViews.get(i);
            GetLotteryPowerBean bet = (GetLotteryPowerBean) view.getTag();
            if (item.getId().equals(String.valueOf(bet.getId()))) {
                bet.setCheck(false);
                view.setSelected(false);
                updateBetItem(i);
                break;
            }
        }
    }

    @Override
    public final void onCountdownFinished() {
        mTvOpen.postDelayed(refreshTask, 8000);//倒计时完成后8秒开始更新一次。
    }

    @Override
    public final void onThreeMinuteResult(long timeStamp) {
        if (mTvOpen != null)
            mTvOpen.postDelayed(refreshTask, 4000);
    }

    /**
     * Sends the game name to the model; the response comes back through a RefreshCallback bound to
     * the presenter.
     */
    public final void requestLatestResult() {
        long requestTime = 0;
        long now = System.currentTimeMillis();

        if (now - requestTime > 3000) {
            HashMap<String, Object> map = RequestHelper.buildParams();
            map.put("name", name);
            LotteryPresenter presenter = this.presenter;
            ((LotteryModel) presenter.model).getLatestResult(new RefreshCallback(presenter), map);
        }
    }

    /**
     * When the newest code equals the code already shown, the draw has not changed, so another
     * poll is posted 4 seconds later while budget remains. Example: after a display the budget is
     * 2, so two more unchanged responses give two more polls, then polling stops. A different
     * code, or no earlier history, is shown at once. An empty response with existing history does
     * nothing and schedules no retry.
     */
    @Override
    public final void onResultsUpdated(List<CpGameResultInfoVO> results) {
        if (historyEntities != null && historyEntities.size() > 0) {
            if (results != null && results.size() > 0) {
                String id = historyEntities.get(0).getCode();
                if (id.equals(results.get(0).getCode())) {  //id相同就每隔4秒调用一次
                    if (requiredRetry > 0) {
                        if (mTvOpen != null)
                            mTvOpen.postDelayed(refreshTask, 4000);

                        --requiredRetry;
                    }
                } else {
                    showResults(results);
                }
            }
        } else {
            showResults(results);
        }
    }

    /**
     * Failed requests retry after 2 seconds and use up the same requiredRetry budget as unchanged
     * responses.
     */
    @Override
    public final void onRequestError(int code, CharSequence msg) {
        super.onRequestError(code, msg);
        if (requiredRetry > 0) {
            if (mTvOpen != null)
                mTvOpen.postDelayed(refreshTask, 2000);

            --requiredRetry;
        }
    }

    /**
     * The budget is reset to 2 on every call, even for an empty list, which returns without
     * touching the display. Only the first entry's code is turned into display values; mList is
     * cleared first so an earlier draw's values do not stay in the list.
     */
    public final void showResults(List<CpGameResultInfoVO> results) {
        requiredRetry = 2;
        if (results == null || results.isEmpty()) return;
        historyEntities = results;
        CpGameResultInfoVO it = results.get(0);   //有数据
        if (!TextUtils.isEmpty(it.getCode())) {
            mList.clear();
            CpFactory.sortSeDie(it.getCode(), mList);
            adapter.setNewInstance(mList);
            adapter.notifyDataSetChanged(); //数据更新
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The checks run in order: betting closed, no options selected, then not enough balance.
        // Each one returns before lastBetTime changes, so a rejected tap does not start the
        // 1-second throttle.
        if (viewId == R.id.rtvBet) {//投注
            if (checkBettingClosed()) {
                return;
            }
            if (BetSelection.Holder.INSTANCE.items.size() == 0) {
                showToastTip(false, getString(R.string.bet_item_less));
                return;
            }
            if (!checkBalanceEnough()) {
                return;
            }

            // Example: an accepted tap at 5000 ms makes a tap at 5600 ms return, since 600 < 1000;
            // a tap at 6100 ms goes through.
            long time = System.currentTimeMillis();
            if (time - lastBetTime < 1_000) {   //两个投注间隔1000L
                return;
            }
            lastBetTime = time;
            // The confirm dialog gets a fresh entity for a single round with enter form 2; its
            // selected items come from the shared BetSelection.
            LotteryBetEntity entity = new LotteryBetEntity();
            entity.setEnterForm(2);
            entity.setChips(mLiveGame);
            entity.setTimes(1);
            entity.setLiveId(lotteryEntity.getLiveId());
            ConfirmBetListDialogFragment dialogFragment = ConfirmBetListDialogFragment.newInstance(entity);
            if (dialogFragment.isAdded()) return;
            dialogFragment.show(requireActivity().getSupportFragmentManager(), "ConfirmBetListDialogFragment");
            // After a bet is placed, the balance shown here is reloaded.
            dialogFragment.onBetListener = () -> refreshBalance();
        } else if (viewId == R.id.rtvRecharge) {//充值
            RechargeNewActivity.ActivityLauncher.start2(requireActivity());
        } else if (viewId == R.id.ivCode_bg || viewId == R.id.tvCode) {
            code.setClickable(false);
            ivCodeBg.setClickable(false);
            code.postDelayed(() -> {
                code.setClickable(true);
                ivCodeBg.setClickable(true);
            }, 2 * 1000);
            CodeHelpDialog dialog = CodeHelpDialog.newInstance(4);
            if (dialog.isAdded()) return;
            dialog.setDismissListener(() -> {
                code.setClickable(true);
                ivCodeBg.setClickable(true);
            });
            dialog.show(requireActivity().getSupportFragmentManager(), CodeHelpDialog.class.getSimpleName());
        }

        // The history dialog type is chosen by game name; a name not listed here opens nothing.
        if (viewId == R.id.tvOpen) {  //历史开奖
            if ("txssc".equals(mLiveGame.getName())) {
                LotteryHistoryDialog historyDialog = LotteryHistoryDialog.newInstance(mLiveGame.getName(), mLiveGame.getChinese());
                if (historyDialog.isAdded()) return;
                historyDialog.show(requireActivity().getSupportFragmentManager(), LotteryHistoryDialog.class.getSimpleName());
            } else if ("jsks".equals(mLiveGame.getName())) {
                KsHistoryDialog historyDialog = KsHistoryDialog.newInstance(mLiveGame.getName(), mLiveGame.getChinese());
                if (historyDialog.isAdded()) return;
                historyDialog.show(requireActivity().getSupportFragmentManager(), KsHistoryDialog.class.getSimpleName());
            } else if ("pk10".equals(mLiveGame.getName())) {
                SscHistoryDialog historyDialog = SscHistoryDialog.newInstance(mLiveGame.getName(), mLiveGame.getChinese());
                if (historyDialog.isAdded()) return;
                historyDialog.show(requireActivity().getSupportFragmentManager(), SscHistoryDialog.class.getSimpleName());
            } else if ("yflhc".equals(mLiveGame.getName())) {
                LotteryHistoryDialogAlt historyDialog = LotteryHistoryDialogAlt.newInstance(mLiveGame.getName(), mLiveGame.getChinese());
                if (historyDialog.isAdded()) return;
                historyDialog.show(requireActivity().getSupportFragmentManager(), LotteryHistoryDialogAlt.class.getSimpleName());
            }else if ("sd".equals(mLiveGame.getName())) {
                // This branch builds its dialog by hand, passing the game name as "lotteryName"
                // and the Chinese title as "nickName".
                String lotteryName = mLiveGame.getName();
                String chinese = mLiveGame.getChinese();
                ResultHistoryDialog historyDialog = new ResultHistoryDialog();
                Bundle bundle = new Bundle();
                bundle.putString("lotteryName", lotteryName);
                bundle.putString("nickName", chinese);
                historyDialog.setArguments(bundle);
                if (historyDialog.isAdded()) return;
                historyDialog.show(requireActivity().getSupportFragmentManager(), ResultHistoryDialog.class.getSimpleName());
            }
        }
        if (viewId == R.id.ivWanfa) {
            // With no play-method text there is nothing to show, so the tap is ignored.
            if (StringUtils.isEmpty(mLiveGame.getPlayMethod())) {
                return;
            }
            HelpDialogFragment dialog = HelpDialogFragment.newInstance(mLiveGame.getPlayMethod(), mLiveGame.getChinese());
            if (dialog.isAdded()) return;
            dialog.show(requireActivity().getSupportFragmentManager(), HelpDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Inflates nodeCount option views into parent, taking items nodeIndex to nodeIndex + nodeCount
     * - 1 from the list, and adds each view to checkViews in that order. The view's tag holds its
     * item, which onMinuteTabSelected and updateBetItem read back.
     */
    private void initLotteryPower(List<GetLotteryPowerBean> lotteryPowerList, ViewGroup parent, int nodeIndex, int nodeCount) {


        for (int index = 0; index < nodeCount; index++) {
            LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
            ConstraintLayout layout = (ConstraintLayout) layoutInflater.inflate(R.layout.item_se_die_bet, parent, false);
            checkViews.add(layout);
            parent.addView(layout);

            TextView tvWin = layout.findViewById(R.id.tvWin);
            GetLotteryPowerBean bet = lotteryPowerList.get(index + nodeIndex);
            checkViewTexts.add(tvWin);

            String initText = null;
            // Ids 1601 to 1608 show the play name before the odds; every other id shows the odds
            // first.
            if(1601==bet.getId()||1602==bet.getId()||1603==bet.getId()||1604==bet.getId()
                    ||1605==bet.getId()||1606==bet.getId()||1607==bet.getId()||1608==bet.getId()){
                initText = bet.getPlayName() + " " + bet.getLines();
            }else if(1609==bet.getId()||1610==bet.getId()||1611==bet.getId()||1612==bet.getId()){
                initText = bet.getLines() + " " + bet.getPlayName() ;
            }else if(bet.getId()<=1619 && bet.getId()>=1613){
                initText = bet.getLines() + " " + bet.getPlayName() ;
            }else {
                initText = bet.getLines() + " " + bet.getPlayName() ;
            }
            // The same TextView is added here and to checkViewTexts, so both lists hold the label
            // views.
            checkViewInitTexts.add(tvWin);
            tvWin.setText(initText);

            layout.setTag(bet);
            // A tap flips the view's selected state, copies it into the item, and passes the
            // view's index in checkViews to updateBetItem, which syncs the background and the
            // shared selection.
            layout.setOnClickListener(view -> {
                view.setSelected(!view.isSelected());
                bet.setCheck(view.isSelected());
                int position = checkViews.indexOf(view);
                updateBetItem(position);

            });

        }
    }

    /**
     * Positions 0 to 3, the first row, use the zj drawables; all later positions use pb. The
     * item's checked flag decides between the check and uncheck art, and whether the built
     * MinuteTabItem is added to or removed from the shared selection.
     */
    public final void updateBetItem(int position) {
        View view = checkViews.get(position);
        GetLotteryPowerBean bet = (GetLotteryPowerBean) view.getTag();
        if (position <= 3) {
            view.setBackgroundResource(bet.isCheck() ? R.drawable.sedie_check_zj: R.drawable.sedie_uncheck_zj);
        } else {
            view.setBackgroundResource(bet.isCheck() ? R.drawable.sedie_check_pb: R.drawable.sedie_uncheck_pb);
        }

        // The entry is built from the option's id, name, odds and types, so the shared selection
        // can be matched by id, as onMinuteTabSelected does.
        MinuteTabItem item = new MinuteTabItem();
        item.setId(String.valueOf(bet.getId()));
        item.setTitle(bet.getPlayName());
        item.setOdds(bet.getLines());
        item.setType(bet.getType());
        item.setType_text(bet.getLotteryType());    //具体玩法
        item.setType_text_show(mLiveGame.getChinese());  //中文彩种
        item.setChineseTitle(bet.getLotteryType());//中文子类名
        if (bet.isCheck()) {
            BetSelection.Holder.INSTANCE.addItem(item);
        } else {
            BetSelection.Holder.INSTANCE.removeItem(item);
        }
    }

    /**
     * The shared count selects the chip from LiveGame.chipsVOS(); its image and value are shown.
     * That value, as text, is then written into betMoney for each selected item, which is looked
     * up by id in the shared items map. The method returns at once while the fragment is not
     * added.
     */
    public final void refreshBetAmounts() {
        if (!isAdded()) return;
        ivCodeBg.setImageResource(LiveGame.chipsVOS().get(BetSelection.Holder.INSTANCE.count).resId);
        String item = String.valueOf(LiveGame.chipsVOS().get(BetSelection.Holder.INSTANCE.count).value);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCodeBg.getLayoutParams();
        code.setText(item);
        ArrayList<MinuteTabItem> items = BetSelection.Holder.INSTANCE.getItems(isFs11);
        for (int i = 0; i < items.size(); i++) {
            MinuteTabItem minuteTabItem = items.get(i);
            MinuteTabItem it = BetSelection.Holder.INSTANCE.items.containsKey(minuteTabItem.getId())
                    ? BetSelection.Holder.INSTANCE.items.get(minuteTabItem.getId())
                    : null;
            it.betMoney = item;
        }
    }

}
