package com.live.fox.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.data.entity.Gift;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gift.ui.GiftPagerListener;
import app.gift.ui.GiftPanelShowListener;

/**
 * The room's gift panel: one tab per gift group (tabTitles, each with its own pager of gift pages in
 * viewPagers, its gifts in giftMap under the tab's title), and the number of gifts to send (numText,
 * chosen from numPopup; ItemClickListener type 14 sets selectedNum). GiftPagerListener follows the
 * tab pager, GiftPanelShowListener marks the panel shown when it slides in.
 */
public class GiftPanelView extends LinearLayout {

    public final ArrayList<ViewPager> viewPagers = new ArrayList<>();
    public final ArrayList<String> tabTitles = new ArrayList<>();
    public final HashMap<String, List<Gift>> giftMap = new HashMap<>();
    /** The gifts of the tab in view. */
    public final ArrayList<Gift> giftList = new ArrayList<>();
    public int currentTab = 0;
    /** The sub-page of the tab in view. */
    public int currentItem = 0;
    public boolean isShowing = false;
    public int selectedNum = 1;
    public TextView numText;
    public PopupWindow numPopup;
    public ViewPager tabPager;

    public GiftPanelView(Context context) {
        this(context, null);
    }

    public GiftPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabPager = new ViewPager(context);
        tabPager.setId(View.generateViewId());
        addView(tabPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabPager.addOnPageChangeListener(new GiftPagerListener(this));
        numText = new TextView(context);
        numText.setGravity(Gravity.CENTER);
        numText.setText(String.valueOf(selectedNum));
        addView(numText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the gifts of the tab in view, on its sub-page page. */
    public void updateGiftList(int page, List<Gift> gifts) {
        giftList.clear();
        if (gifts != null) giftList.addAll(gifts);
        if (currentTab < viewPagers.size()) {
            ViewPager pager = viewPagers.get(currentTab);
            if (pager.getAdapter() != null) pager.getAdapter().notifyDataSetChanged();
            pager.setCurrentItem(page, false);
        }
    }

    /** Slides the panel in from the bottom. */
    public void show() {
        if (isShowing) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getHeight(), 0f);
        animator.addListener(new GiftPanelShowListener(this));
        animator.start();
    }
}
