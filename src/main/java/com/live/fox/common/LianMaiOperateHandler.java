package com.live.fox.common;

import com.live.fox.ui.live.LianMaiOperateDialog;

/**
 * Ties a mic seat's operate dialog to the room: who is on the seat (targetUid, targetName, the
 * seat's voiceRecordId as micInfo) and the room fragment that acts on it.
 */
public final class LianMaiOperateHandler implements LianMaiOperateDialog.OperateListener {
    public final DialogRegistry roomFragment;
    public final LianMaiOperateDialog dialog;
    public final String targetUid;
    public final String targetName;
    public final Object micInfo;

    public LianMaiOperateHandler(DialogRegistry roomFragment, LianMaiOperateDialog dialog, String targetUid,
                                 String targetName, Object micInfo) {
        this.roomFragment = roomFragment;
        this.dialog = dialog;
        this.targetUid = targetUid;
        this.targetName = targetName;
        this.micInfo = micInfo;
    }
}
