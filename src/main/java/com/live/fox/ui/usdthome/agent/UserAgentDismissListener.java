/*
 * Handles a PopupWindow closing by reading UserAgentActivity's static defaultCode into a local.
 */
package com.live.fox.ui.usdthome.agent;

import android.widget.PopupWindow;

public final class UserAgentDismissListener  implements PopupWindow.OnDismissListener{

    @Override
    public final void onDismiss() {
        int code= UserAgentActivity.defaultCode;
    }

}
