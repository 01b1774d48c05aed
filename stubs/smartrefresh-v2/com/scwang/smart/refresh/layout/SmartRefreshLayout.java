// Stand-in for SmartRefreshLayout 2.x (the served 2.0.6 jars are built on the pre-AndroidX support
// library, so nothing here extends them): the 1.x stand-in's layout under the 2.x names. The 2.x
// listeners are handed on to the 1.x layout, which does the pulling, refreshing and loading; this
// class adds what the 2.x callers ask besides (delayed finishing, refreshing or loading from code,
// the state). Written from its callers in this app.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smartrefresh.layout.SmartRefreshLayout implements RefreshLayout {
    private final Runnable mFinishRefresh = this::finishRefresh;
    private final Runnable mFinishLoadMore = this::finishLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        super.setEnableRefresh(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        super.setEnableLoadMore(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        removeCallbacks(mFinishRefresh);
        super.finishRefresh();
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRefresh);
        if (delayed > 0) {
            postDelayed(mFinishRefresh, delayed);
        } else {
            finishRefresh();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        removeCallbacks(mFinishLoadMore);
        super.finishLoadMore();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(mFinishLoadMore);
        if (delayed > 0) {
            postDelayed(mFinishLoadMore, delayed);
        } else {
            finishLoadMore();
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != com.scwang.smartrefresh.layout.constant.RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // a new refresh starts the list again, so the footer may load more afterwards
        mFooterNoMoreData = false;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(false);
        animateSpinner(headerHeight(), com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != com.scwang.smartrefresh.layout.constant.RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) {
            return false;
        }
        animateSpinner(-footerHeight(), com.scwang.smartrefresh.layout.constant.RefreshState.Loading);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return RefreshState.valueOf(mState.name());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFinishRefresh);
        removeCallbacks(mFinishLoadMore);
        super.onDetachedFromWindow();
    }
}
