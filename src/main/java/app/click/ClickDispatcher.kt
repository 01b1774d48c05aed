/*
 * One click listener routes taps for many unrelated screens, dialogs and views. The constructor
 * stores a target object and an integer kind. onClick casts the target to the type that kind
 * expects and runs that screen's action. Kinds 0 to 28 each have their own branch, and any other
 * value treats the target as a LianMainItemView. The crop and bet-history actions sit in private
 * helpers. Callers must pair each kind with a target of the matching type, because the `as` casts
 * throw ClassCastException on a mismatch.
 */
package app.click

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.support.v4.media.d_2
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.z_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.archit.calendardaterangepicker.customviews.CustomDateView
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.live.bw.R
import com.permissionx.guolindev.PermissionX
import com.live.fox.AnchorLiveActivity
import com.live.fox.LoginModeSelActivity
import com.live.fox.common.AudioPermissionCallback
import com.live.fox.common.BaseFragment4
import com.live.fox.common.LiveFragmentListener
import com.live.fox.data.entity.BankInfo
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.manager.UserManager
import com.live.fox.ui.SearchActivity
import com.live.fox.ui.SplashActivity
import com.live.fox.ui.crop.CropImageActivity
import com.live.fox.ui.crop.CropTasks
import com.live.fox.ui.dialog.BankCardDialog
import com.live.fox.ui.dialog.BankCardDialog2
import com.live.fox.ui.dialog.BetResultDialog
import com.live.fox.ui.dialog.BigSpinRulesDialog
import com.live.fox.ui.dialog.ChipsSettingDialog
import com.live.fox.ui.dialog.EditTextDialog
import com.live.fox.ui.dialog.KjDialogFragment
import com.live.fox.ui.dialog.NotificationPermissionDialog
import com.live.fox.ui.dialog.PromptDialog
import com.live.fox.ui.dialog.ShareDialog
import com.live.fox.ui.dialog.SimpleDialog
import com.live.fox.ui.dialog.TipDialog
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment
import com.live.fox.ui.dialog.notice.NoticeDialog
import com.live.fox.ui.honelive.ChatActivity
import com.live.fox.ui.live.InviteTipDialog
import com.live.fox.ui.live.LianMainItemView
import com.live.fox.ui.live.LianmaiInviteSureDialog
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity
import com.live.fox.ui.svga.BetSelection
import com.live.fox.utils.CacheStore
import com.live.fox.utils.ClipboardUtils
import com.live.fox.utils.ToastUtils
import app.config.AppConstants
import app.config.SessionState
import app.home.HomeAggregateFragment
import app.listeners.DispatchingListener
import app.http.RequestHelper
import app.notice.AnchorListCallback
import app.util.ApiConfig
import lottery.dialog.BetHistoryDialogFragment
import math.galois.ScratchHolder
import crash.CrashReporter
import picker.IntervalPickerDialog
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Instances are immutable. kind picks the branch in onClick, and target must be of the type that
 * branch casts it to.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * view is the tapped view. Kinds 0 and 21 read its tag, and kinds 0 and 19 pass it on to a
     * listener.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dateView = target as CustomDateView
                // The tag must be a Long. It is turned into its decimal digits and parsed with the
                // date view's own simpleDateFormat.
                val time = view.tag as Long
                if (dateView.onDateClickListener != null) {
                    val calendar = Calendar.getInstance()
                    // If parsing throws ParseException, date keeps the current time, so the
                    // listener still gets a Calendar, set to now.
                    var date = Date()
                    try {
                        date = dateView.simpleDateFormat.parse(time.toString())
                    } catch (e2: ParseException) {
                        e2.printStackTrace()
                    }
                    calendar.setTime(date)
                    val dateSetListener = dateView.onDateClickListener
                    if (dateSetListener != null) {
                        dateSetListener.onDateClicked(view, calendar)
                    }
                }
            }
            1 -> {
                val dateView = target as DateRangeCalendarView
                // Moves the pager one month forward only while the next index stays inside the
                // adapter's dates list. For example, with 12 dates and current item 11, page 12 is
                // not below 12, so the pager stays put.
                val page = dateView.vpCalendar.getCurrentItem() + 1;
                if (page < dateView.adapterEventCalendarMonths.dates.size) {
                    dateView.vpCalendar.setCurrentItem(page);
                }
            }
            2 -> {
                val dialog = target as IntervalPickerDialog
                // The cancel callback runs before the dialog is dismissed.
                dialog.listener.onCancel()
                dialog.dismiss()
            }
            3 -> {
                val module = target as BaseLoadMoreModule
                // A tap on the load-more row loads again, except at the end of the list while end
                // clicks are off.
                if (module.loadMoreStatus != LoadMoreStatus.End || module.enableLoadMoreEndClick) {
                    module.loadMoreToLoading()
                }
            }
            4 -> (target as WebDialog).cancel()
            5 -> (target as DeviceAuthDialog).onCancelClick()
            6 -> {
                val dlg = target as ToolTipPopup
                // The call is skipped entirely while CrashReporter marks ToolTipPopup as disabled.
                // Any Throwable it raises is reported instead of leaving onClick.
                if (!CrashReporter.isDisabled(ToolTipPopup::class.java)) {
                    try {
                        dlg.a();
                    } catch (t: Throwable) {
                        CrashReporter.report(ToolTipPopup::class.java, t);
                    }
                }
            }
            // Closes the activity that hosts the fragment.
            7 -> (target as BaseFragment4).requireActivity().finish()
            8 -> {
                val activity: SplashActivity = target as SplashActivity
                // Reads a stored URL from the "MMLive" cache store. A null or empty value means
                // nothing opens.
                val defaultImgUrl = CacheStore
                        .named("MMLive")
                        .getString(AppConstants.ABOUT_APP_RULE_KEY)
                if (!TextUtils.isEmpty(defaultImgUrl)) {
                    ApiConfig.openUrl(activity, defaultImgUrl)
                }
            }
            9 -> onCropClick(target as CropImageActivity)
            10 -> (target as BigSpinRulesDialog).dismiss()
            11 -> {
                val dialog = target as BankCardDialog2
                // A new card can be bound only while the list holds fewer entries than the
                // bankCount carried by its first entry. For example, 2 entries with bankCount 3
                // open the bind screen and close the dialog, while 3 entries show the limit toast.
                // The list must not be empty, since data[0] is read.
                if (dialog.adapter.data.size
                    < (dialog.adapter.data[0] as BankInfo).bankCount) {
                    BindCardActivity.start(dialog.getContext(), dialog.mobile, dialog.trueName)
                    dialog.dismiss()
                } else ToastUtils.show(dialog.getString(R.string.toast_tip_reached))
            }
            12 -> {
                val editDlg = target as EditTextDialog
                if (editDlg.callback != null) {
                    val inputView = editDlg.inputView
                    if (inputView != null && inputView.getText() != null) {
                        val callback = editDlg.callback
                        val text = editDlg.inputView.getText().toString()
                        // The edit dialog's callback must be a DispatchingListener whose target is
                        // the ChipsSettingDialog being edited.
                        val chipsDialog = (callback as DispatchingListener).target as ChipsSettingDialog
                        var chipsAmount = 0
                        if (!TextUtils.isEmpty(text)) {
                            // Empty input counts as 0, so it falls below the minimum and shows the
                            // small-amount toast.
                            chipsAmount = Integer.parseInt(text)
                        }
                        val baseInfo: BaseInfo? = SessionState.userInfo
                        // Accepted amounts run from 5 to 100000 inclusive. For example, 4 gives
                        // the small toast, 100001 gives the big toast, and 500 is stored.
                        if (chipsAmount < 5) {
                            ToastUtils.show(chipsDialog.getString(R.string.chips_small_toast))
                        } else if (chipsAmount > 100000) {
                            ToastUtils.show(chipsDialog.getString(R.string.chips_big_toast))
                        } else {
                            // The custom chip is the last entry of the chip list.
                            val index = LiveGame.chipsVOS().size - 1
                            (chipsDialog.chipsAdapter.data[index] as LiveGame).value = chipsAmount.toString()
                            // Records the custom chip's index in the shared BetSelection holder.
                            // The adapter is then redrawn before the edit dialog closes, so the
                            // new value shows at once.
                            BetSelection.Holder.INSTANCE.count = index
                            chipsDialog.chipsAdapter.notifyDataSetChanged()
                            chipsDialog.editDialog.dismiss()
                        }
                    }
                }
            }
            13 -> onBetsClick(target as KjDialogFragment)
            14 -> {
                val dialog = target as BankCardDialog
                // Same limit rule as kind 11, but the bind screen receives the dialog's bankTag
                // and bankTitle.
                if (dialog.cardAdapter.data.size < (dialog.cardAdapter.data[0] as BankInfo).bankCount) {
                    BindCardActivity.start(dialog.getContext(), dialog.bankTag, dialog.bankTitle)
                    dialog.dismiss()
                } else ToastUtils.show(dialog.getString(R.string.toast_tip_reached))
            }
            15 -> {
                val dlg = target as BetResultDialog
                // Copies whatever text expectView shows, then confirms with a toast.
                ClipboardUtils.copy(dlg.expectView.getText())
                ToastUtils.show(dlg.getString(R.string.common_copy_suc))
            }
            16 -> {
                val dialog = target as ShareDialog
                // The share link is the stored shareUrl, or empty if unset, followed by "?puid="
                // and the current user's uid. For example, stored value S and uid 42 give
                // S?puid=42.
                val url =
                    CacheStore.named("share").getString("shareUrl", "") + "?puid=" + UserManager.currentUser().getUid()
                val ctx = dialog.context
                // The copyNetwork string is placed in front of the link, so the clipboard holds
                // the prefixed text.
                val copyUrl = ctx.getString(R.string.copyNetwork) + url
                val clip = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                //创建一个新的文本clip对象
                val clipData = ClipData.newPlainText("", copyUrl)
                //把clip对象放在剪贴板中
                clip.setPrimaryClip(clipData)

                ToastUtils.show(ctx.getString(R.string.common_copy_suc))
            }
            17 -> {
                val dialog = target as NotificationPermissionDialog
                val intent = Intent()
                // From API 26 the package name goes under the platform's APP_PACKAGE extra. Older
                // releases get it under "app_package", with the app uid under "app_uid". Both use
                // the same settings action.
                if (Build.VERSION.SDK_INT >= 26) {
                    // android 8.0引导
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", dialog.requireActivity()
                            .getPackageName())
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("app_package", dialog.requireActivity().getPackageName())
                    intent.putExtra("app_uid", dialog.requireActivity().getApplicationInfo().uid)
                }
                // NEW_TASK with CLEAR_TASK starts the settings screen in a fresh task. The dialog
                // is dismissed only after startActivity returns.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                dialog.startActivity(intent)
                dialog.dismiss()
            }
            18 -> (target as SimpleDialog).dismiss()
            19 -> {
                val dlg = target as TipDialog
                // Without a second-button listener the tap does nothing. With one, the listener
                // receives both the tapped view and the dialog.
                if (dlg.secondButtonListener != null) {
                    dlg.secondButtonListener.onButtonClick(view, dlg)
                }
            }
            20 -> (target as PromptDialog).dismiss()
            21 -> {
                val dlg = target as SeDieGameDialogFragment
                // This is -1 when the tapped view is not in checkViews. The tag bean's check state
                // is toggled before that item is refreshed.
                val index = dlg.checkViews.indexOf(view)
                // The tapped view's tag must be a GetLotteryPowerBean, and flipping its check flag
                // mutates that shared bean in place.
                val bean = view.getTag() as GetLotteryPowerBean
                bean.setCheck(!bean.isCheck)
                dlg.updateBetItem(index)
            }
            22 -> {
                (target as NoticeDialog).dismiss()
            }
            23 -> {
                val v = target as ConstraintLayout
                // GONE hides the layout and also frees its space in the parent.
                v.visibility = View.GONE
            }
            24 -> {
                val fragment = target as HomeAggregateFragment
                // Repeat taps within a second do nothing. Without a current user the login
                // chooser opens; otherwise fullscreen is set before the search screen starts.
                if (!ApiConfig.isFastClick()) {
                    if (UserManager.getUser() == null) {
                        LoginModeSelActivity.launch(fragment.requireActivity())
                    } else {
                        val activity = fragment.requireActivity()
                        AppConstants.fullscreen = true
                        activity.startActivity(Intent(activity, SearchActivity::class.java))
                    }
                }
            }
            25 -> {
                (target as ChatActivity).reload()
            }
            26 -> {
                val c = target as AnchorListCallback
                // The owner's list scrolls back to its first item. If the parent fragment is the
                // home aggregate screen, its app bar also expands with animation, and appBar must
                // be non-null then.
                c.owner.recyclerView.scrollToPosition(0)
                val parent = c.owner.requireParentFragment()
                if (parent is HomeAggregateFragment) {
                    parent.appBar!!.setExpanded(true, true)
                }
            }
            27 -> {
                val dialog = target as InviteTipDialog
                // tipType 1 always closes the dialog. tipType 2 closes it only when wayType is
                // non-zero, and every other combination leaves it open.
                if (dialog.tipType == 1) {
                    dialog.dismiss()
                } else if (dialog.tipType == 2 && dialog.wayType != 0) {
                    dialog.dismiss()
                }
            }
            28 -> {
                val dialog = target as LianmaiInviteSureDialog
                val targetUid = dialog.userId
                // The server's reply is handled by InviteSureCallback, which is built around this
                // dialog.
                val callback = LianmaiInviteSureDialog.InviteSureCallback(dialog)
                val url = d_2.n(StringBuilder(), "/live-recreation/voice/anchorInvite")
                val params = RequestHelper.commonParams()
                // The request carries the shared common parameters plus the uid of the user being
                // invited.
                params["targetUid"] = targetUid
                RequestHelper.post("", url, params, callback)
            }
            else -> {
                // Any kind outside 0 to 28 lands here, so its target must be a LianMainItemView.
                val itemView = target as LianMainItemView
                val userInfo = itemView.userInfo
                // A null userInfo means an empty seat. For the anchor that leads to no action. For
                // others it applies for the mic, asking for RECORD_AUDIO through PermissionX first
                // if the fragment lacks it.
                if (userInfo == null) {
                    if (itemView.isAnchor) {
                        val listener = itemView.listener
                        if (listener != null) {
                            val activity = (listener as LiveFragmentListener).fragment.requireActivity()
                            if (activity is AnchorLiveActivity) {
                                // No action is taken for the anchor.
                            }
                        }
                    } else {
                        val listener = itemView.listener
                        if (listener != null) {
                            val fragment = (listener as LiveFragmentListener).fragment
                            if (fragment.isMicPermissionGranted) {
                                fragment.applyForMic()
                            } else {
                                // The permission result goes to AudioPermissionCallback, which is
                                // built around the same fragment.
                                val permissions = ArrayList<String>()
                                permissions.add("android.permission.RECORD_AUDIO")
                                PermissionX.init(fragment)
                                    .permissions(permissions)
                                    .request(AudioPermissionCallback(fragment))
                            }
                        }
                    }
                } else {
                    // For an occupied seat, ordinary users get the mic-user dialog only for their
                    // own seat. For other people's seats they get the user card, and only when
                    // roomHide is 0. The anchor and super managers always get the mic-user dialog.
                    val listener = itemView.listener
                    if (listener != null) {
                        val isSelf = itemView.isSelf
                        val fragment = (listener as LiveFragmentListener).fragment
                        Log.e("VOICE ROOM", "-----------\u662f\u5426\u8d85\u7ba1:" + fragment.currentUser.isSuperManager)
                        if (!fragment.isAnchor && !fragment.currentUser.isSuperManager) {
                            if (isSelf) {
                                fragment.showMicUserDialog(userInfo.voiceRecordId, userInfo.banStatus, userInfo.uid, userInfo.nickname)
                            } else if (userInfo.roomHide == 0) {
                                fragment.showUserCard(1, userInfo.uid.toLong())
                            }
                        } else {
                            fragment.showMicUserDialog(userInfo.voiceRecordId, userInfo.banStatus, userInfo.uid, userInfo.nickname)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles kind 13 by opening the bet history on top of the lottery dialog's activity.
     */
    private fun onBetsClick(dialog: KjDialogFragment?) {
        // Repeat taps within a second do nothing; otherwise the bet history dialog opens. dialog
        // must be non-null on that path.
        if (!ApiConfig.isFastClick()) {
            val sonDlg: BetHistoryDialogFragment = BetHistoryDialogFragment()
            // sonDlg is created just above, so isAdded is false here and show always runs. The
            // fragment tag is the class's simple name.
            if (!sonDlg.isAdded()) {
                sonDlg.show(dialog!!.requireActivity().getSupportFragmentManager(), BetHistoryDialogFragment::class.java.getSimpleName())
            }
        }
    }

    /**
     * Handles kind 9. It returns at once if there is no crop view or a crop is already running.
     * Setting isCropping before any work means a second tap during cropping is ignored.
     */
    private fun onCropClick(activity: CropImageActivity) {
        val cropView = activity.cropView ?: return
        if (activity.isCropping) {
            return
        }
        activity.isCropping = true
        val scale = activity.scale
        val rect = cropView.cropRect
        // The on-screen crop rectangle is scaled into bitmap coordinates, and toInt truncates. For
        // example, rect (10,20,110,220) at scale 2 becomes (20,40,220,440), which is 200 by 400.
        val r = Rect(
            (rect.left * scale).toInt(),
            (rect.top * scale).toInt(),
            (rect.right * scale).toInt(),
            (rect.bottom * scale).toInt()
        )
        var targetWidth = r.width()
        var targetHeight = r.height()

        // Finalize the output size.
        val maxOutputSize = activity.maxWidth
        // The output is shrunk only when both maxima are positive and either side exceeds its
        // limit. Otherwise the scaled crop size is kept.
        if (maxOutputSize > 0 && activity.maxHeight > 0
            && (targetWidth > maxOutputSize || targetHeight > activity.maxHeight)
        ) {
            val aspect = targetWidth.toFloat() / targetHeight
            // If the limit box is wider than the crop's aspect, height is the binding limit;
            // otherwise width is. Adding 0.5f rounds to the nearest pixel. For example, a 200 by
            // 400 crop with a 100 by 100 limit has aspect 0.5, and since 1 > 0.5 the result is 50
            // by 100.
            if (maxOutputSize.toFloat() / activity.maxHeight > aspect) {
                targetWidth = (activity.maxHeight * aspect + 0.5f).toInt()
                targetHeight = activity.maxHeight
            } else {
                targetHeight = (maxOutputSize / aspect + 0.5f).toInt()
                targetWidth = maxOutputSize
            }
        }
        var cropped: Bitmap? = null
        try {
            // An IllegalArgumentException from cropping is reported through onCropError, and then
            // the activity closes without saving.
            cropped = activity.cropBitmap(r, targetWidth, targetHeight)
        } catch (ex: IllegalArgumentException) {
            activity.onCropError(ex)
            activity.finish()
            return
        }
        if (cropped != null) {
            // The crop is stored with the current rotation as a history entry and committed, and
            // then the editor's history is emptied.
            activity.imageEditor.addToHistory(ScratchHolder(cropped, activity.rotation), true)
            activity.imageEditor.commit()
            activity.imageEditor.history.clear()
        }
        if (cropped != null) {
            val message: String = activity.getResources().getString(R.string.crop_saving)
            val onCropComplete = z_2(23, activity, cropped)
            val handler = activity.handler
            // The progress dialog is indeterminate and cannot be cancelled, so it stays until the
            // save job ends it.
            val dialog = ProgressDialog.show(activity, null, message, true, false)
            val job = CropTasks.Saver(activity, onCropComplete, dialog, handler)
            // Saving runs on a new background thread. The job receives the activity's handler, the
            // progress dialog and the completion object.
            Thread(job).start()
        } else {
            // A null crop result closes the activity without saving anything.
            activity.finish()
        }
    }
}
