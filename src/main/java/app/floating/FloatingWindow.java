/*
 * Manages one shared floating overlay window. createLayoutParams builds wrap-content window
 * parameters placed in the lower right part of the screen. bindContext keeps the application
 * context of the first view it receives, and getWindowManager takes the window service from that
 * context, so bindContext must run first. detachListener, once registered on a view, removes that
 * view's entry from attachedViews when the view leaves its window.
 */
package app.floating;

import app.util.ApiConfig;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.live.fox.utils.DensityUtils;

import app.config.AppConstants;

import com.live.fox.utils.AppContextHolder;

import java.util.WeakHashMap;

public final class FloatingWindow {

    public Context appContext;

    /**
     * Weak keys let a view be garbage collected even if its entry is never removed; each value
     * records where the view was placed.
     */
    public final WeakHashMap<View, AttachedViewInfo> attachedViews = new WeakHashMap();

    public final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // The listener unregisters itself before dropping the entry, so it acts once for each
            // registration.
            v.removeOnAttachStateChangeListener(this);
            FloatingWindow.this.attachedViews.remove(v);
        }
    };

    public static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // -2 is WRAP_CONTENT, so the window takes the size of its content.
        params.width = -2;
        params.height = -2;

        // Overlay window type from API 26 on, panel type below.
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = 2038;
        } else {
            params.type = 1000;
        }

        params.gravity = Gravity.TOP | Gravity.START;

        int screenWidth = DensityUtils.getScreenWidth(AppContextHolder.getContext());
        int screenHeight = DensityUtils.getScreenHeight(AppContextHolder.getContext());
        // This width value is overwritten in both branches below.
        params.x = DensityUtils.getScreenWidth(AppContextHolder.getContext());
        if (AppConstants.isTablet)  {
          int half = screenWidth/ 2;
           params.x = half;
            // On a 1200x1920 tablet, x is 600 and y is 1440 minus 50dp and minus the status bar
            // height.
            params.y = (screenHeight * 3 / 4) - ApiConfig.dp2px(AppContextHolder.getContext(), 50) - DensityUtils.getStatusBarHeight(AppContextHolder.getContext());
        } else
       {
          params.x = (screenWidth * 2 / 3);
        // On a 1080x2340 phone, x is 720 and y is 1560 minus 50dp and minus the status bar height.
        params.y = (screenHeight * 2 / 3) - ApiConfig.dp2px(AppContextHolder.getContext(), 50) - DensityUtils.getStatusBarHeight(AppContextHolder.getContext());
         }
        params.format = 1;
        params.flags = 74024;
        return params;
    }

    /**
     * The JVM creates the instance thread-safely on first access to this holder class.
     */
    public static final class SingletonHolder {
        public static final FloatingWindow instance = new FloatingWindow();
        }

    public final WindowManager getWindowManager() {
        Context context = this.appContext;
        // A null context here means bindContext has not yet stored a context from a view.
        if (context ==null) {
            throw new NullPointerException("mContext is null, you must call init(Context) before this");
        } else {
            Object service = context.getSystemService("window");
            return (WindowManager)service;
        }
    }

    public final void bindContext(View view) {
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            return;
        }

        // Only the first context is kept, and it is the application context, which outlives the
        // view's activity. A null view or a null context leaves the stored context unchanged.
        if (this.appContext == null) {
            this.appContext = context.getApplicationContext();
        }

    }
}
