/*
 * setViewPager registers the strip as the pager's page listener and builds one TextView per page.
 * From then on onPageSelected keeps currentTab in step with the pager: it recolours the titles,
 * scrolls the chosen tab to the middle and has onDraw move the underline. Taps go through the
 * pager, so tab state changes only once the pager reports the new page. Adapter changes are not
 * picked up on their own; notifyDataSetChanged must be called to rebuild the tabs.
 */
package com.live.fox.ui.view.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling strip of tab titles bound to a ViewPager: one tab per page, titled with the
 * adapter's page title, the current page's tab highlighted and underlined. Tapping a tab turns
 * the pager to it, unless the interception listener takes the tap.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** Asked before a tapped tab is selected; returning true keeps the current page. */
    public interface OnTabInterceptionListener {
        boolean onTabInterception(int position);
    }

    /**
     * ARGB colours, fully opaque.
     */
    private static final int SELECTED_COLOR = 0xFF212121;
    private static final int UNSELECTED_COLOR = 0xFF9E9E9E;
    private static final int INDICATOR_COLOR = 0xFFE91E63;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes fixed at construction from the display density: 2 dp for the underline and 12 dp
     * for each side of a tab.
     */
    private final int indicatorHeight;
    private final int tabPadding;

    private ViewPager viewPager;
    private OnTabInterceptionListener interceptionListener;
    /**
     * Index of the highlighted tab; it follows the pager, not taps.
     */
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Filling the viewport stretches the container to the strip's width when the tabs are
        // narrower; setWillNotDraw(false) makes sure onDraw runs so the underline is drawn.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    public void setOnTabInterceptionListener(OnTabInterceptionListener listener) {
        this.interceptionListener = listener;
    }

    /** Binds the strip to the pager; the pager must already have its adapter. */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter is null");
        }
        if (this.viewPager != null) {
            // The previous pager stops driving this strip, so only the pager bound last moves the
            // highlight.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's pages and titles. */
    public void notifyDataSetChanged() {
        // Old tabs are removed first, so a missing pager or adapter leaves an empty strip.
        tabsContainer.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            // Each tab captures its own index for the tap handler.
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Keeps the index inside the new tab count. With 3 pages and the pager on item 5 it
        // becomes 2; with no pages it is 0, and since there is no child 0, nothing is underlined.
        currentTab = Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0));
        updateTabStyles();
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void onTabClick(int position) {
        // When the listener returns true the pager is left alone, so neither the page nor the
        // highlight changes.
        if (interceptionListener != null && interceptionListener.onTabInterception(position)) {
            return;
        }
        if (viewPager != null) {
            // The highlight is not set here; it follows when the pager calls onPageSelected.
            viewPager.setCurrentItem(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
            }
        }
        // invalidate makes onDraw redraw the underline under the new tab.
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centres the tab: with a strip width of 1080, a tab left of 900 and a tab width of
            // 200, it scrolls to 900 - 440 = 460.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tab edges are relative to the container, which starts at the scroll content's origin, so
        // they can be drawn on the scrolled canvas as they are.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            int bottom = getHeight() - getPaddingBottom();
            // Inset by the tab padding so the line spans the text area: a tab from 100 to 300 with
            // 36 px padding draws from 136 to 264.
            canvas.drawRect(tab.getLeft() + tabPadding, bottom - indicatorHeight,
                    tab.getRight() - tabPadding, bottom, indicatorPaint);
        }
    }

    /**
     * Left empty, so the underline jumps once a page is selected instead of sliding with the
     * swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, and adding 0.5 gives 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
