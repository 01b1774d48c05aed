/*
 * Chrome client that copies the page title into the host fragment's toolbar through showTitle.
 */
package app.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 从 Web 页面读取标题 web-title。
 */
public final class TitleChromeClient extends WebChromeClient {
    public final WebFragment host;

    public TitleChromeClient(WebFragment host) {
        this.host = host;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The suffix check is case-sensitive, so "a.png" keeps the current title but "a.PNG" does
        // not.
        if (host.url.endsWith("jpg") || host.url.endsWith("png") || host.url.endsWith("webp")) {
            return;
        }
        // The title is read back from the view rather than taken from the callback argument.
        if (host.useWebTitle) {
            host.showTitle(view.getTitle());
        }
    }
}
