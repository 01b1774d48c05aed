/*
 * Promotion screen that shows an app download link and an H5 link, each with a QR action and a
 * copy action. A non-empty "url" extra switches to the invite title and displays that URL
 * directly. Without it, the user's uid is posted to queryProxyUrl and TuiGuangToolCallback
 * receives the result. The copy buttons put the displayed link text on the clipboard. The QR
 * buttons open a dialog whose code image is built off the main thread.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.ToastUtils;

import java.util.HashMap;

import app.http.RequestHelper;
import qrcode.QrCodeEncoder;
import com.live.fox.utils.DensityUtils;

public class TuiGuangToolActivity extends BaseTitleActivity implements View.OnClickListener {

    public static final int NO_FLAG = 0;

    public ImageView iv_tg_appxiazai;
    public TextView tv_tg_appurl;
    public ImageView iv_tg_appfuzhi;

    public ImageView iv_tg_h5xiazai;
    public TextView tv_tg_h5url;
    public ImageView iv_tg_h5fuzhi;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_guang_tool);
        initViews();
        // The extra counts only when it is both non-null and non-empty; an empty string takes the
        // same path as a missing extra.
        if(getIntent().getStringExtra("url") != null && !getIntent().getStringExtra("url").equals("")){
            titleView.setText(getString(R.string.invite_friend));
        }else{
            titleView.setText(getResources().getString(R.string.tgggjj));
        }


        iv_tg_appxiazai = findViewById(R.id.iv_tg_appxiazai);
        tv_tg_appurl = findViewById(R.id.tv_tg_appurl);
        iv_tg_appfuzhi = findViewById(R.id.iv_tg_appfuzhi);

        iv_tg_h5xiazai = findViewById(R.id.iv_tg_h5xiazai);
        tv_tg_h5url = findViewById(R.id.tv_tg_h5url);
        iv_tg_h5fuzhi = findViewById(R.id.iv_tg_h5fuzhi);

        iv_tg_appxiazai.setOnClickListener(this);
        iv_tg_appfuzhi.setOnClickListener(this);

        iv_tg_h5xiazai.setOnClickListener(this);
        iv_tg_h5fuzhi.setOnClickListener(this);

        // With the extra, only the app link text is set here and the request is skipped.
        if(getIntent().getStringExtra("url") != null && !getIntent().getStringExtra("url").equals("")){
            tv_tg_appurl.setText(getIntent().getStringExtra("url"));
        }else{
            // The uid is sent as a string built from the numeric user id.
            String uid = "" + UserManager.getInstance().getUserInfo().getUid();
            TuiGuangToolCallback callback = new TuiGuangToolCallback(TuiGuangToolActivity.this);
            String url = android.support.v4.media.d_2.n(new StringBuilder(), "/proxy-client/proxy/queryProxyUrl");
            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("uid", uid);
            RequestHelper.postJson("", url, params, callback);
        }



    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            // Both texts are read before the switch, so each action uses whatever the views show
            // at tap time.
            String app_url = tv_tg_appurl.getText().toString();
            String h5_url = tv_tg_h5url.getText().toString();
        switch (v.getId()){
            case R.id.iv_tg_appxiazai:
                // With an invite URL the app QR button does nothing; only its copy button acts.
                if(getIntent().getStringExtra("url")!= null && !getIntent().getStringExtra("url").equals("")){

                }else{
                    showQrDialog(app_url);
                }
                break;
            case R.id.iv_tg_appfuzhi:
                // Copies the displayed text as is; if the view has not been filled yet, its
                // current content is what gets copied.
                clipboard.setText(app_url);
                ToastUtils.show(getString(R.string.common_copy_suc));
                break;

            case R.id.iv_tg_h5xiazai:
                showQrDialog(h5_url);
                break;
            case R.id.iv_tg_h5fuzhi:
                clipboard.setText(h5_url);
                ToastUtils.show(getString(R.string.common_copy_suc));
                break;
        }
    }

    public final void showQrDialog(String url){
        // The layout is inflated without a parent and wrapped in a ContentSizedDialog. The dialog
        // is shown right away, and the QR image appears when the background task finishes.
        View layout = LayoutInflater.from(CommonApp.appContext).inflate(R.layout.tuiguang_dialog, null);
        final ContentSizedDialog qrDialog = new ContentSizedDialog(this, layout);

        RelativeLayout rl_dfg = layout.findViewById(R.id.rl_dfg);

        ImageView iv_tg_erweima = layout.findViewById(R.id.iv_tg_erweima);
        Button bt_tg_download = layout.findViewById(R.id.bt_tg_download);

        AsyncTask<Void, Void, Bitmap> asyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The bitmap side is 800 dp converted to pixels for this device, so its pixel size
                // grows with screen density.
                return QrCodeEncoder.createQrCode(DensityUtils.dpToPx(TuiGuangToolActivity.this, 800.0F), url);
            }

            @Override
            protected void onPostExecute(Bitmap bmp) {
                hideLoading();
                // A null bitmap shows an error toast and finishes the whole activity, not just the
                // dialog.
                if (null != bmp) {
                    iv_tg_erweima.setImageBitmap(bmp);
                } else {
                    ToastUtils.show(getString(R.string.ewmWrong));
                    finish();
                }
            }
        };
        asyncTask.execute();

        bt_tg_download.setOnClickListener(new com.google.android.material.snackbar.a_2(7, this, rl_dfg));
        qrDialog.show();

    }

}
