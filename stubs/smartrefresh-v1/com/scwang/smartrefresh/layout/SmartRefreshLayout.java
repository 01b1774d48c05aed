// Stand-in for SmartRefreshLayout 1.x (not served on Maven Central; the served 2.x kernel is built
// on the pre-AndroidX support library, so nothing here extends it): a layout holding one content
// view, a header above it and a footer below it. Pulling the content down past the header's height
// refreshes, pulling it up past the footer's height loads more; the listeners are told, and the
// finish calls bring the content back. Written from its callers in this app.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No nested scrolling is implemented, so pulls arrive only through this layout's own touch
 * interception, unlike SmartRefreshLayout, which also takes over-scrolls from nested-scrolling
 * children such as RecyclerView. Loading more starts only on a pull past the footer's height,
 * while SmartRefreshLayout by default also starts it when the list is scrolled to its end.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    protected RefreshHeader mRefreshHeader;
    protected ClassicsFooter mRefreshFooter;
    protected View mRefreshContent;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mEnablePureScrollMode = false;
    protected boolean mFooterNoMoreData = false;
    protected RefreshState mState = RefreshState.None;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mIsBeingDragged;
    private boolean mDragDown;
    private float mSpinner;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    // ---- components ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureComponents();
    }

    private void ensureComponents() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (mRefreshHeader == null) mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof ClassicsFooter) {
                if (mRefreshFooter == null) mRefreshFooter = (ClassicsFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mRefreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = new ClassicsFooter(getContext());
            addView(mRefreshFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    // ---- measure and layout: header above the top edge, footer below the bottom edge ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureComponents();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
            if (child == mRefreshContent) {
                LayoutParams lp = child.getLayoutParams();
                int heightSpec = lp != null && lp.height == LayoutParams.WRAP_CONTENT
                        && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                        ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST)
                        : MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
                child.measure(childWidthSpec, heightSpec);
                contentHeight = child.getMeasuredHeight();
            } else {
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (child == mRefreshFooter) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    // ---- settings ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    // ---- finishing ----

    @Override
    public RefreshLayout finishRefresh() {
        // The content slides straight back the moment this is called, unlike SmartRefreshLayout,
        // which first holds the header in a finished state for a short while.
        if (mState == RefreshState.Refreshing || mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            animateSpinner(0, RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading || mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad) {
            animateSpinner(0, RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // Likewise, the content slides back at once here, with no finished state shown in the
        // footer first.
        finishLoadMore();
        mFooterNoMoreData = true;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(true);
        return this;
    }

    // ---- dragging ----

    private boolean canPullDown() {
        return (mEnableRefresh || mEnablePureScrollMode) && !mRefreshContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return (mEnableLoadMore || mEnablePureScrollMode) && !mRefreshContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshContent == null || mState != RefreshState.None || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mIsBeingDragged && Math.abs(dy) > mTouchSlop) {
                    if ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp())) {
                        mIsBeingDragged = true;
                        mDragDown = dy > 0;
                        mDownY = ev.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mRefreshContent != null && mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    float dy = ev.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                        mIsBeingDragged = true;
                        mDragDown = dy > 0;
                        mDownY = ev.getY();
                    }
                    return true;
                }
                moveSpinner((ev.getY() - mDownY) * DRAG_RATE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveSpinner(float spinner) {
        // a drag stays on the side it started on
        spinner = mDragDown ? Math.max(0, spinner) : Math.min(0, spinner);
        setSpinner(spinner);
        if (mEnablePureScrollMode) return;
        if (spinner > 0 && mEnableRefresh) {
            setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0 && mEnableLoadMore && !mFooterNoMoreData) {
            setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            // a new refresh starts the list again, so the footer may load more afterwards
            mFooterNoMoreData = false;
            if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(false);
            animateSpinner(headerHeight(), RefreshState.Refreshing);
            if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        } else if (mState == RefreshState.ReleaseToLoad) {
            animateSpinner(-footerHeight(), RefreshState.Loading);
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        } else {
            animateSpinner(0, RefreshState.None);
        }
    }

    protected int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    protected int footerHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getMeasuredHeight();
    }

    private void setState(RefreshState state) {
        if (mState == state) return;
        RefreshState old = mState;
        mState = state;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(state);
    }

    private void setSpinner(float spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    protected void animateSpinner(float target, RefreshState endState) {
        if (mAnimator != null) mAnimator.cancel();
        setState(endState);
        mAnimator = ValueAnimator.ofFloat(mSpinner, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(animation -> setSpinner((Float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) mAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
