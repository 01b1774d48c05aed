/*
 * Performs one UI action chosen by type on target, which is cast to the class that type expects,
 * so a mismatched pair fails with ClassCastException when run. Types 0, 2 and 3 show a loading
 * dialog, 1 shows or updates one, 4 launches another app by package name, 5 hides the withdraw
 * empty view, 6 closes the floating player window, 7 re-enables the spin view, 8 starts or resets
 * the notice marquee, and every other value refreshes an XmLoadingView.
 */
package com.live.fox.ui.mine.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.ui.windowmanager.FFloatView
import config.PlayConfig
import floatwindow.FloatWindowManager
import live.kotlin.code.widget.BigSpinView
import live.kotlin.code.widget.NoticeMarqueeRunnable
import live.kotlin.code.widget.NoticeMarqueeView
import live.kotlin.code.widget.XmLoadingView
import state.LiveState
import app.moneyout.WithdrawFragment

class UiRunnable(val target: Any, val type: Int) : Runnable {

    override fun run() {

        when (type) {
            0 -> {
                (target as BlackLIstActivity).showLoadingDialog()
            }
            1 -> {
                target as EditUserInfoActivity
                val progressDialog = target.progressDialog
                // An existing dialog only gets its tip text updated; otherwise a new one is
                // created and stored, so the next run updates it instead.
                if (progressDialog != null) {
                    val tip = target.getString(R.string.interfaceCalling)
                    val tipTextView =
                        progressDialog.findViewById<TextView>(R.id.tipTextView)
                    tipTextView.text = tip
                } else {
                    target.progressDialog = target.showLoadingDialog(target.getString(R.string.interfaceCalling), false, true)
                }

            }
            2 -> {
                (target as MyFansActivity).showLoadingDialog()
            }
            3 -> {
                (target as MyFollowActivity).showLoadingDialog()
            }
            4 -> {
                target as RechargeNewActivity
                val packageManager = target.packageManager
                // Opens the launcher entry of the app with this package name.
                val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
                target.startActivity(intent)
            }
            5 -> {
                (target as WithdrawFragment).emptyView?.visibility = View.GONE
            }
            6 -> {
                target as FFloatView
                LiveState.isFloatShowing = false
                val manager = FloatWindowManager.Holder.INSTANCE
                manager.hide(target)
                // removeView is called only when the manager still tracks the view and it is
                // attached, since removing a view that is not attached to the window manager
                // throws.
                if (manager.views.containsKey(target) && target.isAttachedToWindow) {
                    manager.getWindowManager().removeView(target)
                }
                target.floatListener = null
                // Without ExoPlayer, and unless the current anchor has isDianbo set, the live
                // player is paused (audio and video) in the foreground or stopped in the
                // background, and the method returns before videoPlayer is touched; otherwise
                // videoPlayer is paused.
                if (!PlayConfig.useExoPlayer) {
                    val anchor = LiveState.currentAnchor
                    if (anchor == null || !anchor.isDianbo) {
                        val livePlayer = LiveState.livePlayer
                        if (livePlayer != null) {
                            if (!CommonApp.appLifecycle.isInBackground()) {
                                livePlayer.pauseAudio()
                                livePlayer.pauseVideo()
                                return
                            }
                            livePlayer.stopPlay()
                        }
                        return
                    }
                }
                LiveState.videoPlayer?.pause()
            }
            7 -> {
                (target as BigSpinView).spinView?.isEnabled = true
            }
            8 -> {
                target as NoticeMarqueeView
                val totalWidth = target.contentWidth
                val container = target.container
                val areaWidth = container.width
                if (totalWidth > areaWidth) {
                    // The delay scales with the overflow; for example, contentWidth 1500,
                    // container width 1000 and speed 5 give (500 / 5) × 900 = 90000 ms before
                    // NoticeMarqueeRunnable runs.
                    val duration = ((totalWidth - areaWidth) / target.speed * 900).toLong()
                    val ellipsize = TextUtils.TruncateAt.MARQUEE
                    val tvContent = target.textView
                    tvContent.ellipsize = ellipsize
                    tvContent.isSelected = true
                    if (!target.isStatic) {
                        target.labelLeft.isSelected = true
                        target.labelRight.isSelected = true
                    }
                    tvContent.postDelayed(NoticeMarqueeRunnable(0, target), duration)
                } else {
                    // Content that fits the container needs no scrolling, so the view is reset
                    // instead.
                    target.reset()
                }
            }
            else -> {
                XmLoadingView.refresh(target as XmLoadingView)
            }

        }

    }

}
