/*
 * Keeps the default WebChromeClient progress handling and logs each progress value, so page
 * loading can be traced in the log.
 */
package com.live.fox.ui.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.helpers.AppHelpers;

import com.live.fox.utils.LogUtils2;

public final class ProgressChromeClient extends WebChromeClient {

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        LogUtils2.log(AppHelpers.concatWithInt("newProgress:", newProgress));
    }

}
