/*
 * Fills a fixed detail layout from one bet record carried in the launching intent: header title,
 * nickname, issue, bet amount, times, bet time, bet detail, award status, winnings, pay method,
 * award time and the drawn numbers. Everything happens in onCreate, and nothing is loaded over the
 * network.
 */
package com.live.fox.ui.mine.activity.gamerecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

import java.util.List;

/**
 * Detail screen for one bet record of any lottery but "yn_hncp" (that one has
 * HNCPCaiDetailActivity), passed as a Serializable extra under "myTZResult".
 */
public class CaiDetailActivity extends BaseHeadActivity {

    public MyTouzuBean betRecord;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cai_detail_activity);
        // The whole record comes through the intent, and every following line reads from it.
        betRecord = (MyTouzuBean) getIntent().getSerializableExtra("myTZResult");

        StatusBarUtils.initStatusBar(this);
        StatusBarUtils2.setStatusBarMode(this, false);

        TextView tv_nickname = findViewById(R.id.tv_nickname);
        TextView tv_qihao = findViewById(R.id.tv_qihao);
        TextView tv_duzhu = findViewById(R.id.tv_duzhu);
        TextView tv_touzudian = findViewById(R.id.tv_touzudian);
        TextView tv_touzusj = findViewById(R.id.tv_touzusj);
        TextView tv_touzuxq = findViewById(R.id.tv_touzuxq);
        TextView tv_zhuangtai = findViewById(R.id.tv_zhuangtai);
        TextView tv_jiangjin = findViewById(R.id.tv_jiangjin);
        TextView tv_method = findViewById(R.id.tv_method);
        TextView tv_jiangliqi = findViewById(R.id.tv_jiangliqi);
        TextView tv_result = findViewById(R.id.tv_result);
        View resultRow = findViewById(R.id.llup);

        // The header title is the bettor's nickname, the same text as the nickname row.
        setTitleAndPadStatusBar(betRecord.getNickName(), true);

        tv_nickname.setText(betRecord.getNickName());
        tv_qihao.setText(betRecord.getExpect());
        tv_duzhu.setText(MoneyFormatUtils.formatMoney(betRecord.getBetAmount()));
        tv_touzudian.setText(String.valueOf(betRecord.getTimes()));
        tv_touzusj.setText(DateUtils.formatDateTime(betRecord.getCreateTime()));
        // Without a play-number request the bet detail row keeps its layout text.
        if (betRecord.getPlayNumReq() != null) tv_touzuxq.setText(betRecord.getPlayNumReq().getNum());

        // Award status 0 not drawn, 1 lost, 2 won, 3 draw.
        switch (betRecord.getAwardStatus()) {
            case 0:
                tv_zhuangtai.setText(getString(R.string.weikaijiang));
                break;
            case 1:
                tv_zhuangtai.setText(getString(R.string.shibai));
                break;
            case 2:
                tv_zhuangtai.setText(getString(R.string.zyd));
                break;
            case 3:
                tv_zhuangtai.setText(getString(R.string.heju));
                break;
            // Any other status leaves the status row with its layout text.
            default:
                break;
        }

        String profit = MoneyFormatUtils.formatMoney(betRecord.getRealProfitAmount());
        // An empty formatted profit is replaced by the zero string, so the winnings row shows zero
        // rather than nothing.
        tv_jiangjin.setText("".equals(profit) ? getString(R.string.number_zero) : profit);

        // Pay methods 0 and 1 have their own labels. Every other value, negative ones included,
        // gets the additional-bonus label.
        if (betRecord.getPayMethd() == 0) {
            tv_method.setText(getString(R.string.lottery_open_rewards));
        } else if (betRecord.getPayMethd() == 1) {
            tv_method.setText(getString(R.string.lottery_bet_automatic));
        } else {
            tv_method.setText(getString(R.string.lottery_additional_bonuses));
        }

        // The update time is boxed and may be null; in that case the award time row keeps its
        // layout text.
        if (betRecord.getUpdateTime() != null) {
            tv_jiangliqi.setText(DateUtils.formatDateTime(betRecord.getUpdateTime().longValue()));
        }

        // The drawn numbers, in order; the row is hidden until the issue is drawn.
        List<Integer> resultList = betRecord.getResultList();
        // A null or empty list hides the whole llup row instead of leaving an empty text.
        if (resultList == null || resultList.isEmpty()) {
            resultRow.setVisibility(View.GONE);
        } else {
            // Numbers are joined with commas and no spaces, e.g. [3, 7, 12] becomes "3,7,12".
            tv_result.setText(TextUtils.join(",", resultList));
        }
    }
}
