/*
 * Routes one View.OnClickListener class to many different click behaviours, picking a branch by
 * the integer type fixed at construction and casting target to the class that branch expects. The
 * branches go back, finish activities or fragment hosts, dismiss dialogs, toggle views or
 * playback, and send requests for the home roulette list and for phone or email registration
 * checks. The listener keeps no state of its own. Any shared state lives in the target or in
 * AppState, whose fullscreen flag two branches set before leaving or opening a screen. A type that
 * matches no listed case falls to the BaseTitleActivity branch, so a target that does not fit its
 * type makes the cast throw ClassCastException.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import appevents.FacebookEventLogger
import app.listeners2.AuthErrorHandler
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.drake.engine.base.EngineFullScreenToolbarActivity
import com.drake.engine.base.EngineToolbarActivity
import com.facebook.FacebookButtonBase
import com.lbz.mmzb.R
import com.live.fox.common.BaseFragment4
import com.live.fox.common.BaseHeadActivity
import com.live.fox.common.CommonApp
import com.live.fox.common.DialogRegistry
import com.live.fox.common.LivePkViewListener
import com.live.fox.manager.UserManager
import com.live.fox.ui.SplashActivity
import com.live.fox.ui.crop.CropImageActivity
import com.live.fox.ui.dialog.BigSpinNoFreeTimesDialog
import com.live.fox.ui.dialog.BigSpinWinDialog
import com.live.fox.ui.dialog.ConfirmDialog
import com.live.fox.ui.dialog.DialogHelper
import com.live.fox.ui.dialog.KjDialogFragment
import com.live.fox.ui.dialog.LotteryResultDialog
import com.live.fox.ui.dialog.Mp4PreviewDialog
import com.live.fox.ui.dialog.notice.NoticeDialog
import com.live.fox.ui.dialog.RedBagRainStatusDialog
import com.live.fox.ui.honelive.ChatActivity
import com.live.fox.ui.honelive.GfNoticeActivity
import com.live.fox.ui.live.LianmaiInviteSureDialog
import com.live.fox.ui.live.PkAnchorItemView
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.live.UserRankDialog
import com.live.fox.ui.live.WatermarkFragment
import com.live.fox.ui.login.LoginByPhoneFragment
import com.live.fox.ui.login.PhoneCheckCallback
import com.live.fox.ui.mine.activity.MessageActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.mine.activity.noble.NobleActivity
import com.live.fox.ui.usdthome.BaseTitleActivity
import com.live.fox.utils.ToastUtils
import app.util.ApiConfig
import crash.CrashReporter
import app.home.HomeFragment
import app.home.RouletteListCallback
import app.http.RequestHelper
import picker.IntervalPickerDialog
import sdk.SdkSettings
import state.AppState
import app.webview.BaseToolbarFragment

/**
 * Shared click listener; [type] selects which handler runs for [target].
 */
class SwitchClickListener(val target: Any, val type: Int) : View.OnClickListener {


