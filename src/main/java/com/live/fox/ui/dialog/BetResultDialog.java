/*
 * Shows one bet record as a dialog anchored to the bottom of the screen. The caller must put a
 * BetResult in the arguments under "myTZResult". onViewCreated reads that record, looks up the
 * views and fills them: the numeric award status and pay method become string resources, and money
 * and timestamps are formatted. The draw-result row appears only when the record has a non-empty
 * result list. The copy icon and the extend row get click handlers that receive this fragment.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.data.entity.BetResult;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.MoneyFormatUtils;

import app.click.ClickDispatcher;

import java.util.List;

public class BetResultDialog extends DialogFragment {
    public BetResult betResult;
    public TextView titleView;
    public TextView nicknameView;
    public TextView expectView;
    public TextView playNumView;
    public TextView betAmountView;
    public TextView timesView;
    public TextView createTimeView;
    public TextView statusView;
    public TextView profitView;
    public TextView methodView;
    public TextView updateTimeView;

    // 公用字段
    public LinearLayout resultLayout;
    public LinearLayout extendLayout;
    public TextView numaView;
    public TextView numbView;
    public ImageView hnImage;
    public List<Integer> resultList;

    /**
     * Builds the window itself, full width with wrapped height, and closes when the user touches
     * outside it. lp is read from the window before d_2.w runs and written back after it, so this
     * width and height are applied last.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.fragment_lhc);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        d_2.w(window, Gravity.BOTTOM, 0.05f, R.color.transparent, R.style.ActionSheetDialogAnimation);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Inflates the same layout again. This returned view, not the one set in onCreateDialog, is
     * the view onViewCreated searches for widgets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lhc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws a NullPointerException when there are no arguments. A missing record fails at
        // getResultList below, so the caller must always supply one.
        betResult = (BetResult) getArguments().getSerializable("myTZResult");

        titleView = view.findViewById(R.id.tvTitle);
        nicknameView = view.findViewById(R.id.tv_nickname);
        expectView = view.findViewById(R.id.tv_qihao);
        betAmountView = view.findViewById(R.id.tv_duzhu);
        timesView = view.findViewById(R.id.tv_touzudian);
        createTimeView = view.findViewById(R.id.tv_touzusj);
        playNumView = view.findViewById(R.id.tv_touzuxq);

        extendLayout = view.findViewById(R.id.llExtend);
        numaView = view.findViewById(R.id.numa);
        numbView = view.findViewById(R.id.numb);
        resultLayout = view.findViewById(R.id.llup);
        hnImage = view.findViewById(R.id.iv_hn);
        resultList = betResult.getResultList();

        // A null or empty list hides the whole result row. Otherwise entries 0 and 1 are passed to
        // d_2.A together with numaView and numbView.
        if (resultList == null || resultList.size() == 0) {
            resultLayout.setVisibility(View.GONE);
        } else {
            d_2.A(resultList, 0, numaView);
            d_2.A(resultList, 1, numbView);
        }
        statusView = view.findViewById(R.id.tv_zhuangtai);
        profitView = view.findViewById(R.id.tv_jiangjin);
        methodView = view.findViewById(R.id.tv_method);
        updateTimeView = view.findViewById(R.id.tv_jiangliqi);

        // Both the title and the nickname row show getNickName.
        titleView.setText(betResult.getNickName());
        nicknameView.setText(betResult.getNickName());
        expectView.setText(betResult.getExpect());
        betAmountView.setText(MoneyFormatUtils.formatMoney(betResult.getBetAmount()));
        timesView.setText(String.valueOf(betResult.getTimes()));
        createTimeView.setText(com.live.fox.utils.DateUtils.formatDateTime(betResult.getCreateTime()));
        // Without a play-number request, the details row keeps the layout's own text.
        if (betResult.getPlayNumReq() != null) {
            playNumView.setText(betResult.getPlayNumReq().getNum());
        }

        // Only statuses 0 to 3 have strings. Any other value, such as 4, leaves statusView with
        // whatever text the layout gave it.
        if (betResult.getAwardStatus() == 0) {
            statusView.setText(getString(R.string.lottery_open_prize_yet));
        } else if (1 == betResult.getAwardStatus()) {
            statusView.setText(getString(R.string.lottery_open_prize_lost));
        } else if (2 == betResult.getAwardStatus()) {
            statusView.setText(getString(R.string.zyd));
        } else if (3 == betResult.getAwardStatus()) {
            statusView.setText(getString(R.string.heju));
        }
        String money = MoneyFormatUtils.formatMoney(betResult.getRealProfitAmount());
        profitView.setText(money);
        // Only 0 and 1 have their own strings. Every other value, such as 2 or -1, gets the
        // additional-bonus text.
        if (betResult.getPayMethd() == 0) {
            methodView.setText(getString(R.string.lottery_open_rewards));
        } else if (1 == betResult.getPayMethd()) {
            methodView.setText(getString(R.string.lottery_bet_automatic));
        } else {
            methodView.setText(getString(R.string.lottery_additional_bonuses));
        }
        // getUpdateTime returns a boxed value that may be null. In that case the field keeps its
        // layout text.
        if (betResult.getUpdateTime() != null) {
            updateTimeView.setText(com.live.fox.utils.DateUtils.formatDateTime(betResult.getUpdateTime().longValue()));
        }

        // The copy icon uses a ClickDispatcher with code 15, and the extend row uses
        // HnPopupClickListener. Both receive this fragment.
        view.findViewById(R.id.ivQihaoCopy).setOnClickListener(new ClickDispatcher(this, 15));
        extendLayout.setOnClickListener(new HnPopupClickListener(this));
    }

}
