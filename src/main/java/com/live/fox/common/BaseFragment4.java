package com.live.fox.common;

import android.view.View;
import android.widget.TextView;

import com.live.fox.R;

/**
 * Base of the list fragments that carry their own title bar (withdrawal records): the loading,
 * empty and content states of BaseFragment2, an error state, and the title bar of the fragment's
 * layout (view ids title_bar, title_bar_back, title_bar_title).
 */
public class BaseFragment4 extends BaseFragment2 {

    /** The fragment's title bar; null until setupTitleBar runs. */
    public View titleBar;

    public void showLoading() {
        showLoadingView();
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showContent() {
        showContentView();
    }

    /** A failed load reads like an empty page with the failure message. */
    public void showError(String msg) {
        showEmptyView(msg);
    }

    /**
     * Shows the title; with showBack the back arrow closes the screen hosting the fragment.
     */
    public void setupTitleBar(View root, String title, boolean showBack) {
        titleBar = root.findViewById(R.id.title_bar);
        TextView titleText = root.findViewById(R.id.title_bar_title);
        View back = root.findViewById(R.id.title_bar_back);
        titleText.setText(title);
        back.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        back.setOnClickListener(v -> requireActivity().finish());
    }
}