    /**
     * Runs on every click of the view this listener is attached to; v is the clicked view, and
     * only the back, Facebook button and ConfirmDialog branches pass it on.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val view = target as DateRangeCalendarView
                // Steps the calendar pager back one page, so from page 3 it moves to page 2; on
                // page 0, prevPage is -1 and the click does nothing.
                val prevPage = view.vpCalendar.getCurrentItem() - 1
                if (prevPage > -1) {
                    view.vpCalendar.setCurrentItem(prevPage)
                }
            }
            1 -> {
                val picker = target as IntervalPickerDialog
                val startValue = picker.startValue
                val endValue = picker.endValue
                // The listener receives the picker's values while the dialog is still showing;
                // dismissal happens only after the callback returns.
                picker.listener.onIntervalSelected(startValue, endValue)
                picker.dismiss()
            }
            2 -> {
                val activity = target as EngineFullScreenToolbarActivity<*>
                activity.onBack(v)

            }
            3 -> {
                val activity = target as EngineToolbarActivity<*>
                activity.onBack(v)
            }
            4 -> {
                val view = target as FacebookButtonBase
                // When the class as a whole is flagged as crashing, the branch returns at once, so
                // neither the event log nor any click listener runs.
                if (CrashReporter.isCrashing(FacebookButtonBase::class.java)) {
                    return
                }
                try {
                    val context: Context = view.getContext()
                    // This per-view check skips only the event log; the click still reaches the
                    // listeners below.
                    if (!CrashReporter.isCrashing(view)) {
                        try {
                            val loggerImpl = FacebookEventLogger(context, null as String?)
                            val appId = view.tapEventName
                            // The event is logged under the button's tapEventName only while
                            // SdkSettings.isAutoLogEnabled() is true.
                            if (SdkSettings.isAutoLogEnabled()) {
                                loggerImpl.logEvent(appId, null as Bundle?)
                            }
                        } catch (n: Throwable) {
                            // A logging failure is reported against this view and swallowed, so
                            // dispatching the click still goes ahead.
                            CrashReporter.report(view, n)
                        }
                    }
                    // Only one listener runs: the internal one takes precedence over the external
                    // one, and nothing runs when both are null.
                    if (view.internalOnClickListener !== null) {
                        view.internalOnClickListener.onClick(v)
                    } else if (view.externalOnClickListener !== null) {
                        view.externalOnClickListener.onClick(v)
                    }
                } catch (t: Throwable) {
                    // Any other failure, including one thrown by a listener, is reported against
                    // the class rather than the view and is not rethrown.
                    CrashReporter.report(FacebookButtonBase::class.java, t)
                }
            }
            5 -> {
                val activity = target as BaseHeadActivity
                // The shared fullscreen flag is set before finish, so whatever reads AppState next
                // already sees true.
                AppState.fullscreen = true
                activity.finish()
            }
            6 -> {
                val fragment = target as BaseFragment4
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                fragment.requireActivity().finish()
            }
            7 -> {
                val logger = target as DialogRegistry
                // Visibility is read once before toggling: a visible panel becomes GONE with the
                // left arrow, and a GONE or INVISIBLE panel becomes VISIBLE with the right arrow.
                val visible = logger.sideContent.visibility == View.VISIBLE
                logger.sideContent.setVisibility(if (visible) View.GONE else View.VISIBLE)
                logger.sideArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        CommonApp.instance,
                        if (visible) R.drawable.ic_arrow_left else R.drawable.ic_arrow_right
                    )
                )
            }
            8 -> {
                val holder = target as DialogRegistry.SideToggleHolder
                // This branch only hides the container; nothing here shows it again.
                holder.outerSideToggle.sideContainer.setVisibility(View.GONE)
            }
            9 -> {
                val activity = target as SplashActivity
                // A null timer is skipped, and navigateNext runs either way, so the click moves on
                // without waiting for the countdown.
                if (activity.countDownTimer != null) {
                    activity.countDownTimer!!.cancel()
                }
                activity.navigateNext()
            }
            10 -> {
                val fragment = target as BaseToolbarFragment
                fragment.requireActivity().finish()
            }
            11 -> {
                val activity = target as CropImageActivity
                // 0 is Activity.RESULT_CANCELED, so the caller receives a cancelled result from
                // the crop screen.
                activity.setResult(0)
                activity.finish()
            }
            12 -> {
                val dialog = target as BigSpinNoFreeTimesDialog
                dialog.dismiss()
            }
            13 -> {
                val dialog = target as BigSpinWinDialog
                // Unlike dismiss(), dismissAllowingStateLoss does not throw when the host's state
                // has already been saved.
                dialog.dismissAllowingStateLoss()
            }
            14 -> {
                val fragment = target as KjDialogFragment
                // While ApiConfig.isRestricted() is true, the click does nothing. Otherwise a new
                // result dialog is shown in the host activity under its simple class name.
                if (!ApiConfig.isRestricted()) {
                    val dialog = LotteryResultDialog()
                    if (!dialog.isAdded) {
                        dialog.show(
                            fragment.requireActivity().supportFragmentManager,
                            LotteryResultDialog::class.java.simpleName
                        )
                    }
                }
            }
            15 -> {
                val dialog = target as Mp4PreviewDialog
                dialog.dismiss()
            }
            16 -> {
                val dialog = target as NoticeDialog
                dialog.dismiss()
            }
            17 -> {
                val dialog = target as RedBagRainStatusDialog
                // Clicks in the first 400 ms after startTime are ignored. With startTime 1000, a
                // click at 1300 gives 300 and the dialog stays; a click at 1500 gives 500 and it
                // closes. Exactly 400 also keeps it open.
                val elapsed = System.currentTimeMillis() - dialog.startTime
                if (elapsed > 400) {
                    dialog.dismiss()
                }
            }
            18 -> {
                val dialog = target as ConfirmDialog
                // With no listener set, the click does nothing; this branch never dismisses the
                // dialog itself.
                dialog.onFirstButtonClickListener?.onButtonClick(
                    v,
                    dialog
                )
            }
            19 -> {
                val fragment = target as HomeFragment
                // Clicks are ignored whenever ApiConfig.isThrottled(1000L) returns true.
                if (!ApiConfig.isThrottled(1000L)) {
                    UserManager.getInstance()
                    if (UserManager.isLoggedIn()) {
                        // Logged-in users get the roulette only when the fragment has no dialog or
                        // that dialog is not showing. loadRoulette runs first, then the list
                        // request is posted with default params and a callback bound to the
                        // fragment.
                        if (fragment.dialog == null || !fragment.dialog!!.isShowing()) {
                            fragment.loadRoulette()
                            val callback = RouletteListCallback(fragment)
                            RequestHelper.postJson(
                                "",
                                android.support.v4.media.d_2.n(StringBuilder(), "/roulette-client/roulette/getRouletteAllList"),
                                RequestHelper.buildParams(),
                                callback
                            )
                        }
                    } else {
                        // Logged-out users get no request; the click goes to the auth error
                        // handler with code 0.
                        AuthErrorHandler.handleAuthError(0)
                    }
                }
            }
            20 -> {
                val activity = target as ChatActivity
                activity.onRefresh()
            }
            21 -> {
                val fragment = target as WatermarkFragment
                // A null live fragment makes the click do nothing. The host activity must be a
                // PlayLiveActivity, or the later casts throw.
                val liveFragment = fragment.getLiveFragment()
                val requireActivity = fragment.activity
                liveFragment?.let {
                    // When firstRun is true, the click pauses playback; otherwise it resumes
                    // playback.
                    if (fragment.firstRun){
                        val player = liveFragment.player
                        var wasPlaying = false
                        // Pausing needs a ready player. Otherwise firstRun stays true and the icon
                        // stays hidden, so the next click tries to pause again.
                        if (liveFragment.playerReady && player != null) {
                            // Pausing marks a pending play and updates the live fragment's pause
                            // state before the icon and overlay change.
                            player!!.pause()
                            liveFragment.hasPendingPlay = true
                            liveFragment.updatePauseState(true)
                            wasPlaying = true
                        }
                        if (wasPlaying) {
                            fragment.pauseIcon.visibility = View.VISIBLE
                            fragment.firstRun = false
                            (requireActivity as PlayLiveActivity).updateOverlay(true)
                        }
                    }else{
                        // Resuming clears the pending play only when a player exists. The icon,
                        // firstRun and overlay are reset even without a player.
                        val player = liveFragment.player
                        if (player != null) {
                            liveFragment.hasPendingPlay = false
                            player!!.play()
                        }

                        fragment.pauseIcon.visibility = View.GONE
                        fragment.firstRun = true
                        (requireActivity as PlayLiveActivity).updateOverlay(false)
                    }

                }
            }
            22 -> {
                val dialog = target as LianmaiInviteSureDialog
                dialog.dismiss()
            }
            23 -> {
                val itemView = target as PkAnchorItemView
                // Nothing happens when restricted, when the item is the anchor's own live room, or
                // when it represents the current anchor.
                if (!ApiConfig.isRestricted()) {
                    if (itemView.anchorLiveRoom) {
                        return
                    }
                    if (itemView.anchorMe) {
                        return
                    }
                    val anchorBean = itemView.info
                    if (anchorBean != null) {
                        // A confirm dialog opens only when the item has info and a controller
                        // listener. That listener must be a LivePkViewListener; its message is the
                        // sureGo text followed by the anchor's nickname.
                        val p = itemView.pkControllerListener
                        if (p != null) {
                            val listener1 = p as LivePkViewListener
                            DialogHelper.showTwoButtonDialog(
                                listener1.fragment.activity,
                                listener1.fragment.getString(com.live.bw.R.string.sureGo) + anchorBean.anchorNickname,
                                com.google.firebase.crashlytics.internal.send.a_2(
                                    6
                                ),
                                com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(
                                    14,
                                    listener1,anchorBean
                                )
                            )
                        }
                    }
                }
            }
            24 -> {
                val dialog = target as UserRankDialog
                dialog.dismiss()
            }
            25 -> {
                val fragment = target as LoginByPhoneFragment
                // A null text leaves the click without effect; otherwise the trimmed text is
                // stored on the fragment before it is checked.
                if (fragment.binding.etPhone.text!=null){
                    fragment.phone = fragment.binding.etPhone.text.toString().trim()
                    if (fragment.registerType == 0) {
                        // registerType 0 needs exactly 10 characters starting with "0":
                        // "0123456789" passes, while "123456789" and "01234" show the error toast
                        // and stop.
                        if (TextUtils.isEmpty(fragment.phone) || !fragment.phone!!.startsWith("0") || fragment.phone!!.length != 10) {
                            ToastUtils.show(fragment.getString(com.live.bw.R.string.phone_right_number))
                            return
                        }
                    } else {
                        // Any other registerType is checked as an email address against
                        // Patterns.EMAIL_ADDRESS.
                        if (TextUtils.isEmpty(fragment.phone) || !Patterns.EMAIL_ADDRESS.matcher(fragment.phone).matches()) {
                            ToastUtils.show(fragment.getString(com.live.bw.R.string.register_email_error))
                            return
                        }
                    }
                    val param = fragment.phone
                    // This local type shadows the listener's own type property and holds the
                    // fragment's registerType.
                    val type = fragment.registerType
                    val callback = PhoneCheckCallback(fragment)

                    // The tag is set on the callback before the request is posted.
                    callback.setUrlTag("phone/isRegiste")
                    val url = StringBuilder(ApiConfig.getBaseUrl())
                    val params = RequestHelper.buildParams()
                    // Type 0 sends the value as "mobile" to the phone endpoint; any other type
                    // sends it as "email" to the email endpoint, both under
                    // ApiConfig.getBaseUrl().
                    if (type == 0) {
                        params["mobile"] = param
                        url.append("/center-client/sys/user/phone/isRegiste")
                    } else {
                        params["email"] = param
                        url.append("/center-client/sys/user/email/isRegiste")
                    }
                    RequestHelper.postJson("", url.toString(), params, callback)
                }
            }
            26 -> {
                val activity = target as MessageActivity
                AppState.fullscreen = true
                // MessageActivity is not finished, so it stays under GfNoticeActivity on the back
                // stack.
                activity.startActivity(Intent(activity, GfNoticeActivity::class.java))
            }
            27 -> {
                val activity = target as TransactionActivity
                activity.filterView = activity.filterTypeView
                // While the time dialog is added, the click only closes it and leaves the type
                // dialog and filter style unchanged.
                if (activity.timeDialog.isAdded) {
                    activity.timeDialog.dismiss()
                } else {
                    activity.updateFilterStyle(true)
                    // The filter style is updated first. The type dialog is then shown only if it
                    // is neither visible nor added, so the same fragment is not shown twice.
                    if (activity.typeDialog.isVisible || activity.typeDialog.isAdded) {
                        return
                    }
                    activity.typeDialog.show(activity.supportFragmentManager, "type dialog")
                }
            }
            28 -> {
                val activity = target as NobleActivity
                activity.finish()
            }
            else -> {
                val activity = target as BaseTitleActivity
                // onTitleReady runs before finish; every unmatched type lands here, so its target
                // must be a BaseTitleActivity.
                activity.onTitleReady()
                activity.finish()
            }
        }
    }
}
