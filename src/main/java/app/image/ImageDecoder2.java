package app.image;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.live.fox.utils.DensityUtils;

/**
 * Static helpers the app's image, binding and dialog code share: dp conversion, a null check,
 * a recursive view lookup, and the one video cache the on-demand player keeps.
 */
public final class ImageDecoder2 {

    /** Video cache for on-demand playback; SimpleCache allows one instance per directory. */
    public static SimpleCache cache;

    private ImageDecoder2() {
    }

    /** dp to pixels on the application's display; null counts as 0. */
    public static int dpToPx(Integer dp) {
        return DensityUtils.dpToPx(dp == null ? 0f : dp.floatValue());
    }

    /** Corner radius in pixels for a radius given in dp. */
    public static int cornerRadius(int dp) {
        return DensityUtils.dpToPx((float) dp);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    /**
     * The first view with this id among the root's descendants (depth first), or null. The root
     * itself is not matched.
     */
    public static View findViewRecursive(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
