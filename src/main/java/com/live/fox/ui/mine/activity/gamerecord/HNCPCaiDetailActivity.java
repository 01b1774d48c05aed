/*
 * Shows the detail page for one bet record, passed in the launching intent as the serializable
 * extra myTZResult. onCreate reads the record, sets up the status bar and title, and fills the
 * text views in order. These cover nickname, period, bet amount, times, creation time, bet
 * content, award status, payout, pay method and update time. Result list entries 0 and 1 go to
 * d_2.A with the NumA and NumB views, or the llup row is hidden. The extend layout gets a
 * ClickRouter listener.
 */
package com.live.fox.ui.mine.activity.gamerecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.ui.login.ClickRouter;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

import java.util.List;

public class HNCPCaiDetailActivity extends BaseHeadActivity {

    /**
     * This is the value 0 that the first award status and pay method branches compare against.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public MyTouzuBean betRecord;

    public LinearLayout extendLayout;
    public ImageView hnImage;
    public List<Integer> resultList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hncpcai_detail_activity);
        // Every later step reads betRecord, so whatever starts this activity must supply this
        // extra.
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
        TextView NumA = findViewById(R.id.numa);
        TextView NumB = findViewById(R.id.numb);
        hnImage = findViewById(R.id.iv_hn);
        LinearLayout llup = findViewById(R.id.llup);
        extendLayout = findViewById(R.id.llExtend);

        // The page title is the bettor's nickname, the same text shown in tv_nickname.
        setTitleAndPadStatusBar(betRecord.getNickName(), true);

        tv_nickname.setText(betRecord.getNickName());
        tv_qihao.setText(betRecord.getExpect());
        tv_duzhu.setText(MoneyFormatUtils.formatMoney(betRecord.getBetAmount()));
        tv_touzudian.setText(String.valueOf(betRecord.getTimes()));
        tv_touzusj.setText(DateUtils.formatDateTime(betRecord.getCreateTime()));
        // Bet content is set only when getPlayNumReq is non-null. Otherwise the view keeps its
        // layout text.
        if (betRecord.getPlayNumReq() != null) tv_touzuxq.setText(betRecord.getPlayNumReq().getNum());

        // 设置状态
        if (betRecord.getAwardStatus() == ZERO) {
            // Award status values 0 to 3 each map to a string. Any other value leaves tv_zhuangtai
            // as laid out.
            tv_zhuangtai.setText(getString(R.string.weikaijiang));
        } else if (1 == betRecord.getAwardStatus()) {
            tv_zhuangtai.setText(getString(R.string.shibai));
        } else if (2 == betRecord.getAwardStatus()) {
            tv_zhuangtai.setText(getString(R.string.zyd));
        } else if (3 == betRecord.getAwardStatus()) {
            tv_zhuangtai.setText(getString(R.string.heju));
        }

        String str = MoneyFormatUtils.formatMoney(betRecord.getRealProfitAmount());

        // If formatMoney returns an empty string, the number_zero resource is shown so the payout
        // field is never blank.
        if ("".equals(str)) tv_jiangjin.setText(getString(R.string.number_zero));
        else tv_jiangjin.setText(str);

        // Pay methods 0 and 1 have their own strings. Every other value, including negatives,
        // falls to lottery_additional_bonuses.
        if (betRecord.getPayMethd() == ZERO) {
            tv_method.setText(getString(R.string.lottery_open_rewards));
        } else if (1 == betRecord.getPayMethd()) {
            tv_method.setText(getString(R.string.lottery_bet_automatic));
        } else {
            tv_method.setText(getString(R.string.lottery_additional_bonuses));
        }

        // The update time is boxed and may be null. In that case tv_jiangliqi keeps its layout
        // text.
        if (betRecord.getUpdateTime() != null) {
            tv_jiangliqi.setText(DateUtils.formatDateTime(betRecord.getUpdateTime().longValue()));
        }

        resultList = betRecord.getResultList();
        // A null or empty result list hides the whole llup row. Otherwise indexes 0 and 1 are
        // passed to d_2.A with NumA and NumB.
        if (resultList == null || 0 == resultList.size()) {
            llup.setVisibility(View.GONE);
        } else {
            android.support.v4.media.d_2.A(resultList, 0, NumA);
            android.support.v4.media.d_2.A(resultList, 1, NumB);
        }

        // The listener is built with this activity and the value 6.
        extendLayout.setOnClickListener(new ClickRouter(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


}
