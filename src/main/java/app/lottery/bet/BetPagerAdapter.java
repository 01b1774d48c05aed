package app.lottery.bet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class BetPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public BetPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, 0);
        // The list is kept by reference, so later changes to it show up in getCount() and getItem().
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        // Returns the current number of fragments in the list.
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // Returns the fragment at index i. An index outside the list throws
        // IndexOutOfBoundsException.
        return this.fragments.get(i);
    }
}
