/*
 * Plays a web game full-screen in a WebView. launch checks the game URL and passes type, url and
 * screen orientation through the intent. onCreate reads these, locks landscape for "horizontal",
 * then calls initWebView, which wires the views, configures the WebView, exposes a JS bridge and
 * loads the page. Back steps through page history, except for type 52, and the page script can
 * trigger the same path through the bridge. onResume resets the floating ball each time the screen
 * comes back.
 */
package com.live.fox.ui.game;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.config.AppConstants;
import app.config.SessionState;
import com.live.fox.utils.AppContextHolder;
import app.listeners.DispatchingListener;
import app.screen.ScreenUtils;
import app.util.ApiConfig;
import app.webclient.GameWebViewClient;
import app.webview.JsBridge;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.ui.view.MoveBallView;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.ToastUtils;

import live.kotlin.code.entity.WebGame;

public class GameFullWebViewActivity extends BaseActivity {

    public WebView webView;
    public LinearLayout errorLayout;
    public ProgressBar progressBar;
    public boolean errorViewAdded;
    public String url;
    /**
     * Static, so all instances share it: each onCreate overwrites it, and initWebView reads
     * whatever value was stored last.
     */
    public static String orientation = "";
    public boolean loadingFinished;
    public MoveBallView moveBallView;

    public boolean exiting = false;


    /**
     * Same value as the fallback used when the intent has no "type" extra.
     */
    public int gameId = 1;

    /**
     * Calls isEmpty on the game URL, so getUrl must not return null. An empty URL starts nothing
     * and shows the dataWrong text instead, or an empty toast when no app context is available.
     */
    public static void launch(Activity activity, WebGame game) {
        if (!game.getUrl().isEmpty()) {
            AppConstants.fullscreen = true;

            Intent intent = new Intent(activity, GameFullWebViewActivity.class);
            intent.putExtra("type", game.getType());
            intent.putExtra("url", game.getUrl());
            intent.putExtra("screenOrientation", game.getScreenOrientation());
            activity.startActivity(intent);
        } else {
            Context context = AppContextHolder.getContext();
            String message;
            if (context != null) {
                message = context.getString(R.string.dataWrong);
            } else {
                message = null;
            }
            ToastUtils.show(message == null ? "" : message);
        }
    }

    /**
     * Must run after setContentView, because every view lookup here depends on it, and after url
     * and orientation are read, because it loads the page at the end.
     */
    public final void initWebView() {
        StatusBarUtils2.setStatusBarDarkFullScreen(this,false);
        moveBallView = findViewById(R.id.view_move_ball);
        progressBar = findViewById(R.id.progressbar_);
        errorLayout = findViewById(R.id.ll_error);
        webView = findViewById(R.id.web_view_game);
        progressBar.setMax(100);


        // The error view is inflated into errorLayout once per creation, and errorViewAdded
        // records that it is now there.
        View layout = LayoutInflater.from(this).inflate(R.layout.view_error, null);
        errorLayout.addView(layout);
        errorViewAdded = true;


        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 启用JS
        settings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true); // 设置webView推荐使用的窗口
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(true);
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setSaveFormData(true); // 保存表单数据
        settings.setGeolocationEnabled(true);  // 启用地理定位
        settings.setDomStorageEnabled(true); // 是否支持HTML5中的本地存储
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // The page's JavaScript reaches this bridge as the global object "android"; its back
        // request is routed to onBack.
        webView.addJavascriptInterface(new JsBridge(this::onBack), "android");
        webView.setWebViewClient(new GameWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(GameFullWebViewActivity.this);
                view.addView(newWebView);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no installed app can open this link
                        }
                        // Returning true stops the child WebView from loading the URL itself, even
                        // when no activity could be started.
                        return true;
                    }
                });
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The value "html" means the url extra holds HTML markup, not an address. It is loaded
        // with a null base URL, so relative links in it do not resolve against any site.
        if ("html".equals(orientation)) {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * The page's script asked to go back (JsBridge calls arrive off the main thread): acts as the
     * back key.
     */
    public final void onBack(int type, String message) {
        runOnUiThread(this::onBackPressed);
    }

    @Override
    public final void onBackPressed() {
        BaseInfo userinfo = SessionState.userInfo;
        // For type 52 the history check is skipped, so back always closes the screen, even when
        // the page could go back.
        if (webView.canGoBack() && gameId != 52) {
            webView.goBack();
        } else {
            AppConstants.fullscreen = true;
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_full);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra can return null. The constant-first equals calls here and in
            // initWebView handle that, so a missing extra falls through to loadUrl.
            orientation = intent.getStringExtra("screenOrientation");
            if ("horizontal".equals(orientation)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            url = intent.getStringExtra("url");
            // The key "type" matches the one launch writes from game.getType().
            gameId = intent.getIntExtra("type", 1);
        }
        initWebView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // webView is only assigned in initWebView, so this guards the case where creation stopped
        // before that point.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Places the ball at the screen width minus the converted 100 value, so if dpToPx returns
        // 300 for 100 on a 1080-pixel-wide screen, x is 780.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int x = screenWidth - ApiConfig.dpToPx(this, 100.0F);
        int y = ApiConfig.dpToPx(this, 80.0F);
        int ballWidth = ApiConfig.dpToPx(this, 45.0F);
        int ballHeight = ApiConfig.dpToPx(this, 45.0F);
        moveBallView.setX(x);
        moveBallView.setY(y);
        moveBallView.invalidate();
        // Runs on every resume, so the ball goes back to its start position and picks up the
        // current screen size each time the activity returns to the front.
        moveBallView.activity = this;
        moveBallView.screenWidth = ScreenUtils.getScreenWidth(this);
        moveBallView.screenHeight = ScreenUtils.getScreenHeight(this);
        moveBallView.edgeOffset = ApiConfig.dpToPx(this, 148.0F);
        moveBallView.ballWidth = ballWidth;
        moveBallView.ballHeight = ballHeight;
        ValueAnimator.ofFloat(0.85F, 1.0F).setDuration(120L);
        moveBallView.init();
        moveBallView.setOnClick(new DispatchingListener(this, 21));
    }

}
