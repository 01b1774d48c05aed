/*
 * Shows the agent promotion page: it fills two banner texts with the app name and handles two
 * taps. The apply button asks the server for the user's proxy status and hands the reply to
 * ProxyStatusCallback, which picks the next screen. The consult row opens ServicesActivity. Views
 * are bound and listeners attached in initView, so clicks arrive only after it has run.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseFragment3;
import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.mine.activity.kefu.ServicesActivity;

import java.util.HashMap;

import app.http.RequestHelper;
import app.util.ApiConfig;

//代理界面
public class AgentFragment extends BaseFragment3 implements View.OnClickListener {
    public static final int STATUS_UNAPPLIED = 0;
    public RelativeLayout consultLayout;//直接咨询的布局
    public Button applyButton; //申请按钮

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_frag1;
    }

    @Override
    public final void initView(View view) {
        consultLayout = view.findViewById(R.id.rl_frag1_zixun);
        applyButton = view.findViewById(R.id.bt_frag1_shenqing);
        TextView agentAdTopText = view.findViewById(R.id.agent_top_text);
        // Every case-sensitive IDOL is removed from app_name before it fills the format's
        // placeholder; the bottom text uses the same trimmed name.
        agentAdTopText.setText(String.format(getString(R.string.agent_ad_top), getString(R.string.app_name).replace("IDOL", "")));
        TextView agentAdBottomText = view.findViewById(R.id.agent_bottom_above_text);
        agentAdBottomText.setText(String.format(getString(R.string.agent_ad_bottom_above), getString(R.string.app_name).replace("IDOL", "")));
        //监听
        consultLayout.setOnClickListener(this);//直接咨询
        applyButton.setOnClickListener(this);//申请按钮
    }//initView

    @Override
    public final void initData() {
    }//initData

    //点击事件
    @Override
    public void onClick(View v) {
        // Taps that ApiConfig.isFastClick reports are dropped before either branch runs.
        if (ApiConfig.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_frag1_shenqing://申请
                // The uid comes from the current user and is sent as a string parameter, so a
                // logged-in user is needed here.
                String uid = String.valueOf(UserManager.getInstance().getUser().getUid());
                JsonCallback<Integer> jsonCallback = new ProxyStatusCallback(this);
                String url = ApiConfig.getBaseUrl() + "/proxy-client/proxy/queryProxyStatusForWeb";
                // The ProxyStatusFor tag is set on the callback before it is handed to the post.
                jsonCallback.setUrlTag("ProxyStatusFor");
                HashMap<String, Object> buildParams = RequestHelper.buildParams();
                buildParams.put("uid", uid);
                RequestHelper.post("", url, buildParams, jsonCallback);
                break;
            case R.id.rl_frag1_zixun://直接咨询
                ServicesActivity.start(getActivity());
                break;
        }
    }//onClick
}
