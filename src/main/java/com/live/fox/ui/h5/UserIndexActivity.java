/*
 * Web page screen with a header. start passes a title and URL, and onCreate reads the extras,
 * builds either a plain title header or a title with a share action, and loads the URL into the
 * WebView. Back steps through page history while the current URL is valid, and otherwise leaves.
 */
package com.live.fox.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.config.AppConstants;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.dialog.ActionClickListener;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.StringUtils;

public class UserIndexActivity extends BaseHeadActivity {

  public  static final int DEFAULT_CODE = 0;
    public WebView webView;
    public boolean shareEnabled = false;
    public String title;
    /**
     * Always sends share as false, so screens opened through this method get the plain title
     * header.
     */
    public static void start(Context context, String title, String url) {
        AppConstants.fullscreen = true;
        Intent intent = new Intent(context, UserIndexActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("share", false);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            shareEnabled = intent.getBooleanExtra("share", false);
        }
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setStatusBarDark(this,false);
        // The share header and its click listener are set up only when the intent carries share
        // set to true.
        if (!shareEnabled){
            setTitleAndPadStatusBar(title, true);
        }else {
            setTitleAndRightText(title, getString(R.string.share));
            headRightText.setOnClickListener(new ActionClickListener(1));
        }

        webView = findViewById(R.id.webview);
        // Read from getIntent again outside the null check above, so this line expects the
        // activity to have an intent.
        String url = getIntent().getStringExtra("url");
        LogUtils.log(url);
        webView.loadUrl(url);
    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        throw null;
    }

    @Override
    public final void onBackPressed() {
        // With history present, an invalid current URL, as judged by StringUtils.isValid, finishes
        // the screen instead of going back. Without history, the base class's onBack handles it.
        if (webView != null && webView.canGoBack()) {
            String url = webView.getUrl();
            if (StringUtils.isValid(url)) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            onBack();
        }
    }


}
