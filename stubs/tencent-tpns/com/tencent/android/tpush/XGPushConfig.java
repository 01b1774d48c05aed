// Stand-in for Tencent TPNS push (not served on Maven Central): push settings, written from its
// callers in this app.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private XGPushConfig() {
    }

    /** Whether an arriving push is shown; no push arrives in this build, so nothing is kept. */
    public static void setNotificationShowEnable(Context context, boolean enable) {
    }
}
