/*
 * Pages the noble screen's grade fragments. The page count and each page come from the activity's
 * fragments list, and each tab title comes from the array at the same position.
 */
package com.live.fox.ui.mine.activity.noble;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The noble grades screen's pages: the screen's grade fragments, one per title, in order.
 */
public class NobleLevelPagerAdapter extends FragmentPagerAdapter {

    public final NobleActivity activity;
    public final String[] titles;

    public NobleLevelPagerAdapter(NobleActivity activity, FragmentManager fm, String[] titles) {
        // Only the visible page is moved to resumed; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragments, so titles needs at least as many entries as there
        // are fragments.
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
