/*
 * Payment QR screen styled for one of two providers by the isAliPay flag. It reads the QR URL and
 * amount from the intent, colors the toolbar and root, and fills in the tip and amount text. It
 * then shows a loading dialog, starts a QrLoadTask aimed at the QR ImageView, and wires the save
 * button.
 */
package com.live.fox.ui.h5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

import app.ui.actions.QrLoadTask;
import app.ui.actions.SaveImageClickListener;
import app.util.ApiConfig;

public class WxPayActivity extends BaseHeadActivity {

    public static final int DEFAULT_CODE = 0;
    public boolean isAliPay;
    public String qrcodeUrl;
    public long money;
    public Bitmap qrBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay);
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to true, so an intent without this extra gets the blue Alipay title, tip
            // and colors.
            isAliPay = intent.getBooleanExtra("isAliPay", true);
            qrcodeUrl = intent.getStringExtra("qrcodeUrl");
            // Defaults to 0 and is later shown by String.valueOf with no formatting, so 1500
            // displays as "1500".
            money = intent.getLongExtra("money", 0);
        }
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setStatusBarDark(this,false);
        setTitleAndPadStatusBar(getString(isAliPay ? R.string.alipay : R.string.wechartPay), true);
        int bgColor = isAliPay ? R.color.colorBlue : R.color.weixin;
        toolbar.setBackgroundResource(bgColor);
        findViewById(R.id.ll_root).setBackgroundResource(isAliPay ? R.color.colorBlue : R.color.weixin);

        String picTip = getString(isAliPay ? R.string.alipic : R.string.wechartpic);
        ((TextView) findViewById(R.id.tv_tip)).setText(picTip);

        ((TextView) findViewById(R.id.tv_money)).setText(String.valueOf(money));
        int size = ApiConfig.dpToPx(this, 200.0F);
        ImageView iv_wx_qrcode = findViewById(R.id.iv_wx_qrcode);
        LogUtils.log(qrcodeUrl);
        // The loading dialog is put up before the QR task starts, so it is already showing while
        // the image loads.
        showLoadingDialog();

        // The task gets this activity and the ImageView that holds the QR code, and execute()
        // starts it.
        QrLoadTask task = new QrLoadTask(this, iv_wx_qrcode);
        task.execute();
        // The save button's listener is handed this activity.
        findViewById(R.id.tv_savetoxc).setOnClickListener(new SaveImageClickListener(this));
    }
}
