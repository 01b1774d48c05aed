package app.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.R;

/**
 * 网页碎片: a web page under the toolbar, with a progress bar and an error view. The page state,
 * progress and title come from PageStateClient, ProgressChromeClient and TitleChromeClient; a
 * payment page uses AlipayRedirectClient instead, so the Alipay app can take over.
 */
public class WebFragment extends BaseToolbarFragment {

    public static final String ARG_TITLE = "title";
    public static final String ARG_URL = "url";
    public static final String ARG_PAYMENT = "payment";

    public String url;
    public WebView webView;
    public ProgressBar progressBar;
    public View errorView;
    /** Set once the first page has finished loading; PageStateClient never resets it. */
    public boolean pageFinished;
    public boolean errorOccurred;
    public boolean errorViewEnabled = true;
    /** The toolbar shows the page's own title when no title was given. */
    public boolean useWebTitle;
    /** Non-zero: links the page opens go to the browser instead of loading here. */
    public int externalLinkMode;

    public static WebFragment newInstance(String title, String url, boolean payment) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_PAYMENT, payment);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_web, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String title = args == null ? null : args.getString(ARG_TITLE);
        url = args == null ? null : args.getString(ARG_URL);
        if (url == null) {
            url = "";
        }
        boolean payment = args != null && args.getBoolean(ARG_PAYMENT);

        toolbar = view.findViewById(R.id.web_toolbar);
        titleText = view.findViewById(R.id.web_title);
        subtitleText = view.findViewById(R.id.web_subtitle);
        backButton = view.findViewById(R.id.web_back);
        rightIcon = view.findViewById(R.id.web_right_icon);
        rightText = view.findViewById(R.id.web_right_text);
        progressBar = view.findViewById(R.id.web_progress);
        webView = view.findViewById(R.id.web_view);
        errorView = view.findViewById(R.id.web_error);
        // The page itself is what PageStateClient shows while loading and hides on an error.
        loadingView = webView;

        backButton.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                requireActivity().finish();
            }
        });
        errorView.setOnClickListener(v -> {
            errorView.setVisibility(View.GONE);
            webView.reload();
        });
        useWebTitle = TextUtils.isEmpty(title);
        showTitle(useWebTitle ? "" : title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        progressBar.setMax(100);
        webView.setWebViewClient(payment ? new AlipayRedirectClient(this) : new PageStateClient(this));
        webView.setWebChromeClient(payment ? new ProgressChromeClient(this) : new TitleChromeClient(this));
        if (!url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
        }
        rootView = null;
        super.onDestroyView();
    }
}
