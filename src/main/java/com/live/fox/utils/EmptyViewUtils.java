package com.live.fox.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;

/**
 * Puts the app's empty-list view (view_empty) on a list's adapter; the adapter shows it while it
 * holds no rows. The list's parent only lends its layout params, as in the screens that inflate
 * view_empty themselves.
 */
public final class EmptyViewUtils {

    private EmptyViewUtils() {
    }

    public static void showEmpty(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        if (recyclerView == null || adapter == null) return;
        ViewGroup parent = recyclerView.getParent() instanceof ViewGroup ? (ViewGroup) recyclerView.getParent() : null;
        View empty = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_empty, parent, false);
        adapter.setEmptyView(empty);
    }

    public static void showEmptyView(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        showEmpty(recyclerView, adapter);
    }

    public static void setEmptyView(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        showEmpty(recyclerView, adapter);
    }
}
