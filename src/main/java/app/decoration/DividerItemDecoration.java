/*
 * Separates RecyclerView rows by drawing a one-pixel line directly under each attached child.
 * getItemOffsets reserves that pixel of space below each item, and onDraw paints into the same
 * band using the same dividerHeight, so the line does not overlap item content. Horizontal linear
 * layouts get no reserved space, although onDraw still draws a line under every child.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Shared by getItemOffsets and onDraw; changing it changes both the reserved gap and the
     * painted thickness.
     */
    public final int dividerHeight;

    public final Paint dividerPaint;

    public DividerItemDecoration() {
        int shift = 2 >> 3;
        dividerHeight = 1;
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.parseColor("#e5e5e5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A null layout manager fails the instanceof test and still gets the gap;
        // GridLayoutManager extends LinearLayoutManager, so a vertical grid gets it and a
        // horizontal grid does not.
        if (!(lm instanceof LinearLayoutManager linearLayoutManager) ||
                LinearLayoutManager.VERTICAL == linearLayoutManager.getOrientation()) {
            // super.getItemOffsets has already zeroed outRect, so the horizontal case keeps no
            // offset at all.
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left;
        int right;
        int top;
        int bottom;

        // Only children currently attached are visited, so dividers follow the visible items
        // during scrolling.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View layoutViewChild = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutViewChild.getLayoutParams();
            left = parent.getPaddingLeft();
            // The left edge honours the parent's left padding, but the right edge is the full
            // width, so the line extends under any right padding.
            right = parent.getWidth();
            // Example: a child with bottom 200 and bottomMargin 8 gives top 208 and bottom 209, a
            // one-pixel band starting right after the margin.
            top = layoutViewChild.getBottom() + layoutParams.bottomMargin;
            bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn above the items; only the base behaviour runs.
        super.onDrawOver(c, parent, state);
    }
}
