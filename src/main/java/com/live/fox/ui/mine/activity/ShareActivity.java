/*
 * Shows the user's promotion earnings and invite records, and routes to the exchange, withdrawal,
 * withdrawal-record and share screens. onCreate builds the views and an empty record adapter and
 * shows a loading indicator. onResume then requests the promotion summary and the first page of
 * the share log, handing the results to ShareInfoCallback and ShareListCallback, which are given
 * this activity. The summary held in shareEntity gates the exchange and withdrawal buttons and
 * fills the tip popup; until it is set, those buttons only show a toast. The tip popup is kept in
 * popupWindow so that onStop can dismiss it.
 */
package com.live.fox.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.ShareEntity;
import com.live.fox.ui.dialog.ShareDialog;
import com.live.fox.ui.login.ClickRouter;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutRecordActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.ApiConfig;
import app.config.AppConstants;
import app.config.SessionState;
import com.live.fox.utils.DensityUtils;
import app.http.RequestHelper;

public class ShareActivity extends BaseHeadActivity {

    public final ArrayList inviteRecords = new ArrayList<>();
    public ShareUserAdapter inviteRecordAdapter;//邀请记录
    /**
     * Promotion summary. It is null until set from outside this class, and each read in this class
     * checks for null first.
     */
    public ShareEntity shareEntity;
    /**
     * Created on the first share tap and reused for later taps.
     */
    public ShareDialog shareDialog;
    public static final int DEFAULT_PAGE_TYPE = 0;


