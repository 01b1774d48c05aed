/*
 * Handles the reply to the app notice and first-deposit config request for a CommonMain activity.
 * A successful, non-empty JSON reply is parsed into a NoticeBean. That bean decides whether
 * NoticeDialog and FirstDepositDialog are queued on the activity's dialogManager, and each branch
 * that shows nothing calls onLoadFinished instead.
 */
package com.live.fox.common

import android.os.Bundle
import android.text.TextUtils
import com.live.fox.ui.dialog.notice.NoticeBean
import com.live.fox.ui.dialog.notice.NoticeDialog
import com.live.fox.utils.CacheStore
import dialogs.FirstDepositDialog
import network.result.HttpResult
import util.JsonUtils

/**
 * Des: app公告，首充活动弹窗配置请求回调
 */
class AppNoticeCallback(val activity: CommonMain) : JsonCallback() {
    override fun onError(result: HttpResult) {
        super.onError(result)
        activity.dialogManager?.onLoadFinished()

    }

    override fun onSuccess(code: Int, msg: String?, data: Any?) {
        if (activity.isFinishing) {
            return
        }
        val json = data as String?
        if (code == 0 && !TextUtils.isEmpty(json)) {
            // The shown flag is saved before parsing, so it is set even when the parsed bean leads
            // to no dialog.
            CacheStore.getInstance("appnotice").put("isShown", true)
            // Dialogs are built only when P() returns false; otherwise control falls through to
            // onLoadFinished below.
            if (!activity.supportFragmentManager.P()) {
                // A null parse result returns here without calling onLoadFinished.
                val notice = JsonUtils.fromJson(NoticeBean::class.java, json ?: "") as NoticeBean? ?: return
                if (notice.configAppNoticeList != null && notice.configAppNoticeList.size > 0) {
                    val dialog = NoticeDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("DATA", notice)
                    dialog.arguments = bundle
                    activity.dialogManager!!.showDialog(dialog, "web view dialog")
                } else {
                    activity.dialogManager!!.onLoadFinished()
                }
                // This check is independent of the notice list, so both dialogs can be queued, or
                // onLoadFinished can be called twice.
                if (notice.firstRecharge == 1) {
                    val firstDepositDialog = FirstDepositDialog()
                    activity.dialogManager!!.showDialog(firstDepositDialog, "FirstDepositDialog")
                } else {
                    activity.dialogManager!!.onLoadFinished()
                }
                return
            }
        }
        activity.dialogManager?.onLoadFinished()

    }
}
