package com.live.fox.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gift.ui.GiftCountAdapter;
import app.gift.ui.GiftPagerListener;
import app.gift.ui.GiftPanelShowListener;
import app.listeners2.ItemClickListener;
import live.kotlin.code.entity.GiftINumInfo;

/**
 * The room's gift panel: one tab per gift group (tabTitles, each with its own pager of gift pages in
 * viewPagers, its gifts in giftMap under the tab's title), and the number of gifts to send (numText,
 * chosen from numPopup; ItemClickListener type 14 sets selectedNum). GiftPagerListener follows the
 * tab pager, GiftPanelShowListener marks the panel shown when it slides in. A tapped gift is the
 * selected one; the send button hands it and the number to listener.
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
    /** Gifts shown on one page of a tab. */
    public static final int PAGE_SIZE = 8;
    /** The numbers offered in numPopup (their titles are R.array.gift_num_titles, in order). */
    private static final int[] NUMBERS = {1, 10, 66, 99, 188, 520, 1314};
    public Gift selectedGift;
    public TextView sendText;
    public GiftPanelListener listener;

    /** Receives the gift to send and how many. */
    public interface GiftPanelListener {
        void onSendGift(Gift gift, int num);
    }

    /** One page of gifts in a 4-column grid; the selected gift is marked. */
    public final class GiftGridAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
        GiftGridAdapter(List<Gift> gifts) {
            super(R.layout.item_room_gift, gifts);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Gift gift) {
            ImageLoader.load(getContext(), gift.getCover(), holder.getView(R.id.iv_gift_cover));
            holder.setText(R.id.tv_gift_name, gift.getGname());
            holder.setText(R.id.tv_gift_price, String.valueOf(gift.getPrice()));
            holder.itemView.setSelected(gift == selectedGift);
        }
    }

    /** The pages of one tab's gifts, PAGE_SIZE a page; each page is tagged "gift_page_N". */
    private final class GiftPageAdapter extends PagerAdapter {
        private final String title;

        GiftPageAdapter(String title) {
            this.title = title;
        }

        private List<Gift> gifts() {
            List<Gift> gifts = giftMap.get(title);
            return gifts == null ? new ArrayList<>() : gifts;
        }

        @Override
        public int getCount() {
            return (gifts().size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull android.view.ViewGroup container, int position) {
            List<Gift> gifts = gifts();
            RecyclerView page = new RecyclerView(getContext());
            page.setTag("gift_page_" + position);
            page.setLayoutManager(new GridLayoutManager(getContext(), 4));
            GiftGridAdapter adapter = new GiftGridAdapter(new ArrayList<>(gifts.subList(position * PAGE_SIZE,
                    Math.min(gifts.size(), (position + 1) * PAGE_SIZE))));
            adapter.setOnItemClickListener((a, v, i) -> {
                selectedGift = adapter.getItem(i);
                for (ViewPager pager : viewPagers) {
                    for (int c = 0; c < pager.getChildCount(); c++) {
                        View child = pager.getChildAt(c);
                        if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() != null) {
                            ((RecyclerView) child).getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            });
            page.setAdapter(adapter);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull android.view.ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /** The tabs: each page is that tab's own pager of gift pages. */
    private final class TabAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewPagers.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull android.view.ViewGroup container, int position) {
            container.addView(viewPagers.get(position));
            return viewPagers.get(position);
        }

        @Override
        public void destroyItem(@NonNull android.view.ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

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
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        numText = new TextView(context);
        numText.setId(R.id.tv_gift_num);
        numText.setGravity(Gravity.CENTER);
        numText.setPadding(24, 16, 24, 16);
        numText.setText(String.valueOf(selectedNum));
        numText.setOnClickListener(v -> showNumPopup());
        bar.addView(numText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendText = new TextView(context);
        sendText.setId(R.id.tv_gift_send);
        sendText.setPadding(24, 16, 24, 16);
        sendText.setText(R.string.gift_send);
        sendText.setOnClickListener(v -> send());
        bar.addView(sendText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The gifts by tab title, in order: one pager of gift pages per tab. */
    public void setGifts(java.util.LinkedHashMap<String, List<Gift>> tabs) {
        tabTitles.clear();
        giftMap.clear();
        viewPagers.clear();
        for (java.util.Map.Entry<String, List<Gift>> tab : tabs.entrySet()) {
            tabTitles.add(tab.getKey());
            giftMap.put(tab.getKey(), tab.getValue());
            ViewPager pager = new ViewPager(getContext());
            pager.setId(View.generateViewId());
            pager.setAdapter(new GiftPageAdapter(tab.getKey()));
            viewPagers.add(pager);
        }
        currentTab = 0;
        currentItem = 0;
        tabPager.setAdapter(new TabAdapter());
        if (!tabTitles.isEmpty()) updateGiftList(0, giftMap.get(tabTitles.get(0)));
    }

    /** The number to send, from a list under numText (ItemClickListener 14 picks it). */
    public void showNumPopup() {
        ArrayList<GiftINumInfo> numbers = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.gift_num_titles);
        for (int i = 0; i < NUMBERS.length; i++) {
            GiftINumInfo info = new GiftINumInfo();
            info.setNumStr(String.valueOf(NUMBERS[i]));
            info.setNumTitle(titles[i]);
            numbers.add(info);
        }
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        GiftCountAdapter adapter = new GiftCountAdapter(numbers);
        adapter.setOnItemClickListener(new ItemClickListener(this, 14));
        list.setAdapter(adapter);
        list.setBackgroundColor(0xFFFFFFFF);
        numPopup = new PopupWindow(list, 480, LayoutParams.WRAP_CONTENT, true);
        numPopup.showAsDropDown(numText);
    }

    /** Hands the selected gift and number to listener; nothing is sent without a gift. */
    public void send() {
        if (selectedGift == null) {
            com.live.fox.utils.ToastUtils.show(getContext().getString(R.string.gift_pick_first));
            return;
        }
        if (listener != null) listener.onSendGift(selectedGift, selectedNum);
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
