package com.live.fox.common;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.live.fox.R;

/**
 * Base of the app's older fragments. Subclasses build their view once in onCreateView and keep it
 * in rootView, so a fragment shown again returns the same view. The list callbacks switch the page
 * between three states: loading, empty (with a message) and content; the loading and empty views
 * are laid over rootView when it is a ViewGroup.
 */
public class BaseFragment2 extends Fragment {

    public View rootView;
    /** The loading indicator; null until showLoadingView first runs. */
    public View loadingView;
    /** The empty-state view (view_empty); null until showEmptyView first runs. */
    public View emptyView;

    public void showLoadingView() {
        if (loadingView == null && rootView instanceof ViewGroup) {
            ProgressBar progressBar = new ProgressBar(rootView.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ((ViewGroup) rootView).addView(progressBar, params);
            loadingView = progressBar;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyView(String msg) {
        if (emptyView == null && rootView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) rootView;
            emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
            parent.addView(emptyView);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            TextView text = emptyView.findViewById(R.id.tv_empty);
            text.setText(msg == null || msg.isEmpty() ? getString(R.string.empty_data) : msg);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void showContentView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
