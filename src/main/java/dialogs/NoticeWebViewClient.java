/*
 * Watches page loads in the notice dialog's WebView. onPageFinished sets
 * NoticeDialog.pageFinished, which the list click handler checks before accepting another notice,
 * and scrolls both scroll views to the top. Non-empty URLs never load inside the view: .apk links
 * go to an external VIEW intent and others to ApiConfig.openUrl.
 */
package dialogs;

import app.util.ApiConfig;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.fox.ui.dialog.notice.NoticeDialog;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StringUtils;

import app.config.AppConstants;

public final class NoticeWebViewClient extends WebViewClient {

    public final NoticeDialog noticeDialog;

    public NoticeWebViewClient(NoticeDialog noticeDialog) {
        super();
        this.noticeDialog = noticeDialog;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.noticeDialog.pageFinished = true;
        this.noticeDialog.contentScrollView.scrollTo(0, 0);
        this.noticeDialog.detailScrollView.scrollTo(0, 0);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils2.log(android.support.v4.media.d_2.C(url, ","));
        // Returning false lets the WebView handle an empty URL itself.
        if (StringUtils.isEmpty(url))
            return false;

        if (url.endsWith(".apk")) {
            AppConstants.fullscreen = true;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(url));
            this.noticeDialog.requireActivity().startActivity(intent);

            // True tells the WebView not to load the URL itself.
            return true;
        }
        ApiConfig.openUrl(noticeDialog.requireActivity(), url);
        return true;
    }
}
