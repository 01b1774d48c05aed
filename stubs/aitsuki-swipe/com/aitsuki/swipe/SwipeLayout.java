// Stand-in for aitsuki's swipe menu (com.aitsuki.swipe, not served on Maven Central): a list row
// whose child without layout_gravity is the content and whose children with layout_gravity
// start/end are menus hidden beside it. Dragging the row sideways reveals a menu; on release it
// settles open or closed. Written from its callers in this app.
package com.aitsuki.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private static final int ANIMATION_DURATION = 200;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownScrollX;
    private boolean mDragging;
    private int mLeftMenusWidth;
    private int mRightMenusWidth;
    private ValueAnimator mAnimator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int sideOf(View child) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (gravity == Gravity.LEFT) return -1;
        if (gravity == Gravity.RIGHT) return 1;
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int leftEdge = 0;
        int rightEdge = width;
        mLeftMenusWidth = 0;
        mRightMenusWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int side = sideOf(child);
            if (side < 0) {
                child.layout(leftEdge - w, 0, leftEdge, height);
                leftEdge -= w;
                mLeftMenusWidth += w;
            } else if (side > 0) {
                child.layout(rightEdge, 0, rightEdge + w, height);
                rightEdge += w;
                mRightMenusWidth += w;
            } else {
                child.layout(0, 0, width, height);
            }
        }
    }

    boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    public void closeMenu() {
        smoothScrollTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                mDragging = false;
                if (mAnimator != null) mAnimator.cancel();
                // a tap on the content of an open row closes it
                if (isMenuOpen() && isOnContent(ev.getX() + getScrollX())) {
                    closeMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private boolean isOnContent(float x) {
        return x >= 0 && x <= getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    int x = (int) (mDownScrollX - dx);
                    scrollTo(Math.max(-mLeftMenusWidth, Math.min(mRightMenusWidth, x)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    int x = getScrollX();
                    if (x > 0) smoothScrollTo(x > mRightMenusWidth / 2 ? mRightMenusWidth : 0);
                    else smoothScrollTo(-x > mLeftMenusWidth / 2 ? -mLeftMenusWidth : 0);
                }
                return true;
            default:
                return true;
        }
    }

    private void smoothScrollTo(int x) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        mAnimator.start();
    }
}
