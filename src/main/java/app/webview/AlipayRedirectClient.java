package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.config.AppConstants;

/**
 * 检测支付宝协议 alipays。
 */
public final class AlipayRedirectClient extends WebViewClient {
    public final WebFragment host;

    /**
     * Alipay redirect client.
     *
     * @param webFragment web 碎片。
     */
    public AlipayRedirectClient(WebFragment webFragment) {
        host = webFragment;
    }

    /**
     * Should override url loading boolean.
     *
     * @param view the view
     * @param url  the url
     * @return the boolean
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // A WebView cannot load this scheme, so the URL goes to whichever app handles it.
            if (url.startsWith("alipays://")) {
                AppConstants.fullscreen = true;
                Intent alipayLaunchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                host.startActivity(alipayLaunchIntent);
                return true;
            }
        } catch (Exception e) {
            // A null url or a missing handler app throws. Returning false then lets the WebView
            // attempt the URL itself.
            return false;
        }
        // Every other URL loads in this same view and is reported as handled.
        view.loadUrl(url);
        return true;
    }
}