    public TextView
            tvProfit,
            tvShareCount,
            tvTip,
            tvShareRule;
    public RecyclerView inviteRecordRecycler;
    /**
     * Holds the most recent tip popup; each tip tap replaces it with a newly built one.
     */
    public PopupWindow popupWindow ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        StatusBarUtils.setTransparent(ShareActivity.this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.share),true);
        initView();
        showLoading(getString(R.string.baseLoading), false, false);
        initData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both requests run on every resume, not only on create, so the figures are requested
        // again whenever the user comes back from another screen.
        ShareInfoCallback indexCallback = new ShareInfoCallback(this);
        RequestHelper.request("", android.support.v4.media.d_2.n(new StringBuilder(), "/promotion-client/user/index"),
                RequestHelper.getCommonParams(), indexCallback);
        ShareListCallback logCallback = new ShareListCallback(this);
        String logUrl = android.support.v4.media.d_2.n(new StringBuilder(), "/promotion-client/user/share/log");
        HashMap<String, Object> params = RequestHelper.getCommonParams();
        // The share log is always requested from page 0 here.
        params.put("page", 0);
        RequestHelper.request("", logUrl, params, logCallback);
    }

    private void initView() {
        this.tvProfit = findViewById(R.id.tv_profit);
        this.tvShareCount = findViewById(R.id.tv_sharecount);
        this.inviteRecordRecycler = findViewById(R.id.invite_record_recycler);
        this.tvTip = findViewById(R.id.tv_tip);
        this.tvShareRule = findViewById(R.id.tv_sharerule);

        findViewById(R.id.btn_changejb).setOnClickListener(this);
        findViewById(R.id.btn_moneyout).setOnClickListener(this);
        findViewById(R.id.tv_money_out_recodre).setOnClickListener(this);
        findViewById(R.id.tv_tip).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        // The header share icon is routed through ClickRouter with code 4 instead of this
        // activity's onClick.
        this.headRightIcon.setVisibility(View.VISIBLE);
        this.headRightIcon.setImageResource(R.drawable.head_share_ic);
        this.headRightIcon.setOnClickListener(new ClickRouter(this, 4));
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.inviteRecordRecycler.setLayoutManager(layoutManager);
        this.inviteRecordAdapter = new ShareUserAdapter(new ArrayList<>());
        this.inviteRecordRecycler.setAdapter(inviteRecordAdapter);
    }


    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onClick(View v) {
        // When isFastClick returns true, the tap is ignored before any branch runs.
        if (ApiConfig.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_changejb: //兑换金币
                // Exchange requires a loaded summary and a balance at least equal to the top-up
                // minimum. For example, a balance of 50 against a minimum of 100 shows the
                // low-coin toast instead of opening the screen.
                if (shareEntity != null && shareEntity.getBalance() >= shareEntity.getPromotionTopupMin()) {
                    double balance = shareEntity.getBalance();
                    AppConstants.fullscreen = true;
                    Intent intent = new Intent(this, ExChangeMoneyActivity.class);
                    // The next screen receives pageType 3 and the balance as a double.
                    intent.putExtra("pageType", 3);
                    intent.putExtra("moneyCount", balance);//double
                    startActivity(intent);
                } else ToastUtils.show(getString(R.string.lessGoldCoin));
                break;
            case R.id.btn_moneyout: //邀请提现
                // Withdrawal uses the same check against the withdrawal minimum and shows the same
                // toast when the check fails.
                if (shareEntity != null && shareEntity.getBalance() >= shareEntity.getPromotionWithdrawMin()) {
                    double balance = shareEntity.getBalance();
                    AppConstants.fullscreen = true;
                    Intent intent = new Intent(this, MoneyOutToCardActivity.class);
                    intent.putExtra("pageType", 3);
                    intent.putExtra("moneyCount", balance);
                    startActivity(intent);
                } else ToastUtils.show(getString(R.string.lessGoldCoin));
                break;
            case R.id.tv_tip:
                showTip();
                break;
            case R.id.btn_share:
                // Created lazily and then kept, so repeated taps reuse a single dialog.
                if (shareDialog == null) shareDialog = new ShareDialog(this);
                shareDialog.show();
                break;
            case R.id.tv_money_out_recodre:
                AppConstants.fullscreen = true;
                startActivity(new Intent(this, MoneyOutRecordActivity.class));
                break;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Dismisses the tip popup so it does not stay attached after the screen is left.
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }

    private void showTip(){
        String shareRebateStr;

        // Inflated without a parent, so its size has to be measured by hand below before the popup
        // can be placed.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sharetip, null);

        TextView tv_yuan = view.findViewById(R.id.tv_yuan);
        TextView tv_moneysymbol = view.findViewById(R.id.currency_symbol);
        tv_yuan.setText(SessionState.getCurrencySymbol());
        tv_moneysymbol.setText(SessionState.getCurrencySymbol());

        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //测量View的宽高
        int viewWidth = 0;
        int viewHeight = 0;
        // A measure spec of 0 means unspecified, so the view reports its natural content size.
        view.measure(viewWidth, viewHeight);
        viewWidth = view.getMeasuredWidth();
        viewHeight = view.getMeasuredHeight();

        //获得位置
        int[] location = new int[2];
        tvTip.getLocationOnScreen(location);
        // Centres the popup horizontally over tvTip and puts its bottom edge at tvTip's top. For
        // example, a tip at x=100 and 40 wide with a popup 200 wide gives 100+20-100 = 20, and
        // then 43dp is added to shift it right.
        int x = location[0] + tvTip.getWidth() / 2 - viewWidth / 2;
        int y = location[1] - viewHeight;

        x=x + DensityUtils.dp2px(this, 43.0F);
        popupWindow.showAtLocation(tvTip, Gravity.NO_GRAVITY, x, y);
        // Changing outside-touch handling while the popup is already showing only takes effect
        // through the update call that follows.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // Without a summary, the amount fields keep the values from the layout.
        if(shareEntity!=null){

            TextView tv_money1 = view.findViewById(R.id.tv_money1);
            TextView tv_money2 = view.findViewById(R.id.tv_money2);
            // Both rebates are multiplied by 1000 before formatting, so 0.05 becomes 50. The
            // invest rebate uses formatAmount and the bind rebate uses formatAmountInt.
            shareRebateStr = MoneyFormatUtils.formatAmount(shareEntity.getInvestRebate()*1000.0);
            String shareRebate2 = MoneyFormatUtils.formatAmountInt(shareEntity.getBindRebate()*1000);
            tv_money1.setText(shareRebateStr);
            tv_money2.setText(shareRebate2);

            // If either string is longer than 10 characters, both fields drop to 16sp together so
            // they stay the same size.
            if (shareRebateStr.length() > 10 || shareRebate2.length() > 10) {
                tv_money1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_money2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
    }
}
