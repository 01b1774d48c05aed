package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows whether the soft keyboard is up and hides it.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * The keyboard counts as shown when it covers more than a quarter of the window's height.
     */
    public static boolean isSoftInputVisible(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight();
        return height > 0 && height - visible.bottom > height / 4;
    }

    public static boolean isKeyboardShown(Activity activity) {
        return isSoftInputVisible(activity);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard of the focused view, or of the window when nothing has focus. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideSoftInput(focus != null ? focus : activity.getWindow().getDecorView());
    }
}
