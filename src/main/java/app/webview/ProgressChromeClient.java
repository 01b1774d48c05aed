/*
 * Chrome client that logs each progress update and mirrors it on the host fragment's progressBar.
 */
package app.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.live.fox.utils.LogUtils2;
import app.helpers.AppHelpers;

/**
 * 页面加载进度条
 */
public final class ProgressChromeClient extends WebChromeClient {
    public final WebFragment host;

    public ProgressChromeClient(WebFragment host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        LogUtils2.b(AppHelpers.concatWithInt("newProgress:", newProgress));
        // The bar is hidden once progress reaches 100 or more. For example, 42 leaves it visible,
        // while 100 hides it.
        host.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        host.progressBar.setProgress(newProgress);
    }
}
