/*
 * Button handler whose constructor index selects its behaviour; the permission alert in
 * LiveFragmentListener passes 0.
 */
package com.live.fox.common;

import android.content.DialogInterface;

import com.live.fox.utils.LogUtils2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final int caseIndex;

    public DialogClickListener(int index) {
        caseIndex = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only case 1 reacts to the click; the other dialogs just close
        switch (caseIndex) {
            // Index 0 does nothing here, and the AlertDialog button closes the dialog by itself.
            case 0: {
                return;
            }
            case 1: {
                LogUtils2.logMessage("\u6743\u9650\u88ab\u62d2\u7edd");
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            // Unknown indices behave like the cases that do nothing.
            default: {
                return;
            }
        }
    }
}
