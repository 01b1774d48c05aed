/*
 * Routes links clicked in PromptDialog's web view. http(s) pages stay in the view. APK links go to
 * the system as an ACTION_VIEW intent. Every other URL goes to ApiConfig.openUrl.
 */
package com.live.fox.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.config.AppConstants;
import app.util.ApiConfig;

import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StringUtils;

public final class WebUrlClient extends WebViewClient {

    public final PromptDialog dialog;

    public WebUrlClient(PromptDialog promptDialog) {
        this.dialog = promptDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        LogUtils2.log(android.support.v4.media.d_2.C(url, ","));

        // http(s) links other than APK links load inside the WebView. Returning false lets them proceed.
        if (StringUtils.isHttpUrl(url) && !url.endsWith(".apk"))
            return false;

        // Any URL ending in .apk, whatever its scheme, is sent out after the fullscreen flag is
        // set; returning true stops the WebView from loading it.
        if (url.endsWith(".apk")) {
            AppConstants.fullscreen = true;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            dialog.requireActivity().startActivity(intent);
            return true;
        }

        ApiConfig.openUrl(dialog.requireActivity(), url);
        return true;
    }
}
