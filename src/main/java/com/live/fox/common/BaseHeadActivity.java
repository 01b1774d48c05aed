package com.live.fox.common;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.live.fox.R;
import com.live.fox.utils.DensityUtils;
import com.live.fox.utils.StatusBarUtils;
import app.click.SwitchClickListener;

public abstract class BaseHeadActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public Toolbar toolbar;
    public ImageView headLeftIcon, headTitleIcon, headRightIcon;
    public TextView headLeftText, headTitle, headRightText;
    /** The subclass layout inside the container; the page states below swap it with their views. */
    public View contentView;
    /** The loading indicator and the empty-state view (view_empty); null until first shown. */
    public View loadingView, emptyView;

    /**
     * Every subclass layout is wrapped inside head_line_include's container, below the shared
     * toolbar.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(R.layout.head_line_include);
        LinearLayout container = findViewById(R.id.container);
        // Inflated without attaching so its root keeps layout params made for the container, then
        // added once.
        contentView = getLayoutInflater().inflate(layoutResID, container, false);
        container.addView(contentView);

        // These header fields stay null until setContentView has run.
        toolbar = findViewById(R.id.toolbar);
        headLeftIcon = findViewById(R.id.title_iv_head_left);
        headLeftText = findViewById(R.id.tv_head_left);
        headTitle = findViewById(R.id.tv_head_title);
        headTitleIcon = findViewById(R.id.iv_head_title);
        headRightIcon = findViewById(R.id.title_iv_head_right);
        headRightText = findViewById(R.id.tv_head_right);

        if (getSupportActionBar() != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().show();
            // The header draws its own title (tv_head_title), so the bar's title stays off.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        headLeftIcon.setOnClickListener(new SwitchClickListener(this, 5));
    }

    @Override
    public void onClick(View view) {}

    public final void setTitle(String title) {
        // 0 is View.VISIBLE; the title icon is shown together with the text.
        headTitle.setVisibility(0);
        headTitleIcon.setVisibility(0);
        headTitle.setText(title);
    }

    public final void setTitleAndPadStatusBar(String title, boolean pad) {
        setTitle(title);
        if (pad)
            setTopPaddingStatusBarHeight(toolbar);
    }

    public final void setTitleAndRightText(String title, String rightText) {
        setTitle(title);
        headRightText.setVisibility(0);
        headRightText.setText(rightText);
        // Always pads, unlike setTitleAndPadStatusBar; calling both pads the toolbar twice.
        setTopPaddingStatusBarHeight(toolbar);
    }

    @Override
    public void setTopPaddingStatusBarHeight(View headLine) {
        ViewGroup.LayoutParams layoutParams = headLine.getLayoutParams();
        layoutParams.height += StatusBarUtils.getStatusBarHeight();
        headLine.setLayoutParams(layoutParams);
        headLine.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * Page states of the list screens: loading, empty (with a message) and content. The loading and
     * empty views sit in the container below the header and take the content's place while shown.
     */
    public void showLoadingLayout() {
        LinearLayout container = findViewById(R.id.container);
        if (loadingView == null && container != null) {
            ProgressBar progressBar = new ProgressBar(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = DensityUtils.dp2px(this, 48.0F);
            container.addView(progressBar, params);
            loadingView = progressBar;
        }
        setPageState(loadingView);
    }

    /** An empty message shows the common "no data" text. */
    public void showEmptyLayout(String msg) {
        LinearLayout container = findViewById(R.id.container);
        if (emptyView == null && container != null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, container, false);
            container.addView(emptyView);
        }
        if (emptyView != null) {
            TextView text = emptyView.findViewById(R.id.tv_empty);
            text.setText(msg == null || msg.isEmpty() ? getString(R.string.empty_data) : msg);
        }
        setPageState(emptyView);
    }

    public void showContentLayout() {
        setPageState(contentView);
    }

    /** Shows the one page-state view given and hides the other two. */
    private void setPageState(View shown) {
        for (View view : new View[]{contentView, loadingView, emptyView}) {
            if (view != null) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
