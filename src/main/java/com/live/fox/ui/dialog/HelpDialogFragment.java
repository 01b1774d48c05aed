/*
 * Shows a help page whose title and HTML body come in through newInstance. The arguments bundle
 * holds the HTML under "playMethod" and the title under "chinese". onViewCreated reads both, loads
 * the HTML into a WebView and then configures the WebView. show adds the fragment with a plain
 * transaction from AppHelpers instead of DialogFragment's own show.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.live.fox.R;

import app.helpers.AppHelpers;

public class HelpDialogFragment extends DialogFragment {

    public static final int defaultType = 0;

    public static HelpDialogFragment newInstance(String playMethod, String chinese) {
        HelpDialogFragment fragment = new HelpDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("playMethod", playMethod);
        bundle.putString("chinese", chinese);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() must be non-null here, so this fragment has to be shown as a dialog. The
        // title bar is removed, and the transparent window background lets the layout's own shape
        // show.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return inflater.inflate(R.layout.fragment_help, container, false)
                ;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView titleView = view.findViewById(R.id.tvTitle);
        WebView webView = view.findViewById(R.id.webview);
        Bundle arguments = this.getArguments();
        // Without arguments, the title and page stay empty, but the WebView settings below are
        // still applied.
        if (arguments != null) {
            // 第一个参数String baseUrl：相对路径，第二个参数data：网页的html内容
            String playMethod = arguments.getString("playMethod");
            titleView.setText(arguments.getString("chinese"));
            // The base URL and history URL are both null, so the HTML is loaded as raw data and
            // relative links in it have nothing to resolve against.
            webView.loadDataWithBaseURL((String) null, playMethod, "text/html;charset=utf-8", "utf-8", (String) null);
        }
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setJavaScriptCanOpenWindowsAutomatically(false);
        // The wide viewport, overview mode and single-column layout fit the page to the dialog's
        // width.
        set.setUseWideViewPort(true);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.setDisplayZoomControls(false);
        set.setAllowFileAccess(true);
        set.setBuiltInZoomControls(false);
        set.setSupportZoom(true);
        set.setLoadWithOverviewMode(true);
        // The listener consumes every long press, so the WebView's default long-press handling
        // never runs.
        webView.setOnLongClickListener(new WebLongClickListener());
    }

    /**
     * commit() throws IllegalStateException if it runs after the host has saved its state, so call
     * this only while the FragmentManager is active.
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        androidx.fragment.app.FragmentTransaction ft = AppHelpers.createTransaction(fm, fm);
        ft.add(this, tag);
        ft.commit();
    }
}
