/*
 * Shows the signed-in agent's dashboard and routes taps from it. onCreate inflates the layout,
 * keeps the eight figure views in fields and makes the activity the click listener of ten
 * controls. Every onResume sends the info query again, so the figures refresh each time the screen
 * comes back to the front. onClick either toggles the total between the stored string and a mask,
 * hands agentCommission to the withdrawal or exchange screen, or opens one of seven report and
 * tool screens.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;

import java.util.HashMap;

import app.http.RequestHelper;
import live.kotlin.code.ui.wallet.AgentWithdrawalNewActivity;

/**
 * Dashboard of a user who is already an agent: total commission (shown or masked), this month's
 * figures, and the way to the agent's reports, members, rules, promotion link and withdrawal.
 */
public class UserAgentActivity extends BaseTitleActivity implements View.OnClickListener {
    public static final int defaultCode = 0;

    /** The formatted total commission, kept while the amount is masked. */
    public String agentCommission = "";
    /** True while the total commission is shown; false shows "****". */
    public boolean moneyHidden = true;
    public long proxyId;

    public TextView moneyText;
    public TextView currentCommissionText;
    public TextView monthRateText;
    public TextView memberCountText;
    public TextView commissionRateText;
    public TextView newMemberText;
    public TextView teamCountText;
    public TextView subordinateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agent);
        initViews();
        titleView.setText(getString(R.string.agent_center));
        moneyText = findViewById(R.id.tv_agent_money);
        currentCommissionText = findViewById(R.id.tv_agent_month_commission);
        monthRateText = findViewById(R.id.tv_agent_month_profit);
        memberCountText = findViewById(R.id.tv_agent_active_num);
        commissionRateText = findViewById(R.id.tv_agent_commission_percent);
        newMemberText = findViewById(R.id.tv_agent_new_member);
        teamCountText = findViewById(R.id.tv_agent_first_recharge);
        subordinateText = findViewById(R.id.tv_agent_below_total);

        // Each id listed here must also be matched in onClick; an id that is only listed here gets
        // a tap that does nothing, because target stays null for it.
        int[] ids = {R.id.iv_agent_eye, R.id.tv_agent_withdraw, R.id.tv_agent_exchange, R.id.rl_agent_yjbb, R.id.rl_agent_xjdl,
                R.id.rl_agent_xjdlbb, R.id.rl_agent_myhy, R.id.rl_agent_hybb, R.id.rl_agent_yjgz, R.id.rl_agent_tgtool};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs here rather than in onCreate, so the figures are fetched again whenever
        // the user returns, for example from a withdrawal.
        loadAgentInfo();
    }

    /** The agent's figures for this month; AgentInfoCallback fills the dashboard. */
    public final void loadAgentInfo() {
        // When logged out, no request is sent and the views keep whatever they showed before.
        if (!UserManager.isLogin()) {
            return;
        }
        HashMap<String, Object> params = RequestHelper.buildParams();
        // The uid goes out as a string, so uid 1024 is sent as "1024".
        params.put("uid", String.valueOf(UserManager.getUser().getUid()));
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(),
                "/proxy-client/proxy/queryProxyInfo"), params, new AgentInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_agent_eye) {
            // The flag is flipped before the text is chosen. When moneyHidden is true, the stored
            // agentCommission is shown; when it is false, "****" is shown. agentCommission itself
            // is not changed here, so the next tap restores the same string.
            moneyHidden = !moneyHidden;
            moneyText.setText(moneyHidden ? agentCommission : "****");
            return;
        }
        if (id == R.id.tv_agent_withdraw || id == R.id.tv_agent_exchange) {
            // Both screens show, and keep the amount within, the commission on the dashboard.
            Intent intent = new Intent(this, id == R.id.tv_agent_withdraw
                    ? AgentWithdrawalNewActivity.class : ProxyExchangeActivity.class);
            // This is the same string the dashboard holds, so before the query has answered it is
            // still the empty initial value.
            intent.putExtra("agent Commission", agentCommission);
            startActivity(intent);
            return;
        }
        // target is only set for the seven report and tool rows, so an id that is not listed
        // starts nothing.
        Class<?> target = null;
        if (id == R.id.rl_agent_yjbb) {
            target = YongjinBbActivity.class;
        } else if (id == R.id.rl_agent_xjdl) {
            target = XiajiDailiActivity.class;
        } else if (id == R.id.rl_agent_xjdlbb) {
            target = XiajiDailiBaobActivity.class;
        } else if (id == R.id.rl_agent_myhy) {
            target = MyHuiyuanActivity.class;
        } else if (id == R.id.rl_agent_hybb) {
            target = HuiyuanBaobiaoActivity.class;
        } else if (id == R.id.rl_agent_yjgz) {
            target = YjRuleActivity.class;
        } else if (id == R.id.rl_agent_tgtool) {
            target = TuiGuangToolActivity.class;
        }
        if (target != null) {
            startActivity(new Intent(this, target));
        }
    }
}
