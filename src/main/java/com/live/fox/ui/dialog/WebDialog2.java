/*
 * Shows an HTML snippet in a bottom-anchored, full-width dialog whose height and text come from
 * the fragment arguments. onCreate reads those arguments. onCreateDialog builds the dialog,
 * configures the WebView, wraps the text in a white-font page and sizes the window. Links tapped
 * inside the page are handed to other apps or to ApiConfig.openUrl instead of loading in the
 * WebView.
 */
package com.live.fox.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StringUtils;

import app.util.ApiConfig;
import app.config.AppConstants;

public class WebDialog2 extends DialogFragment {
    public WebView webView;
    public int height;
    public String text;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // The float is truncated, so a height of 640.7 becomes 640. Without arguments, height
            // stays 0 and text stays null.
            height = (int) data.getFloat("height");
            text = data.getString("text");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_anchor_pk_gui_ze);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismiss();
            }
        });

        webView = dialog.findViewById(R.id.tvContent);
        WebSettings wvcSettings = webView.getSettings();
        // JavaScript is on, a wide viewport with overview mode fits pages to the width, all zoom
        // is off, and the layout is single-column.
        wvcSettings.setJavaScriptEnabled(true);
        wvcSettings.setUseWideViewPort(true);
        wvcSettings.setLoadWithOverviewMode(true);
        wvcSettings.setSupportZoom(false);
        wvcSettings.setBuiltInZoomControls(false);
        wvcSettings.setDisplayZoomControls(false);
        wvcSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Scrolls back to the top after each page load.
                WebDialog2.this.webView.scrollTo(0, 0);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.log(url + ",");
                // Non-empty URLs are consumed (return true) and never load in this WebView. An
                // empty URL returns false, so the WebView handles it itself.
                if (!StringUtils.isEmpty(url)) {
                    if (url.endsWith(".apk")) {
                        // URLs ending in .apk go to an external browsable ACTION_VIEW intent,
                        // after AppConstants.fullscreen is set to true.
                        AppConstants.fullscreen = true;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        requireActivity().startActivity(intent);
                    } else {
                        ApiConfig.openUrl(requireActivity(), url);
                    }
                    return true;
                }
                return false;
            }
        });

        // Only non-empty text is loaded; otherwise the WebView stays blank.
        if (text != null && !text.isEmpty()) {
            // The style limits elements to the screen width and breaks long words, and the font
            // tag renders the text in white. No base URL is given for relative links.
            webView.loadDataWithBaseURL(null, "<html><head><style>html,span,div,img,p{max-width: 100%; width:auto; height:auto;word-warp:break-word;word-break:break-all}</style></head><body><font color=\"white\">" + text + "</font></body></html>", "text/html;charset=utf-8", "utf-8", null);
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is MATCH_PARENT, so the dialog spans the screen width; the height is the argument
        // value in pixels.
        lp.width = -1;
        lp.height = height;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(lp);
        return dialog;
    }
}
