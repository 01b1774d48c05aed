// Stand-in for XPopup 2.x (com.lxj.xpopup, not served on Maven Central): its view helper, written
// from its callers in this app.
package com.lxj.xpopup.util;

import android.view.View;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
