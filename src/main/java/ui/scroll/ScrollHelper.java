/*
 * Decides whether a touched view hierarchy can scroll further, converts dp to pixels, measures a
 * view's height and serves as an Interpolator with two curves. The scroll checks descend from a
 * view to the last visible child under the touch point. They use isPointInChild to shift one
 * shared PointF into that child's coordinates and back again. The interpolator's constants are
 * computed from viscousFluid once, at class load.
 */
package ui.scroll;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.d0_2;
import androidx.core.view.s_2;
import androidx.core.view.w_2;
import androidx.viewpager.widget.ViewPager;

public final class ScrollHelper implements Interpolator {

    public static final float displayDensity;
    public static final float   normalizer;
    public static final float   offsetValue;

    static {
        displayDensity = Resources.getSystem().getDisplayMetrics().density;
        // normalizer must be set before offsetValue, which uses it. viscousFluid(1) is about
        // 0.99945, so normalizer scales the curve's end to about 1.
        normalizer     = 1.0f / viscousFluid(1.0f);
        offsetValue    = 1.0f - normalizer * viscousFluid(1.0f);
    }

    /**
     * 1 selects a quadratic ease-out, and any other value selects the viscous curve.
     */
    public final int mode;

    public ScrollHelper(int mode) {
        this.mode = mode;
    }

    // Returns false while the view (or the touched child) can still scroll down.
    public static boolean canScrollDownNested(View view, PointF down, boolean isNestedScrolling) {
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) return false;
        // The listed scrolling types are judged by their own canScrollVertically. Other groups are
        // searched from the last child back, and a child tagged fixed or fixed-top under the point
        // ends the search with false.
        if ((view instanceof ViewGroup) && down != null
            && !(view instanceof AbsListView
            || view instanceof ScrollView
            || view instanceof d0_2
            || view instanceof WebView
            || view instanceof s_2)) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View    child   = parent.getChildAt(i);
                PointF  offset  = new PointF();
                boolean inChild = isPointInChild(parent, child, down.x, down.y, offset);
                if (inChild) {
                    if ("fixed".equals(child.getTag())
                        || "fixed-top".equals(child.getTag())) {
                        return false;
                    }
                    // The point is changed in place, so it is shifted into the child's coordinates
                    // for the recursion and then shifted back, leaving the caller's point as it
                    // was.
                    down.offset(offset.x, offset.y);
                    boolean canScrollDown = canScrollDownNested(child, down, isNestedScrolling);
                    down.offset(-offset.x, -offset.y);
                    return canScrollDown;
                }
            }
        }
        // Reached when no child holds the point or the view is not searched. Nested scrolling
        // alone yields true.
        return isNestedScrolling || view.canScrollVertically(-1);
    }

    // Returns false while the view (or the touched child) can still scroll up.
    public static boolean canScrollUpNested(View view, PointF up) {
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) return false;
        // Unlike the downward check, every ViewGroup is searched, fixed-bottom takes the place of
        // fixed-top, and finding no matching child returns true.
        if ((view instanceof ViewGroup)
            && up != null) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View    child   = parent.getChildAt(i);
                PointF  offset  = new PointF();
                boolean inChild = isPointInChild(parent, child, up.x, up.y, offset);
                if (inChild) {
                    if ("fixed".equals(child.getTag())
                        || "fixed-bottom".equals(child.getTag())) {
                        return false;
                    }
                    up.offset(offset.x, offset.y);
                    boolean canScrollUp = canScrollUpNested(child, up);
                    up.offset(-offset.x, -offset.y);
                    return canScrollUp;
                }
            }
        }
        return true;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 2 dp at
        // density 2.75 gives 5.5 + 0.5, which becomes 6 px.
        return (int) (dp * displayDensity + 0.5f);
    }

    /**
     * Also counts ViewPager and w_2, which canScrollDownNested does not exclude from its child
     * search.
     */
    public static boolean isScrollableContainer(View view) {
        return ((view instanceof AbsListView)
            || view instanceof ScrollView
            || view instanceof d0_2
            || view instanceof WebView
            || view instanceof s_2
            || view instanceof ViewPager
            || view instanceof w_2);
    }

    public static boolean isPointInChild(View parent, View child, float x, float y, PointF offset) {
        if (child.getVisibility() != View.VISIBLE) return false;
        float[] coords = {x, y};
        // Adds the parent's scroll and subtracts the child's left and top to get child-local
        // coordinates. For example, x 50 with scrollX 0 and left 30 gives 20, and offset.x becomes
        // -30.
        coords[0] += parent.getScrollX() - child.getLeft();
        coords[1] += parent.getScrollY() - child.getTop();
        final boolean inChild = coords[0] >= 0 && coords[1] >= 0
            && coords[0] < child.getWidth() && coords[1] < child.getHeight();
        if (inChild) offset.set(coords[0] - x, coords[1] - y);
        return inChild;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int wc         = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Missing layout params mean match-parent width and wrap-content height. Height is exact
        // only for a positive fixed value, and calling measure overwrites the view's measured
        // size.
        int cw         = ViewGroup.getChildMeasureSpec(wc, 0, lp.width);
        if (lp.height > 0) heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        else if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        else heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(cw, heightSpec);
        return view.getMeasuredHeight();
    }

    public static float viscousFluid(float x) {
        x *= 8.0f;
        if (x < 1.0f) {
            x -= (1.0f - (float) Math.exp(-x));
        } else {
            // This equals exp(-1), the value the first branch reaches at x = 1, so the two pieces
            // meet there, and the second piece rises from it toward 1.
            float start = 0.36787945f;
            x        = 1.0f - (float) Math.exp(1.0f - x);
            x        = start + x * (1.0f - start);
        }
        return x;
    }

    @Override
    public final float getInterpolation(float input) {
        if (mode == 1) {
            return 1.0f - (1.0f - input) * (1.0f - input);
        }
        float interpolated = normalizer * viscousFluid(input);
        // Adding the offset only above zero keeps input 0 at exactly 0. offsetValue is whatever
        // gap remains so that input 1 lands on 1.
        if (interpolated > 0) {
            interpolated += offsetValue;
        }
        return interpolated;
    }
}
