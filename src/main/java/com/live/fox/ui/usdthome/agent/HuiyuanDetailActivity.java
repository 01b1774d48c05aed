/*
 * Detail screen for one downline member. It takes the member ID from the "belowUid" extra, posts
 * it with the logged-in user's uid to the user-info endpoint, and hands the reply to
 * HuiyuanDetailCallback. Four rows open HyCkRecordActivity: the two recharge rows pass type 1, and
 * the two withdraw rows pass type 2.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.http.RequestHelper;

import com.live.fox.R;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;

import java.util.HashMap;

public class HuiyuanDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    public TextView idText;
    public TextView nicknameText;
    public TextView stageText;
    public TextView rechargeCountText;
    public TextView rechargeTotalText;
    public TextView withdrawCountText;
    public TextView withdrawTotalText;
    public TextView registTimeText;
    public TextView lastTimeText;
    public TextView sourceText;

    public RelativeLayout rechargeCountLayout;
    public RelativeLayout rechargeAmountLayout;
    public RelativeLayout withdrawCountLayout;
    public RelativeLayout withdrawAmountLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan_detail);
        initViews();
        titleView.setText(getResources().getString(R.string.huiyuanxinxiii));

        idText = findViewById(R.id.tv_hydetail_id);
        nicknameText = findViewById(R.id.tv_hydetali_nickname);
        stageText = findViewById(R.id.tv_hydetail_stage);
        rechargeCountText = findViewById(R.id.tv_hydetail_ckbishu);
        rechargeTotalText = findViewById(R.id.tv_hydetail_zongjine);
        withdrawCountText = findViewById(R.id.tv_hydetail_qkbishu);
        withdrawTotalText = findViewById(R.id.tv_hydetail_qkzongmoney);
        registTimeText = findViewById(R.id.tv_hydetail_registtime);
        lastTimeText = findViewById(R.id.tv_hydetail_lasttime);
        sourceText = findViewById(R.id.tv_hydetail_registlaiyuan);

        rechargeCountLayout = findViewById(R.id.rl_hydetail_ckbs);
        rechargeAmountLayout = findViewById(R.id.rl_hydetail_ckjine);
        withdrawCountLayout = findViewById(R.id.rl_hydetail_qkbs);
        withdrawAmountLayout = findViewById(R.id.rl_hydetail_qkjine);

        rechargeCountLayout.setOnClickListener(this);
        rechargeAmountLayout.setOnClickListener(this);
        withdrawCountLayout.setOnClickListener(this);
        withdrawAmountLayout.setOnClickListener(this);

        // A loading dialog is shown before the request; this method does not dismiss it.
        showLoadingDialog();

        String uid = "" + UserManager.getInstance().getUser().getUid();
        // The intent must carry "belowUid"; it is sent unchanged as the member to look up.
        String belowUid = getIntent().getStringExtra("belowUid");

        HuiyuanDetailCallback callback = new HuiyuanDetailCallback(this);

        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/proxy-client/proxyUser/queryUserInfo");
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("uid", uid);
        params.put("belowUid", belowUid);

        RequestHelper.postJson("", url, params, callback);

    }

    @Override
    public void onClick(View v) {
        // The count and amount rows of each pair open the same record screen with the same type,
        // so the list shown does not depend on which row of the pair was tapped.
        switch (v.getId()) {
            case R.id.rl_hydetail_ckbs:
                Intent intentc = new Intent(HuiyuanDetailActivity.this,HyCkRecordActivity.class);
                // The member ID is read from the displayed idText, not from the "belowUid" extra.
                // It is whatever idText shows at the moment of the tap, which depends on what the
                // reply handler has written there. HyCkRecordActivity sends this "uid" extra as
                // belowUid.
                intentc.putExtra("uid",idText.getText().toString());
                intentc.putExtra("type",1);
                startActivity(intentc);
                break;
            case R.id.rl_hydetail_ckjine:
                Intent intentc1 = new Intent(HuiyuanDetailActivity.this,HyCkRecordActivity.class);
                intentc1.putExtra("type",1);
                intentc1.putExtra("uid",idText.getText().toString());
                startActivity(intentc1);
                break;
            case R.id.rl_hydetail_qkbs:
                Intent intentq = new Intent(HuiyuanDetailActivity.this,HyCkRecordActivity.class);
                intentq.putExtra("type",2);
                intentq.putExtra("uid",idText.getText().toString());
                startActivity(intentq);
                break;
            case R.id.rl_hydetail_qkjine:
                Intent intentq1 = new Intent(HuiyuanDetailActivity.this,HyCkRecordActivity.class);
                intentq1.putExtra("type",2);
                intentq1.putExtra("uid",idText.getText().toString());
                startActivity(intentq1);
                break;

        }
    }
}
