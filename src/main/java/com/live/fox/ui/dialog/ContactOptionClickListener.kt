/*
 * Handles a click in an AppTipDialogFragment by reading the dialog's listener, casting it to p_2
 * and using its fields to reach a RechargeNewActivity and an AgentInfoVO. Depending on the case
 * value, it copies the agent's QQ or WeChat id to the clipboard and opens the matching app, or
 * shows an install toast when that app's package is absent. The dialog is dismissed at the end in
 * every case, including when no listener is set.
 */
package com.live.fox.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import com.facebook.imagepipeline.producers.p_2
import com.live.fox.R
import com.live.fox.data.entity.response.AgentInfoVO
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.utils.ClipboardUtils

class ContactOptionClickListener(
    val dialog: AppTipDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val listener = dialog.listener
        if (listener != null) {
            // These casts throw ClassCastException for any other listener type, so the listener
            // must be a p_2 whose b and c hold a RechargeNewActivity and an AgentInfoVO.
            val contactAction = listener as p_2
            val activity = contactAction.b as RechargeNewActivity
            val agentInfoVO = contactAction.c as AgentInfoVO
            // 1: contact through QQ, 2: contact through WeChat
            when (contactAction.a) {
                1 -> {
                    // The install check scans every installed package for an exact name match;
                    // flag 0 asks for no extra package metadata.
                    val installedPackages = activity.packageManager.getInstalledPackages(0)
                    if (installedPackages.any { it.packageName == "com.tencent.mobileqq" }) {
                        ClipboardUtils.copyText(agentInfoVO.qq)
                        val qq = agentInfoVO.qq
                        val qqPackages = arrayListOf(
                            "com.tencent.mobileqq",
                            "com.tencent.tim",
                            "com.tencent.mobileqqi",
                            "com.tencent.qqlite",
                            "com.tencent.minihd.qq",
                            "com.tencent.qq.kddi"
                        )
                        // Only the first candidate package is used
                        val iterator = qqPackages.iterator()
                        if (iterator.hasNext()) {
                            val launchIntent = activity.packageManager.getLaunchIntentForPackage(iterator.next())!!
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq&version=1")
                                )
                            )
                        }
                    } else {
                        activity.showToastTip(false, activity.getString(R.string.pinstallQQ))
                    }
                }
                2 -> {
                    val installedPackages = activity.packageManager.getInstalledPackages(0)
                    if (installedPackages.any { it.packageName == "com.tencent.mm" }) {
                        ClipboardUtils.copyText(agentInfoVO.wechat)
                        activity.showToastTip(true, activity.getString(R.string.copyWechat))
                        // The no-argument Handler posts to the current thread's looper, so the
                        // activity's wechatRunnable runs 2000 ms after the copied-id toast is
                        // shown.
                        Handler().postDelayed(activity.wechatRunnable, 2000L)
                    } else {
                        activity.showToastTip(false, activity.getString(R.string.pInstallWechat))
                    }
                }
            }
        }
        dialog.dismiss()
    }

}
