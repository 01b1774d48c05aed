/*
 * Keeps the game's web pages loading in the WebView and sends any other scheme to the system
 * through an ACTION_VIEW intent. It also copies each page's loading state onto the screen or
 * dialog it was built for: start, finish and main-frame error toggle the screen's progress bar,
 * error layout and loadingFinished flag, while the dialog only learns when a page finished.
 */
package app.webclient;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.fox.ui.dialog.GameDialog;
import com.live.fox.ui.game.GameFullWebViewActivity;
import com.live.fox.utils.LogUtils2;

/**
 * Web client of the game pages: the live room's game dialog and the full-screen game screen. Web
 * links stay in the page; other schemes (app links, payment apps) go to the system.
 */
public final class GameWebViewClient extends WebViewClient {

    /**
     * Each constructor sets exactly one of these and leaves the other null, so every callback
     * checks for null before using it.
     */
    public final GameDialog dialog;
    public final GameFullWebViewActivity activity;

    public GameWebViewClient(GameDialog dialog) {
        this.dialog = dialog;
        this.activity = null;
    }

    public GameWebViewClient(GameFullWebViewActivity activity) {
        this.dialog = null;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the url itself, including when it is null.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets startActivity work even when the view's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            LogUtils2.log("no app for " + url);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity != null) {
            activity.loadingFinished = false;
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity != null) {
            activity.loadingFinished = true;
            activity.progressBar.setVisibility(View.GONE);
        }
        if (dialog != null) {
            // Only ever set to true here, so it stays true after the first finished page.
            dialog.isReady = true;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a failed page shows the error view; a failed image or script does not.
        if (activity != null && request.isForMainFrame()) {
            activity.progressBar.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
