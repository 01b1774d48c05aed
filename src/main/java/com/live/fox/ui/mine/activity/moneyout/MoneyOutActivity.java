/*
 * Withdrawal screen: it shows the withdrawable amount and turnover fields, requests the turnover
 * statement on each resume, and opens MoneyOutToCardActivity on submit. The request's callback
 * holds this activity. Submit proceeds only once statement is non-null, passing withdrawMoney, the
 * statement's withdraw flag and its content as extras. The record link opens
 * FragmentContentActivity with fragment flag 21.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.GameStatement;
import com.live.fox.ui.login.ClickRouter;
import com.live.fox.utils.FragmentContentActivity;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

import app.config.AppConstants;
import app.config.SessionState;
import app.http.RequestHelper;
import app.moneyout.MoneyOutStatementCallback;
import app.util.ApiConfig;

import java.util.HashMap;

/**
 * 提现页面
 */
public class MoneyOutActivity extends BaseHeadActivity {
    public static final int PAGE_TYPE_DEFAULT = 0;
    /**
     * Starts at -1; submit forwards whatever value it holds at that moment as moneyCount.
     */
    public double withdrawMoney = -1;// 可提现金额
    public TextView moneyText; //可提现金额
    public TextView balanceText;
    public TextView currentStatementText;//当前流水量
    public TextView needStatementText; //所需流水量
    public LinearLayout bottomLayout;
    public TextView ruleText;
    public TextView allStatementText;
    public TextView activityCoinText;
    public TextView activityCoinRecordText;

    /**
     * Stays null until something assigns it, and submit depends on it.
     */
    public GameStatement statement; //流水实体类

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneyout_activity);
        moneyText = findViewById(R.id.tv_money);
        balanceText = findViewById(R.id.tv_money2);
        currentStatementText = findViewById(R.id.tv_currentStatement); //当前流水量
        needStatementText = findViewById(R.id.tv_needStatement); //所需流水量
        bottomLayout = findViewById(R.id.ll_bottom);
        ruleText = findViewById(R.id.tv_rule);
        allStatementText = findViewById(R.id.tv_allStatement);
        activityCoinText = findViewById(R.id.tv_activityGoinCoin);
        activityCoinRecordText = findViewById(R.id.tv_activityGoinCoinRecord);

        findViewById(R.id.tv_money_out_recodre).setOnClickListener(this);
        findViewById(R.id.withdraw_submit).setOnClickListener(this);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setDarkMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.gold_withdraw), true);
        //保留位置
        balanceText.setVisibility(View.INVISIBLE);
        currentStatementText.setVisibility(View.INVISIBLE);
        needStatementText.setVisibility(View.INVISIBLE);
        bottomLayout.setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.withdraw_proportion))
                .setText(String.format(getString(R.string.exchangeRate), SessionState.getCurrencyCode(), SessionState.getCurrencySymbol()));

        //右上角客服
        headRightIcon.setVisibility(View.VISIBLE);
        // The header's right icon is made visible, given its image and routed through ClickRouter
        // with code 8.
        headRightIcon.setImageResource(R.drawable.kefua);
        headRightIcon.setOnClickListener(new ClickRouter(this, 8));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, so returning from the withdrawal page requests fresh figures. The
        // loading dialog appears before the request is sent.
        showLoadingDialog(getString(R.string.baseLoading), false, false);
        MoneyOutStatementCallback statementCallback =
                new MoneyOutStatementCallback(this);
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/user/statement");
        HashMap<String, Object> params = RequestHelper.buildParams();
        RequestHelper.postJson("", url, params, statementCallback);
    }


    @Override
    public void onClick(View v) {
        if (ApiConfig.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_money_out_recodre) { //提现记录
            // Both navigation paths set AppConstants.fullscreen before starting the next activity.
            AppConstants.fullscreen = true;
            Intent intent = new Intent(this, FragmentContentActivity.class);
            intent.putExtra("fragment_flag", 21);
            startActivity(intent);
        } else if (id == R.id.withdraw_submit) {  //提现
            // The tap already passed the guard at the top of onClick; asking again would refuse it.
            // Submitting does nothing until a statement has been received.
            if (null != statement) {
                // Values are read at tap time and sent together with pageType 1.
                double withDrawMoney = withdrawMoney;
                boolean withdraw = statement.isWithdraw();
                String remoonyContent = statement.getContent();
                AppConstants.fullscreen = true;
                Intent intent1 = new Intent(MoneyOutActivity.this, MoneyOutToCardActivity.class);
                intent1.putExtra("pageType", 1);
                intent1.putExtra(
                        "moneyCount",
                        withDrawMoney
                );
                intent1.putExtra("withdraw", withdraw); // 是否允许提现
                intent1.putExtra("content", remoonyContent); // 提示语
                startActivity(intent1);
            }
        }
    }

}
