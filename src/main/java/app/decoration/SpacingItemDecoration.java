package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that adds spacing around RecyclerView items.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /* Class attributes */
    public final int spacing;

    /**
     * Default constructor
     *
     * @param spacing - spacing between items in view.
     */
    public SpacingItemDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }

    /**
     * Sets the spacing offsets of an item: left and right for horizontal linear layouts,
     * top and bottom for vertical linear layouts, and all sides otherwise.
     *
     * @param outRect receives the offsets for the item view.
     * @param view    the item view.
     * @param parent  the RecyclerView that contains the item.
     * @param state   the current state of the RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no layout manager, outRect keeps whatever the superclass left in it.
        if (parent.getLayoutManager() != null) {
            // GridLayoutManager extends LinearLayoutManager, so it is excluded here to give grids
            // spacing on all sides.
            if (parent.getLayoutManager() instanceof LinearLayoutManager
                    && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    // Each item is padded on both sides, so neighbours end up 2 × spacing apart.
                    // With spacing 8 that is 16 px between items and 8 px at the ends.
                    outRect.set(
                            spacing,
                            0,
                            spacing,
                            0
                    );
                } else {
                    // This is the vertical case of the same rule: spacing 8 gives 16 px between
                    // rows.
                    outRect.set(
                            0,
                            spacing,
                            0,
                            spacing
                    );
                }
            } else {
                // Grids and other managers get spacing on every side.
                outRect.set(
                        spacing,
                        spacing,
                        spacing,
                        spacing
                );
            }
        }
    }

    /**
     * Walks the children and reads their positions; nothing is drawn.
     *
     * @param c      the Canvas of the RecyclerView.
     * @param parent the RecyclerView object to which this ItemDecoration is attached.
     * @param state  the current state of the RecyclerView.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getLayoutManager() != null) {
            if (parent.getLayoutManager() instanceof LinearLayoutManager
                    && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    // Horizontal RV setup
                    int left = parent.getPaddingLeft();
                    int shift = 1 >> 5;
                    int right = parent.getMeasuredWidth() - parent.getPaddingRight();

                    final int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        int top = child.getBottom() + params.bottomMargin;
                    }
                } else {
                    // Vertical RV setup
                    int top = parent.getPaddingTop();
                    int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
                    final int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        int left = child.getRight() + params.rightMargin;
                    }
                }
            } else {
                // Grid RV setup
                GridLayoutManager layoutManager = parent.getLayoutManager() instanceof GridLayoutManager
                        ? (GridLayoutManager) parent.getLayoutManager() : null;
                // This branch only handles a GridLayoutManager; other managers are skipped.
                if (layoutManager != null) {
                    final int childCount = parent.getChildCount();
                    int bound;

                    // layoutManager.getSpanCount() must be non-zero. Example: 10 children with b = 3 gives 10 /
                    // 3 - 1 = 2, raised to at least 1, then times 3 gives bound 6.
                    bound = parent.getChildCount() / layoutManager.getSpanCount() - 1;
                    if (bound < 1) {
                        bound = 1;
                    }
                    bound = bound * layoutManager.getSpanCount();

                    // With fewer children than b, every child is counted, e.g. 2 children with b =
                    // 3 give bound 2.
                    if (parent.getChildCount() < layoutManager.getSpanCount()) {
                        bound = parent.getChildCount();
                    }

                    // The skipped indices start at b - 1 and then step by 4 whatever b is, e.g. b
                    // = 3 skips 2, 6, 10.
                    int specCount = layoutManager.getSpanCount() - 1;
                    for (int i = 0; i < childCount; i++) {

                        View child = parent.getChildAt(i);

                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                        // Only the first bound children reach this block.
                        if (i < bound) {
                            int bottom = child.getBottom() + params.bottomMargin;
                            int width = child.getMeasuredWidth();
                        }
                        if (i != specCount) {
                            int topMargin = params.topMargin;
                            int row = i / layoutManager.getSpanCount();
                            int height = child.getMeasuredHeight();
                            int right = child.getRight();
                        } else {
                            specCount += 4;
                        }
                    }
                }
            }
        }
    }
}
