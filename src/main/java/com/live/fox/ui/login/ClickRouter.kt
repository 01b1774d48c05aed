/*
 * Routes clicks from many screens and dialogs through one View.OnClickListener: the type number
 * picks a branch, which casts target to the class that branch expects and acts on it. Type and
 * target are fixed in the constructor and must match, since a target of another class makes the
 * cast throw ClassCastException at click time. Most branches do one small thing, such as finishing
 * an activity, dismissing a dialog or starting another screen. Type 6 instead fills a popup from
 * the resultList of HNCPCaiDetailActivity and shows it under hnImage. Only type 16 uses the
 * clicked view.
 */
package com.live.fox.ui.login

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.live.fox.R
import com.live.fox.ui.dialog.ShareDialog
import com.live.fox.ui.honelive.SysNoticeActivity
import com.live.fox.ui.language.MultiLanguageActivity
import com.live.fox.ui.mine.activity.MessageActivity
import com.live.fox.ui.mine.activity.SettingActivity
import com.live.fox.ui.mine.activity.ShareActivity
import com.live.fox.ui.mine.activity.TransactionDetailActivity
import com.live.fox.ui.mine.activity.gamerecord.HNCPCaiDetailActivity
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity
import com.live.fox.ui.rank.rank2.Rank2Activity
import com.live.fox.ui.view.LiveInviteTipView
import app.config.AppConstants
import app.util.ApiConfig
import live.kotlin.code.activity.FollowWithFansActivity
import live.kotlin.code.activity.MessageCenterActivity
import live.kotlin.code.activity.MyGradeActivity
import live.kotlin.code.dialog.ConfirmDeleteDialog
import live.kotlin.code.ui.dialog.ConfirmDialogFragment
import live.kotlin.code.ui.dialog.DateRangePickerDialogFragment
import live.kotlin.code.ui.main.CommonMainNew
import live.kotlin.code.ui.wallet.TransferConfirmDialog
import live.kotlin.code.ui.wallet.WalletActivity
import live.kotlin.code.ui.wallet.WalletTriPartyDialog
import live.kotlin.code.ui.wallet.WithdrawalRecord
import live.kotlin.code.widget.SpinCustomView
import app.ui.report.ReportDialog
import support.SupportHelpers
import text.TextHelpers

