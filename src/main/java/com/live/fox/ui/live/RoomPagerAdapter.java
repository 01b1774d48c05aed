package com.live.fox.ui.live;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.fox.data.entity.Anchor;

import java.util.ArrayList;
import java.util.List;

import room.AnchorRoomManager;

/**
 * The room's swipe pages (play_live_pager): one page per room of the playlist the list filled
 * (AnchorRoomManager), or the entered room alone when it is not in it. A page coming to rest
 * switches the room to that anchor; the player and the overlay stay in their own frames.
 */
public final class RoomPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private final PlayLiveActivity activity;
    public final List<Anchor> rooms = new ArrayList<>();

    public RoomPagerAdapter(PlayLiveActivity activity, Anchor entered) {
        this.activity = activity;
        rooms.addAll(AnchorRoomManager.getInstance().getAnchors());
        if (indexOf(entered) < 0) {
            rooms.clear();
            rooms.add(entered);
        }
    }

    /** The page of a room in the playlist, or -1. */
    public int indexOf(Anchor anchor) {
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).getLiveId() == anchor.getLiveId()) return i;
        }
        return -1;
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = new View(container.getContext());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageSelected(int position) {
        Anchor anchor = rooms.get(position);
        if (anchor.getLiveId() != activity.liveRoom.getLiveId()) activity.switchRoom(anchor, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
