/*
 * Shows a streamer's income. It displays total anchor coins, a balance in local currency, the
 * exchange-rate text and the minimum withdrawal. Two tabs in a ViewPager hold a gold-swap record
 * fragment and a PlayerState fragment. Buttons open the exchange and withdraw screens, and the two
 * rule buttons fetch rule text from the server into a RuleDialog. The income figures are rebuilt
 * from UserManager's user on every onResume.
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.RuleBean;
import com.live.fox.data.entity.User;
import com.live.fox.ui.dialog.RuleDialog;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;
import com.live.fox.ui.view.refresh.ClassicsHeaderToGrayColor;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.config.AppConstants;
import app.config.SessionState;
import app.http.RequestHelper;
import app.moneyout.GoldSwapRecordFragment;
import app.moneyout.PlayerState;
import app.util.ApiConfig;
import com.live.fox.manager.UserManager;
import pager.TabFragmentAdapter;

public class LiveProfitActivity extends BaseHeadActivity {

    /**
     * Slot 0 holds the gold-swap record fragment and slot 1 the PlayerState fragment. The order
     * must match tabTitles, which is indexed in step with it.
     */
    public final BaseFragment2[] fragments = new BaseFragment2[ 2 ];
    public TabFragmentAdapter<BaseFragment2> pagerAdapter;
    public TextView allIncomeView;
    public TextView balanceView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_income);

        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.liveProfit), true);

        allIncomeView = findViewById(R.id.live_income_all);
        balanceView = findViewById(R.id.live_income_balance);
        TabLayout tabLayout = findViewById(R.id.live_income_tab_layout);
        ViewPager viewPager = findViewById(R.id.live_income_view_pager);

        findViewById(R.id.withdraw_gold_rule).setOnClickListener(this);

        findViewById(R.id.live_income_gold_swap).setOnClickListener(this);
        findViewById(R.id.live_income_gold_withdraw).setOnClickListener(this);
        findViewById(R.id.live_income_swap_rule).setOnClickListener(this);

        GoldSwapRecordFragment goldSwapRecordFragment = new GoldSwapRecordFragment();
        Bundle args = new Bundle();
        // The record fragment is created with pageType 2.
        args.putInt("pageType", 2);
        goldSwapRecordFragment.setArguments(args);
        fragments[ 0 ] = goldSwapRecordFragment;

        PlayerState withdrawFragment = new PlayerState();
        withdrawFragment.setArguments(new Bundle());
        fragments[ 1 ] = withdrawFragment;

        pagerAdapter = new TabFragmentAdapter<>(getSupportFragmentManager());

        // The loop runs over fragments.length, so this array needs at least two titles, in the
        // same order as the fragments.
        String[] tabTitles = new String[]{getString(R.string.gold_swap), getString(R.string.xianjintixiazn)};
        for (int i = 0; i < fragments.length; i++) {
            pagerAdapter.addFragment(fragments[ i ], tabTitles[ i ]);
        }
        viewPager.setAdapter(pagerAdapter);

        // Called after the adapter is set, so the tabs are built from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeaderToGrayColor(this));
        // Pull-to-refresh is handled by LiveProfitRefreshListener, which holds this activity.
        smartRefreshLayout.setOnRefreshListener(new LiveProfitRefreshListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputed on each resume, so the figures are rebuilt from the current user whenever the
        // screen comes back to the foreground.
        updateIncomeInfo();
    }

    /**
     * Does nothing when UserManager has no user.
     */
    public final void updateIncomeInfo() {
        User user = UserManager.getUser();
        if (user != null) {
            TextView lowestMoneyView = findViewById(R.id.live_income_lowest_money);
            TextView swapProportionView = findViewById(R.id.live_income_swap_proportion);
            swapProportionView.setText(String.format(getString(R.string.liveProfitExchangeRate), SessionState.getCurrencyCode(), SessionState.getCurrencySymbol()));
            // The minimum comes from session user info when it is present and non-empty. It is
            // parsed as a double and formatted, and the literal "200,000" is used otherwise. A
            // non-numeric value makes parseDouble throw.
            lowestMoneyView.setText(String.format(getString(R.string.minimumCashAmount), SessionState.userInfo != null && !TextUtils.isEmpty(SessionState.userInfo.getMinWithdraw()) ? MoneyFormatUtils.format(Double.parseDouble(SessionState.userInfo.getMinWithdraw())) : "200,000", SessionState.getCurrencySymbol()));
            allIncomeView.setText(MoneyFormatUtils.format(user.getAnchorCoin()));
            // The balance is anchor coins times the currency code parsed as an integer. For
            // example, 500 coins with code "100" gives 50000. A code that is not an integer makes
            // parseInt throw NumberFormatException.
            double money = user.getAnchorCoin() * Integer.parseInt(SessionState.getCurrencyCode());
            String text = String.format(getString(R.string.currentBalance), MoneyFormatUtils.format(money), SessionState.getCurrencySymbol());
            balanceView.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // A second click that arrives too soon after the previous one is ignored.
        if (ApiConfig.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.live_income_gold_swap:
                // The fullscreen flag is set before launching. The exchange screen gets pageType 4
                // and the withdraw screen gets pageType 2.
                AppConstants.fullscreen = true;
                Intent intent = new Intent(this, ExChangeMoneyActivity.class);
                intent.putExtra("pageType",4);
                startActivity(intent);
                break;
            case R.id.live_income_gold_withdraw:
               AppConstants.fullscreen = true;
                Intent intent2 = new Intent(this, MoneyOutToCardActivity.class);
                intent2.putExtra("pageType",2);
                startActivity(intent2);
                break;
            case R.id.live_income_swap_rule:
                // The swap-rule button asks for type 2 and the withdraw-rule button for type 1.
                loadRule(2);
                break;
            case R.id.withdraw_gold_rule:
                loadRule(1);
                break;
            default:
                break;
        }
    }

    // type 1 loads the withdraw rule, any other type the gold exchange rule
    public final void loadRule(int type) {
        // The loading dialog shown here is dismissed first thing in onSuccess, whatever the
        // response code.
        showLoadingDialog();
        JsonCallback<RuleBean> loadRuleCallback = new JsonCallback<RuleBean>() {
            @Override
            public void onSuccess(int code, String msg, RuleBean data) {
                RuleBean ruleBeans = data;
                LiveProfitActivity.this.dismissLoadingDialog();
                // Code 0 with data shows the rule dialog, and code 0 with null data shows an
                // empty-data toast. Any other code shows the server's message.
                if (code == 0) {
                    if (ruleBeans != null) {
                        String title;
                        if (type == 1) {
                            title = getString(R.string.withdraw_rule);
                        } else {
                            title = getString(R.string.gold_exchange_in_rules);
                        }
                        RuleDialog ruleDialog = new RuleDialog();
                        Bundle args = new Bundle();
                        args.putString("title", title);
                        args.putString("content", ruleBeans.getContent());
                        ruleDialog.setArguments(args);
                        ruleDialog.show(getSupportFragmentManager(), "");
                    } else {
                        ToastUtils.show(getString(R.string.empty_data));
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }
        };
        // type goes in the query string, while the JSON body carries only the common parameters
        // from buildParams.
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/config-client/config-client/base/withdrawRule?type=" + type, RequestHelper.buildParams(), loadRuleCallback);
    }

}
