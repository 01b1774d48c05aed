/*
 * Shows a full-screen bottom dialog holding a WebView that loads a url taken from the fragment
 * arguments. onCreate reads the arguments before onCreateDialog builds the window and WebView, and
 * the WebView exposes a JsBridge to page scripts. Tapping the top bar shows a two-button prompt
 * through the listener's owner fragment. Dismissing the dialog destroys the WebView.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.webclient.GameWebViewClient;
import app.webview.JsBridge;

import com.live.fox.R;
import com.live.fox.common.WebGameDismissListener;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StringUtils;

public class GameDialog extends DialogFragment implements View.OnClickListener {

    public String url;
    public boolean isReady = false;

    public WebView webView;

    public interface GameListener {

    }

    /**
     * Set by the caller; onClick casts it to WebGameDismissListener, so it must be that type when
     * the top bar is tapped.
     */
    public GameListener listener;

    public GameDialog() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_top) {
            if (listener != null) {
                WebGameDismissListener dismissListener = (WebGameDismissListener) listener;
                // The prompt uses the owner fragment's activity and its currentGame string, and
                // the second callback object is given the listener and its dialog.
                DialogsKt.showTwoButtonDialog(dismissListener.owner.fragment.requireActivity(),
                        dismissListener.owner.fragment.getString(R.string.currentGame),
                        new com.google.firebase.crashlytics.internal.send.a_2(3),
                        new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(13, dismissListener, dismissListener.dialog));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title", "");
            // Without arguments url stays null, and onCreateDialog then loads no page.
            url = bundle.getString("url", "www.baidu.com");
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_liveroom_game);
        // Outside taps do not close the dialog; the back key still can, because setCancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);
        webView = dialog.findViewById(R.id.webview_);
        dialog.findViewById(R.id.layout_top).setOnClickListener(this);
        WebSettings settings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        getActivity();
        // Page scripts reach the bridge under the name android, and the bridge holds a
        // KickOutCallback built with this dialog.
        webView.addJavascriptInterface(new JsBridge(new KickOutCallback(this)), "android");
        settings.setDomStorageEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new GameWebViewClient(this));

        if (!StringUtils.isEmpty(url)) {
            // image links: fit the picture to the screen width
            if (url.endsWith("jpg") || url.endsWith("png")) {
                webView.getSettings().setBlockNetworkImage(false);
                // Mode 0 always allows mixed content, so an https page can show http images.
                webView.getSettings().setMixedContentMode(0);
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                WebSettings webSettings = webView.getSettings();
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
            }
            // These replace the clients set above, so pages loaded here use TitleChromeClient
            // instead of ProgressChromeClient.
            webView.setWebViewClient(new GameWebViewClient(this));
            webView.setWebChromeClient(new TitleChromeClient(this));
            webView.loadUrl(url);
        }

        //设置dialog大小位置
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The layout params give full width and height with bottom gravity, and setAttributes
        // applies the edited params to the window.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(lp);

        return dialog;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // The null check covers a dismiss when onCreateDialog has built no WebView.
        if (webView != null) {
            webView.destroy();
        }
        LogUtils2.d("onDismiss");
    }
}
