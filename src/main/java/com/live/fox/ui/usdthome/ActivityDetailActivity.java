/*
 * Shows a detail screen for one item from its launching intent. The "name" extra becomes the
 * title. The "detail" extra is treated as an image URL: Glide downloads it into an
 * ImageDownloadTarget, and the BigImageView displays it.
 */
package com.live.fox.ui.usdthome;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.piasy.biv.view.BigImageView;
import com.live.fox.R;

import download.ImageDownloadTarget;

public class ActivityDetailActivity extends BaseTitleActivity {

    public WebView detailWebView;
    public ImageView detailImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong_detail);
        // initViews must follow setContentView, because it looks up the title bar views in this
        // layout; titleView would be null otherwise.
        initViews();
        titleView.setText(getIntent().getStringExtra("name"));
        detailWebView = findViewById(R.id.iv_huoodngdetail);
        detailImage = findViewById(R.id.iv_hd);

        // Enables JavaScript, DOM storage, file access and the wide viewport, and lets HTTPS pages
        // load HTTP content.
        WebSettings webSettings = detailWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);//设置webview支持文件访问
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // 从url加载图片
        Glide.with(ActivityDetailActivity.this).load(getIntent().getStringExtra("detail")).downloadOnly(new ImageDownloadTarget(ActivityDetailActivity.this));

        BigImageView mBigImage = findViewById(R.id.mBigImage);
        mBigImage.showImage(Uri.parse(getIntent().getStringExtra("detail")));

    }
}
