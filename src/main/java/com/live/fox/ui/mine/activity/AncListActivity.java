/*
 * Hosts two swipeable tabs for one anchor, who is identified by the uid in the starting Intent.
 * onCreate builds a RecordListFragment and a RecordTotalFragment, gives each the same uid in its
 * own argument Bundle, and registers them with titles in a TabFragmentAdapter that backs the
 * ViewPager and its SlidingTabLayout. dispatchTouchEvent hides the soft keyboard when a press
 * lands outside the focused EditText.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import pager.TabFragmentAdapter;
import app.record.RecordListFragment;
import app.record.RecordTotalFragment;
import com.live.fox.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

/**
 * 主播列表
 */
public class AncListActivity extends BaseHeadActivity {
    /**
     * Fixed at two slots. Index i is paired with titles[i] in onCreate, so the two arrays must
     * grow together.
     */
    public final BaseFragment2[] fragments = new BaseFragment2[2];
    public TabFragmentAdapter<BaseFragment2> pagerAdapter;
    public long uid;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayout_view_pager);
        if (getIntent() != null) {
            // A missing extra leaves uid at 0, and that 0 is still passed to both fragments.
            uid = getIntent().getLongExtra("uid", 0);
        }
        StatusBarUtils.init(this);
        StatusBarUtils2.setDarkMode(this,false);
        setTitleAndPadStatusBar(getString(R.string.anchorDetails),true);
        SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.simple_tab_Layout);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.view_pager_content);
        RecordListFragment fragment1 = new RecordListFragment();
        // Each fragment gets its own Bundle, so the two argument sets are separate objects.
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        fragment1.setArguments(bundle);
        fragments[0] = fragment1;
        RecordTotalFragment fragment2 = new RecordTotalFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putLong("uid", uid);
        fragment2.setArguments(bundle2);
        fragments[1] = fragment2;
        pagerAdapter = new TabFragmentAdapter<>(getSupportFragmentManager());
        String[] titles = new String[]{getString(R.string.anchor_list), getString(R.string.liveRecord)};
        for (int i=0;i<fragments.length;i++){
            pagerAdapter.addFragment(fragments[i],titles[i]);
        }
        mViewPager.setAdapter(pagerAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    public final static int REQUEST_TAB_COUNT = 0;


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) { // 判断隐藏软键盘
        // Only ACTION_DOWN runs the keyboard check. Other actions go to the window first and then
        // to onTouchEvent, which is the same order Activity.dispatchTouchEvent uses.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            boolean needHideInput = false;
            if (view instanceof EditText) {
                // These are the bounds of the focused field in window coordinates. For example, a
                // field at (0, 200) sized 1080 x 120 spans x 0..1080 and y 200..320, so a press at
                // y = 400 is outside and hides the keyboard.
                int[] location = { 0, 0 };
                view.getLocationInWindow(location);
                int left = location[0], top = location[1], right = left + view.getWidth(), bottom = top
                        + view.getHeight();
                // The comparisons are strict, so a press exactly on the field's edge counts as
                // outside.
                if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                    needHideInput = false;
                } else {
                    needHideInput = true;
                }
            }
            // view is non-null here, because needHideInput only becomes true inside the EditText
            // branch.
            if (needHideInput) {
                InputMethodManager mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mImm != null) {
                    mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else if (getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev)) {
            // 必不可少，否则所有组件都不响应触摸事件
            return true;
        }
        return false;
    }


}
