package com.live.fox.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.config.AppConstants;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

/**
 * A web page with the common header: the recharge pay pages and other links opened inside the app.
 * start shows the page as a plain page; open shows it as a pay page, where links of the pay apps
 * (any scheme other than http and https, such as alipays: or weixin:) go to the app that handles
 * them instead of the web view.
 */
public class H5Activity extends BaseHeadActivity {

    public static final int state = 0;
    public WebView webView;
    public String title;
    public String url;
    public boolean payPage;

    public static void start(Context context, String title, String url) {
        launch(context, title, url, false);
    }

    public static void open(Context context, String title, String url) {
        launch(context, title, url, true);
    }

    private static void launch(Context context, String title, String url, boolean payPage) {
        AppConstants.fullscreen = true;
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("pay", payPage);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        payPage = intent.getBooleanExtra("pay", false);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setStatusBarDark(this, false);
        setTitleAndPadStatusBar(title, true);

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (payPage && link != null && !link.startsWith("http://") && !link.startsWith("https://")) {
                    try {
                        AppConstants.fullscreen = true;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (Exception e) {
                        // No app handles the link: the page stays as it is.
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back walks the page history first, then leaves the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            onBack();
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
