package lianmai;

import android.view.View;

import com.live.fox.common.LianMaiOperateHandler;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.live.LianMaiOperateDialog;

/**
 * Confirm button of "end this user's link-mic?": the tip and the operate dialog close and the room
 * takes the user off the mic.
 */
public final class KickLianMaiListener implements ConfirmDialog.ConfirmDialogListener {
    private final LianMaiOperateHandler handler;
    private final String targetUid;
    private final LianMaiOperateDialog operateDialog;

    public KickLianMaiListener(LianMaiOperateHandler handler, String targetUid, LianMaiOperateDialog operateDialog) {
        this.handler = handler;
        this.targetUid = targetUid;
        this.operateDialog = operateDialog;
    }

    @Override
    public void onButtonClick(View view, ConfirmDialog dialog) {
        dialog.dismiss();
        operateDialog.dismiss();
        handler.roomFragment.kickLianMai(targetUid, handler.micInfo);
    }
}
