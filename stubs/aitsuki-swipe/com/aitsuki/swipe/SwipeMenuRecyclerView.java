// Stand-in for aitsuki's swipe menu (com.aitsuki.swipe, not served on Maven Central): a
// RecyclerView of SwipeLayout rows that can close every open row, written from its callers in this
// app.
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void closeMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeLayout && ((SwipeLayout) child).isMenuOpen()) {
                ((SwipeLayout) child).closeMenu();
            }
        }
    }
}
