/*
 * Shows the commission rules screen: it binds the description views and a list of tiers backed by
 * YiRuleAdapter, then requests the commission config. The response goes to AgentRuleCallback,
 * which is handed this activity. The views and the adapter are public fields assigned before the
 * request is sent, so they are already set whenever the response is handled.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import app.http.RequestHelper;

//佣金规则
public class YjRuleActivity extends BaseTitleActivity{
    public TextView tv_dlrule_hynum;
    public TextView tv_dlrule_des1;
    public TextView tv_dlrule_desxia;
    public TextView tv_dlrule_desxia2;
    public TextView tv_dlrule_desxia3;

    public RecyclerView rcl_dlrule;
    public YiRuleAdapter ruleAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yj_rule);
        initViews();
        titleView.setText(getResources().getString(R.string.yjgz));

        tv_dlrule_hynum=findViewById(R.id.tv_dlrule_hynum);
        tv_dlrule_des1=findViewById(R.id.tv_dlrule_des1);
        tv_dlrule_desxia=findViewById(R.id.tv_dlrule_desxia);
        tv_dlrule_desxia2=findViewById(R.id.tv_dlrule_desxia2);
        tv_dlrule_desxia3=findViewById(R.id.tv_dlrule_desxia3);

        rcl_dlrule=findViewById(R.id.rcl_dlrule);
        rcl_dlrule .setLayoutManager(new LinearLayoutManager(this));
        ruleAdapter = new YiRuleAdapter();
        rcl_dlrule.setAdapter(ruleAdapter);

        // No uid or other field is added; the request carries only the base params.
        AgentRuleCallback usdtAgentRuleBeanJsonCallback = new AgentRuleCallback(this);

        RequestHelper.postJson(
                "",
                android.support.v4.media.d_2.n( new StringBuilder(), "/proxy-client/proxy/queryProxyCommissionConfig"),
                RequestHelper.buildParams(),
                usdtAgentRuleBeanJsonCallback
        );
    }
}
