package app.screen;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {

    /** Real screen width in pixels; falls back to the display metrics without a WindowManager. */
    public static int getScreenWidth(Context context) {
        // "window" is the WindowManager service name.
        WindowManager wm = (WindowManager) context.getSystemService("window");
        if (wm == null) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        Point size = new Point();
        Display display = wm.getDefaultDisplay();
        // getRealSize counts system decorations such as the status and navigation bars, so the
        // result can exceed the fallback's widthPixels.
        display.getRealSize(size);
        return size.x;
    }

    /** Real screen height in pixels; falls back to the display metrics without a WindowManager. */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService("window");
        if (wm == null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        Point size = new Point();
        Display display = wm.getDefaultDisplay();
        // Same real-size rule as the width; heightPixels in the fallback may leave out the bars.
        display.getRealSize(size);
        return size.y;
    }
}
