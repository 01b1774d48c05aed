// Stand-in for the Facebook Login SDK's tooltip bubble (a sign-in service, plain here): nobody signs
// in through it, so the bubble is never shown: it holds no anchor, no window and no content, and
// dismissing it closes nothing. Written from its callers in this app.
package com.facebook.login.widget;

import android.view.View;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class ToolTipPopup {
    /** The view the bubble points at. */
    public final WeakReference<View> b = new WeakReference<>(null);
    /** The bubble's content: a is the arrow above it, b the arrow below it. */
    public PopupContentView d;
    /** The window the bubble shows in, while shown. */
    public PopupWindow e;

    /** Dismisses the bubble. */
    public void a() {
        if (e != null) {
            e.dismiss();
        }
    }

    public static class PopupContentView {
        public View a;
        public View b;
    }
}
