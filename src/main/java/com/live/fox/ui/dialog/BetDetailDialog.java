/*
 * Fills a read-only bet detail view from the BetResult in the "myTZResult" argument. Each field is
 * copied once in onViewCreated. Money goes through MoneyFormatUtils and the bet time through
 * DateUtils, and the numbered award status picks one of four string resources. The draw line is
 * hidden when there are no numbers, and the bet content keeps the layout's text when the record
 * has no play request.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.data.entity.BetResult;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.MoneyFormatUtils;

import java.util.List;

/**
 * One bet record of any lottery but "yn_hncp" (that one has BetResultDialog), passed in the
 * "myTZResult" argument: issue, draw, bet, amount, times, time, status and profit.
 */
public class BetDetailDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bet_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument must be present: requireArguments throws when there are no arguments, and a
        // missing key gives null, which fails at the first getter below.
        BetResult betResult = (BetResult) requireArguments().getSerializable("myTZResult");

        ((TextView) view.findViewById(R.id.tv_bet_detail_title)).setText(betResult.getNickName());
        ((TextView) view.findViewById(R.id.tv_bet_detail_issue))
                .setText(getString(R.string.draw_issue_number) + " " + betResult.getExpect());
        // The draw numbers, when there are any, in their order.
        List<Integer> resultList = betResult.getResultList();
        TextView resultView = view.findViewById(R.id.tv_bet_detail_result);
        // A null list and an empty list are treated alike and hide the row, so no blank line is
        // left.
        if (resultList == null || resultList.isEmpty()) {
            resultView.setVisibility(View.GONE);
        } else {
            // The numbers are joined with single spaces in list order; for example [3, 7, 1] shows
            // as "3 7 1".
            resultView.setText(TextUtils.join(" ", resultList));
        }
        // With no play request the content view is left untouched rather than cleared.
        if (betResult.getPlayNumReq() != null) {
            ((TextView) view.findViewById(R.id.tv_bet_detail_content)).setText(betResult.getPlayNumReq().getNum());
        }
        ((TextView) view.findViewById(R.id.tv_bet_detail_amount)).setText(MoneyFormatUtils.formatMoney(betResult.getBetAmount()));
        ((TextView) view.findViewById(R.id.tv_bet_detail_times)).setText(String.valueOf(betResult.getTimes()));
        ((TextView) view.findViewById(R.id.tv_bet_detail_time)).setText(DateUtils.formatDateTime(betResult.getCreateTime()));

        // Award status: 0 not drawn, 1 lost, 2 won, 3 draw; any other value leaves it empty.
        TextView statusView = view.findViewById(R.id.tv_bet_detail_status);
        // getAwardStatus is read again in each branch, so the chain assumes the record does not
        // change while the view is being filled.
        if (betResult.getAwardStatus() == 0) {
            statusView.setText(getString(R.string.lottery_open_prize_yet));
        } else if (betResult.getAwardStatus() == 1) {
            statusView.setText(getString(R.string.lottery_open_prize_lost));
        } else if (betResult.getAwardStatus() == 2) {
            statusView.setText(getString(R.string.zyd));
        } else if (betResult.getAwardStatus() == 3) {
            statusView.setText(getString(R.string.heju));
        }
        ((TextView) view.findViewById(R.id.tv_bet_detail_profit))
                .setText(MoneyFormatUtils.formatMoney(betResult.getRealProfitAmount()));
    }
}
