/*
 * On code 0 with a non-null list, this replaces the contents of ShareActivity's inviteRecords with
 * the returned users and gives that list to the invite record adapter. Otherwise it shows the
 * server message as a toast.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

import java.util.List;

import com.live.fox.data.entity.ShareUserInfo;

public final class ShareListCallback extends JsonCallback<List<ShareUserInfo>>
{
    public final ShareActivity activity;

    public ShareListCallback(ShareActivity rechargeActivity)
    {
        this.activity = rechargeActivity;
    }

    @Override
    public final void onSuccess(int i, String str, List<ShareUserInfo> obj)
    {
        List<ShareUserInfo> list = obj;
        if (i == 0 && list != null) {
            // The list is cleared and refilled in place rather than reassigned, so the adapter
            // keeps receiving the same list object.
            this.activity.inviteRecords.clear();
            this.activity.inviteRecords.addAll(list);
            if (this.activity.inviteRecords != null) {
                this.activity.inviteRecordAdapter.setList(this.activity.inviteRecords);
            }
        } else {
            ToastUtils.showShort(str);
        }
    }
}
