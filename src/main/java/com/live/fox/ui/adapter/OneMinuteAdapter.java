package com.live.fox.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the grid spacing the noble privilege grids use (MyNobleActivity, MyNoble2Activity).
 */
public final class OneMinuteAdapter {

    private OneMinuteAdapter() {
    }

    /** The same space on every side of each cell, so neighbours sit twice that apart. */
    public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public final int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(space, space, space, space);
        }
    }
}
