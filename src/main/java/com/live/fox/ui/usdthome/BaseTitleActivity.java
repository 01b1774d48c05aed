/*
 * Base activity for screens that share a title bar. After a subclass sets its layout, initViews
 * binds the back, title and right-side views from it and wires the back icon. showEmptyView and
 * hideEmptyView toggle an empty-state overlay that is created on first use over the content root.
 */
package com.live.fox.ui.usdthome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.click.SwitchClickListener;

import com.live.fox.R;

public class BaseTitleActivity extends Base2Activity {
    public ImageView backIcon;
    public TextView backText;
    public TextView rightText;

    public TextView titleView;
    public TextView rightInnerText1;

    public ImageView rightInnerIcon;
    public TextView rightInnerText;

    public static final int DEFAULT_FLAG = 0;

    /** The empty-state overlay, added over the content on first use. */
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run after setContentView. Every lookup targets the title bar ids, so a layout without
     * them leaves these fields null, and the backIcon listener call then throws.
     */
    public final void initViews() {
        backIcon = findViewById(R.id.iv_base_back);
        backText = findViewById(R.id.tv_base_back);

        titleView = findViewById(R.id.tv_base_title);

        LinearLayout mLayout = findViewById(R.id.ll_base_right_nei);
        rightInnerText = findViewById(R.id.tv_base_right_nei);
        rightInnerIcon = findViewById(R.id.iv_base_right_nei);

        rightText = findViewById(R.id.tv_base_right);
        ImageView rightIcon = findViewById(R.id.iv_base_right);
        ImageView rightRefresh = findViewById(R.id.iv_base_refresh);

        LinearLayout mLayout1 = findViewById(R.id.ll_base_right_nei1);
        rightInnerText1 = findViewById(R.id.tv_base_right_nei1);
        ImageView rightInnerIcon1 = findViewById(R.id.iv_base_right_nei1);

        backIcon.setOnClickListener(new SwitchClickListener(this, 29));
    }

    public void onTitleReady() {
    }

    /** Shows msg (or the empty-data text when msg is empty) over the screen's content. */
    public void showEmptyView(String msg) {
        if (emptyView == null) {
            // The overlay is inflated against the content frame to get its layout params, then
            // attached by hand, once. Later calls reuse it and change only its text and
            // visibility.
            ViewGroup content = findViewById(android.R.id.content);
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, content, false);
            content.addView(emptyView);
        }
        TextView text = emptyView.findViewById(R.id.tv_empty);
        text.setText(msg == null || msg.isEmpty() ? getString(R.string.empty_data) : msg);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        // Before the first showEmptyView there is no overlay, so this does nothing.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