class ClickRouter(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * Each branch wraps its work in apply on the cast target, so the target's members are called
     * without a prefix and the branch result is discarded.
     */
    override fun onClick(view: View) {
        when (type) {
            // OnConfirmedLambda calls the same onBtnLogin after a confirmation, so both paths
            // share one login routine.
            0 -> (target as LoginActivity).apply {
                onBtnLogin()
            }
            1 -> (target as ModifyUserInfoFragment).apply {
                // The permission request is skipped whenever ApiConfig.isFastClick() returns true
                // for this click.
                if (!ApiConfig.isFastClick()) {
                    requestImagePermission()
                }
            }
            2 -> (target as MessageActivity).apply {
                // The shared AppConstants.fullscreen flag is set before startActivity, so it is
                // already true when the notice screen starts; NewUserBindLambda sets it in the
                // same order.
                AppConstants.fullscreen = true
                startActivity(Intent(this, SysNoticeActivity::class.java))
            }
            3 -> (target as SettingActivity).apply {
                startActivity(Intent(this, MultiLanguageActivity::class.java))
            }
            4 -> (target as ShareActivity).apply {
                // The dialog is created on the first click and kept in the activity's shareDialog
                // field, so later clicks show that same instance.
                if (shareDialog == null) {
                    shareDialog = ShareDialog(this)
                }
                shareDialog!!.show()
            }
            5 -> (target as TransactionDetailActivity).apply {
                showTrn(detail.trn.toString())
            }
            6 -> (target as HNCPCaiDetailActivity).apply {
                // A null or empty resultList skips the branch and shows nothing; otherwise entries
                // 0 to 26 are all read, so the list needs at least 27 of them.
                if (resultList != null && resultList!!.size != 0) {
                    // Inflating with a null parent leaves the root layout parameters of
                    // hn_pop_layout unused, and the popup's WRAP_CONTENT size applies instead.
                    val viewHN = LayoutInflater.from(this).inflate(R.layout.hn_pop_layout, null)

                    val llUp = viewHN.findViewById<LinearLayout>(R.id.llup)
                    val numA = viewHN.findViewById<TextView>(R.id.numa)
                    val numB = viewHN.findViewById<TextView>(R.id.numb)
                    val numC = viewHN.findViewById<TextView>(R.id.numc)
                    val numD = viewHN.findViewById<TextView>(R.id.numd)
                    val ivHn = viewHN.findViewById<ImageView>(R.id.iv_hn)
                    val llBlow = viewHN.findViewById<LinearLayout>(R.id.llblow)
                    val tvG4 = viewHN.findViewById<TextView>(R.id.tvg4)
                    val tvG5 = viewHN.findViewById<TextView>(R.id.tvg5)
                    val tvG6 = viewHN.findViewById<TextView>(R.id.tvg6)
                    val tvG7 = viewHN.findViewById<TextView>(R.id.tvg7)
                    val tvG8 = viewHN.findViewById<TextView>(R.id.tvg8)
                    val tvG9 = viewHN.findViewById<TextView>(R.id.tvg9)
                    val tvG10 = viewHN.findViewById<TextView>(R.id.tvg10)
                    val tvG11 = viewHN.findViewById<TextView>(R.id.tvg11)
                    val tvG12 = viewHN.findViewById<TextView>(R.id.tvg12)
                    val tvG13 = viewHN.findViewById<TextView>(R.id.tvg13)
                    val tvG14 = viewHN.findViewById<TextView>(R.id.tvg14)
                    val tvG15 = viewHN.findViewById<TextView>(R.id.tvg15)
                    val tvG16 = viewHN.findViewById<TextView>(R.id.tvg16)
                    val tvG17 = viewHN.findViewById<TextView>(R.id.tvg17)
                    val tvG18 = viewHN.findViewById<TextView>(R.id.tvg18)
                    val tvG19 = viewHN.findViewById<TextView>(R.id.tvg19)
                    val tvG20 = viewHN.findViewById<TextView>(R.id.tvg20)
                    val tvG21 = viewHN.findViewById<TextView>(R.id.tvg21)
                    val tvG22 = viewHN.findViewById<TextView>(R.id.tvg22)
                    val tvG23 = viewHN.findViewById<TextView>(R.id.tvg23)
                    val tvG24 = viewHN.findViewById<TextView>(R.id.tvg24)
                    val tvG25 = viewHN.findViewById<TextView>(R.id.tvg25)
                    val tvG26 = viewHN.findViewById<TextView>(R.id.tvg26)

                    // Entries 0 to 3 are passed to d_2.A together with their matching num view,
                    // one index per call.
                    android.support.v4.media.d_2.A(resultList, 0, numA)
                    android.support.v4.media.d_2.A(resultList, 1, numB)
                    android.support.v4.media.d_2.A(resultList, 2, numC)
                    android.support.v4.media.d_2.A(resultList, 3, numD)

                    // Entry 4 is set directly; toString on a nullable element gives the text null
                    // when the entry is null.
                    tvG4.text = resultList!![4].toString()
                    // One StringBuilder is threaded through entries 5 to 22: each call takes the
                    // builder returned by the one before, so moving a call changes which builder
                    // it receives.
                    val builder = StringBuilder()
                    val builder1 = TextHelpers.appendItemToString(resultList, 5, builder, "", tvG5)
                    val builder2 = TextHelpers.appendItemToString(resultList, 6, builder1, "", tvG6)
                    val builder3 = TextHelpers.appendItemToString(resultList, 7, builder2, "", tvG7)
                    val builder4 = TextHelpers.appendItemToString(resultList, 8, builder3, "", tvG8)
                    val builder5 = TextHelpers.appendItemToString(resultList, 9, builder4, "", tvG9)
                    val builder6 = TextHelpers.appendItemToString(resultList, 10, builder5, "", tvG10)
                    val builder7 = TextHelpers.appendItemToString(resultList, 11, builder6, "", tvG11)
                    val builder8 = TextHelpers.appendItemToString(resultList, 12, builder7, "", tvG12)
                    val builder9 = TextHelpers.appendItemToString(resultList, 13, builder8, "", tvG13)
                    val builder10 = TextHelpers.appendItemToString(resultList, 14, builder9, "", tvG14)
                    val builder11 = TextHelpers.appendItemToString(resultList, 15, builder10, "", tvG15)
                    val builder12 = TextHelpers.appendItemToString(resultList, 16, builder11, "", tvG16)
                    val builder13 = TextHelpers.appendItemToString(resultList, 17, builder12, "", tvG17)
                    val builder14 = TextHelpers.appendItemToString(resultList, 18, builder13, "", tvG18)
                    val builder15 = TextHelpers.appendItemToString(resultList, 19, builder14, "", tvG19)
                    val builder16 = TextHelpers.appendItemToString(resultList, 20, builder15, "", tvG20)
                    val builder17 = TextHelpers.appendItemToString(resultList, 21, builder16, "", tvG21)
                    // Entry 22 goes through SupportHelpers instead of TextHelpers, still with the
                    // chained builder, and its result is not kept.
                    SupportHelpers.appendItemToViewOnlyMoreThan4(resultList, 22, builder17, "", tvG22)

                    // Single-digit values are padded with a leading zero
                    if (resultList!![23] != null && resultList!![23]!! < 10) {
                        // For example, an entry of 7 shows as 07, while 10, 42 or a null entry
                        // take the else branch.
                        tvG23.text = "0" + resultList!![23].toString()
                    } else {
                        // An entry that is not padded gets a fresh, empty builder rather than the
                        // chained one; entries 24 to 26 follow the same rule.
                        val builder18 = StringBuilder()
                        SupportHelpers.appendItemToViewOnlyMoreThan4(resultList, 23, builder18, "", tvG23)
                    }

                    if (resultList!![24] != null && resultList!![24]!! < 10) {
                        tvG24.text = "0" + resultList!![24].toString()
                    } else {
                        val builder18 = StringBuilder()
                        SupportHelpers.appendItemToViewOnlyMoreThan4(resultList, 24, builder18, "", tvG24)
                    }

                    if (resultList!![25] != null && resultList!![25]!! < 10) {
                        tvG25.text = "0" + resultList!![25].toString()
                    } else {
                        val builder18 = StringBuilder()
                        SupportHelpers.appendItemToViewOnlyMoreThan4(resultList, 25, builder18, "", tvG25)
                    }

                    if (resultList!![26] != null && resultList!![26]!! < 10) {
                        tvG26.text = "0" + resultList!![26].toString()
                    } else {
                        val builder18 = StringBuilder()
                        SupportHelpers.appendItemToViewOnlyMoreThan4(resultList, 26, builder18, "", tvG26)
                    }

                    // The constructor's first argument is the content view, so hnImage is content
                    // only until viewHN replaces it on the next line; hnImage is also the anchor
                    // passed to showAsDropDown.
                    val popupWindow = PopupWindow(
                        hnImage,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    popupWindow.contentView = viewHN // 设置弹窗内容
                    popupWindow.isOutsideTouchable = false // 设置外部点击不可取消弹窗
                    popupWindow.isFocusable = true // 设置可以获得焦点
                    popupWindow.setBackgroundDrawable(null) // 设置空背景
                    popupWindow.animationStyle = R.style.PopupWindowAnimStyle2
                    // A new PopupWindow is built on every click and none is kept in a field, so
                    // each tap opens its own popup below hnImage.
                    popupWindow.showAsDropDown(hnImage)
                }
            }
            7 -> (target as BindCardActivity).apply {
                // finish removes the bind-card screen after the main screen is launched, so back
                // from the main screen does not lead to it.
                CommonMainNew.startMain(this)
                finish()
            }
            8 -> (target as MoneyOutActivity).apply {
                // The context is the MoneyOutActivity target, not the clicked view's.
                ServicesActivity.start(this)
            }
            9 -> (target as Rank2Activity).apply {
                // Types 9, 12, 20 and 22 only close their activity.
                finish()
            }
            10 -> (target as ReportDialog).apply {
                // Type 10 only calls toggleDetails on the report dialog.
                toggleDetails()
            }
            // Type 11 only casts: a LiveInviteTipView target passes with no further effect, and
            // any other class throws ClassCastException.
            11 -> target as LiveInviteTipView
            12 -> (target as FollowWithFansActivity).apply {
                finish()
            }
            13 -> (target as MessageCenterActivity).apply {
                mViewModel.testSystemMsg()
            }
            14 -> (target as MyGradeActivity).apply {
                updateProgressBar()
            }
            16 -> (target as ConfirmDeleteDialog).apply {
                // The click is passed on with this dialog and the clicked view, but only if the
                // builder holds a confirm (right button) listener.
                builder.callbacks.rightButtonCallback?.onViewClick(this, view)
            }
            17 -> (target as ConfirmDialogFragment).apply {
                // Types 17, 19 and 21 only dismiss their dialog.
                dismiss()
            }
            18 -> (target as DateRangePickerDialogFragment).apply {
                // pickEntity is read into a local so the null check holds for the calls below;
                // with no picked range or no onDatesPicked listener nothing is delivered.
                val dates = pickEntity
                if (dates != null) {
                    onDatesPicked?.invoke(dates.startData, dates.endData)
                }
                // dismiss runs in every case and after the callback, so the listener receives the
                // dates before the dialog closes.
                dismiss()
            }
            19 -> (target as TransferConfirmDialog).apply {
                dismiss()
            }
            20 -> (target as WalletActivity).apply {
                finish()
            }
            21 -> (target as WalletTriPartyDialog).apply {
                dismiss()
            }
            // Any type not matched here, such as 15, reaches the else after this branch, which
            // only casts target to SpinCustomView and throws ClassCastException for any other
            // class.
            22 -> (target as WithdrawalRecord).apply {
                finish()
            }
            else -> target as SpinCustomView
        }
    }
}
