package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.live.fox.common.DismissNotifyDialog;

/**
 * A start-up prompt shown in the notice slot of the dialog queue: the web page of its "url"
 * argument, whose links WebUrlClient opens in the app or the browser.
 */
public class PromptDialog extends DismissNotifyDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.setWebViewClient(new WebUrlClient(this));
        Bundle args = getArguments();
        String url = args != null ? args.getString("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
