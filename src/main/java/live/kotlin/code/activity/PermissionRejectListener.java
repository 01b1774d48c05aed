/*
 * Reacts to a click on a permission dialog according to the mode fixed at construction. Mode 0
 * returns with no action, and any other mode logs that permission was refused.
 */
package live.kotlin.code.activity;

import android.content.DialogInterface;

import com.live.fox.utils.LogUtils2;

import live.kotlin.code.ui.main.CommonMainNew;

public final class PermissionRejectListener implements DialogInterface.OnClickListener {

    public final int mode;

    public PermissionRejectListener(int i) {
        this.mode = i;
        int ignored = 5 | 0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and button index are ignored and only mode picks the branch, so every button
        // of the dialog behaves the same.
        switch (this.mode) {
            case 0:
                int flag = UserInfoEditActivity.DEFAULT_FLAG;
                return;
            default:
                int mainFlag = CommonMainNew.DEFAULT_FLAG;
                LogUtils2.log("权限被拒绝");
                return;
        }
    }
}
