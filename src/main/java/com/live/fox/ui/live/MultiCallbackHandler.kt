/*
 * One adapter class implements many callback interfaces and holds only a target object and a kind
 * number. Each callback method switches on kind, casts target to the type that kind expects and
 * runs that screen's logic on it. The caller must pair kind with a matching target
 * (DeductPayCallback pairs itself with kind 0), or the cast throws ClassCastException. A kind not
 * listed in a method falls into that method's else branch, which assumes its own target type. The
 * TipDialog button, tab configuration, activity result and event-listener methods ignore kind.
 */
package com.live.fox.ui.live

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import verify.DeviceInfo2
import callback.SuccessCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.live.fox.R
import com.live.fox.ui.dialog.BankCardDialog
import com.live.fox.ui.dialog.ConfirmDialog
import com.live.fox.ui.dialog.TipDialog
import com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment
import com.live.fox.ui.login.AvatarPickLambda
import com.live.fox.ui.login.LoginByPhoneFragment
import com.live.fox.ui.login.LoginValidateCallback
import com.live.fox.ui.login.ModifyUserInfoFragment
import com.live.fox.ui.mine.activity.MyFansActivity
import com.live.fox.ui.mine.activity.MyFollowActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.mine.activity.ZblbActivity
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity
import com.live.fox.ui.usdthome.agent.MessageConfirmDialog
import com.live.fox.ui.usdthome.agent.QvkuanRecordActivity
import com.live.fox.ui.usdthome.agent.XiajiDailiBaobActivity
import com.live.fox.ui.usdthome.cp.LotteryBetActivity
import listpage.PagedListFragment
import live.kotlin.code.activity.PermissionRejectListener
import live.kotlin.code.dialog.BigSpinDialog
import live.kotlin.code.entity.GameMenu
import live.kotlin.code.ui.dialog.LotteryResultDialog
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment
import live.kotlin.code.ui.homegame.CsFragment
import live.kotlin.code.ui.homegame.GameCentreFragment
import live.kotlin.code.ui.main.CommonMainNew
import live.kotlin.code.ui.main.AnchorAuthCallback
import live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity
import live.kotlin.code.ui.thai_lottery.live_room.ThaiBetListFragment
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLiveRoomDialog
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLotteryPowerFragment
import live.kotlin.code.viewmodel.AgentWithdrawViewModel
import live.kotlin.code.viewmodel.BigSpinViewModel
import app.http.RequestHelper
import okhttp3.Call
import okhttp3.EventListener
import com.permissionx.guolindev.callback.RequestCallback
import app.moneyout.WithdrawFragment
import lottery.history.TouzuHistoryFragment
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import util.ListUtils

/**
 * 统一回调适配器：按 kind 把回调分派到 target 上的对应逻辑。
 */
class MultiCallbackHandler(
    val target: Any,
    val kind: Int
) : ConfirmDialog.ConfirmDialogListener,
    TipDialog.ButtonClickListener,
    RequestCallback,
    SuccessCallback,
    OnLoadMoreListener,
    OnRefreshListener,
    BankCardDialog.CardChangeListener,
    MessageConfirmDialog.OnConfirmListener,
    ActivityResultCallback<ActivityResult>,
    ConfirmBetListDialogFragment.OnConfirmBetListener,
    TabLayoutMediator.TabConfigurationStrategy,
    EventListener.Factory {

    /**
     * Kind 10 reports success to MoneyOutToCardActivity, kind 25 resets the Thai lottery room
     * dialog, and every other kind treats target as AgentWithdrawViewModel.
     */
    override fun onSuccess() {
        when (kind) {
            10 -> {
                (target as MoneyOutToCardActivity).handleSuccess()
                return
            }
            25 -> {
                val dialog = target as ThaiLiveRoomDialog
                // Both type checks run on each fragment: a power fragment loses its selected
                // powers and check marks, and a bet-list fragment is emptied; each adapter is then
                // redrawn.
                for (fragment in dialog.fragments) {
                    if (fragment is ThaiLotteryPowerFragment) {
                        fragment.selectedPowers.clear()
                        val adapter = fragment.adapter
                        for (bean in adapter.items) {
                            if (bean.isCheck) {
                                bean.isCheck = false
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                    if (fragment is ThaiBetListFragment) {
                        val adapter = fragment.adapter
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                    }
                }
                return
            }
            else -> {
                // A changed bank card is fetched again.
                (target as AgentWithdrawViewModel).requestBankInfo()
                return
            }
        }
    }

    override fun onButtonClick(view: View, dialog: ConfirmDialog) {
        when (kind) {
            // The target here is the DeductPayCallback that showed the insufficient-balance
            // dialog.
            0 -> {
                val callback = target as DeductPayCallback
                dialog.dismiss()
                RechargeNewActivity.start(callback.liveActivity)
                return
            }
            1 -> {
                val fragment = target as LoginByPhoneFragment
                // isAdded guards requireActivity, which throws IllegalStateException for a
                // fragment that is not attached; the dialog is dismissed either way.
                if (fragment.isAdded) {
                    DeviceInfo2.getInstance().verify(fragment.requireActivity(), false, LoginValidateCallback(fragment))
                }
                dialog.dismiss()
                return
            }
            18 -> {
                val spinDialog = target as BigSpinDialog
                dialog.dismiss()
                spinDialog.mViewmodel.firstCoinPay = false
                spinDialog.mViewmodel.playGoldCoinRoulette()
                return
            }
            else -> {
                // Other kinds pass the view and dialog to BigSpinViewModel.onConfirmClick, which
                // is left to dismiss the dialog.
                BigSpinViewModel.onConfirmClick(target as FragmentActivity, view, dialog)
                return
            }
        }
    }

    /**
     * The phone login's confirm button (kind 1, PhoneCheckCallback) sits on a TipDialog; it does
     * what kind 1 does on a ConfirmDialog.
     */
    override fun onButtonClick(view: View, dialog: TipDialog) {
        val fragment = target as LoginByPhoneFragment
        if (fragment.isAdded) {
            DeviceInfo2.getInstance().verify(fragment.requireActivity(), false, LoginValidateCallback(fragment))
        }
        dialog.dismiss()
    }

    /**
     * Only the first argument is read; the two lists are ignored.
     */
    override fun onResult(abst_res_haspermission: Boolean, list0: List<String>, list1: List<String>) {
        when (kind) {
            // Kind 2 opens the photo picker, marked with from_register, when permission is
            // granted; otherwise it shows a dialog that cannot be cancelled.
            2 -> {
                val fragment = target as ModifyUserInfoFragment
                if (abst_res_haspermission) {
                    val photoDialog = SelectPhotoDialogFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("from_register", true)
                    photoDialog.arguments = bundle
                    photoDialog.resultCallback = AvatarPickLambda(fragment)
                    // The chosen avatar comes back through AvatarPickLambda.
                    photoDialog.show(fragment.childFragmentManager, "select")
                } else {
                    AlertDialog.Builder(fragment.requireContext()).setCancelable(false)
                        .setMessage(fragment.getString(R.string.notePermission))
                        .setNegativeButton(fragment.getString(R.string.cancel), null)
                        .setPositiveButton(fragment.getString(R.string.see), com.facebook.login.c_2(fragment, 1)).show()
                }
                return
            }
            else -> {
                // Every other kind expects CommonMainNew as target.
                val activity = target as CommonMainNew
                if (abst_res_haspermission) {
                    val callback = AnchorAuthCallback(activity)
                    // The live-auth request is sent only when the flag is true; AnchorAuthCallback
                    // handles the reply.
                    RequestHelper.request(
                        "",
                        android.support.v4.media.d_2.n(StringBuilder(), "/center-client/live/is/auth"),
                        RequestHelper.baseParams(),
                        callback
                    )
                } else {
                    // The dialog has only a positive button and cannot be cancelled, so it closes
                    // only through PermissionRejectListener(1).
                    AlertDialog.Builder(activity).setCancelable(false)
                        .setMessage(activity.getString(R.string.notePermission))
                        .setPositiveButton(activity.getString(R.string.see), PermissionRejectListener(1))
                        .show()
                }
                return
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Target is the list of tab titles. A position past its end throws
        // IndexOutOfBoundsException, and a null entry leaves the tab text null.
        val tabTitles = target as List<*>
        tab.text = tabTitles[position] as CharSequence?
    }

    /**
     * Most kinds advance their page counter and then load with false. Kind 11 and the else branch
     * load without changing a page field.
     */
    override fun onLoadMore(p0: RefreshLayout) {
        when (kind) {
            4 -> {
                val activity = target as MyFansActivity
                activity.pageIndex++
                activity.loadFans(false)
                return
            }
            5 -> {
                val activity = target as MyFollowActivity
                activity.pageIndex++
                activity.loadFollows(false)
                return
            }
            8 -> {
                val activity = target as ZblbActivity
                activity.page++
                activity.loadData(false)
                return
            }
            9 -> {
                val fragment = target as TouzuHistoryFragment
                fragment.page = fragment.page + 1
                fragment.loadHistory(fragment.pageNum, false)
                return
            }
            11 -> {
                val fragment = target as WithdrawFragment
                // Record types 3 and 4 have their own loaders. The page is not changed here.
                if (fragment.withdrawType == 3) {
                    fragment.loadPromotionLog(false)
                } else if (fragment.withdrawType == 4) {
                    fragment.loadFamilyList(false)
                } else {
                    fragment.loadWithdrawList(false)
                }
                return
            }
            16 -> {
                val activity = target as XiajiDailiBaobActivity
                activity.page++
                activity.loadReport(false, false)
                return
            }
            22 -> {
                val fragment = target as GameCentreFragment
                // 加载更多时切换到下一个游戏菜单
                if (fragment.canSwitchMenu) {
                    // Kind 22 switches menus on every second call, because canSwitchMenu flips
                    // each time. Example: four menus with selectedIndex 2 gives 2 <= 2, so menu 3
                    // is selected. With selectedIndex 3, 3 <= 2 fails and nothing changes. An
                    // empty list gives -2, which blocks the switch.
                    val index = fragment.selectedIndex
                    val menus = fragment.menuList
                    if (index <= menus.size - 2) {
                        val next = fragment.selectedIndex + 1
                        val menu = ListUtils.getOrNull(next, menus) as GameMenu?
                        if (menu != null) {
                            fragment.menuAdapter.onMenuSelected?.invoke(menu, next)
                            fragment.gameMenu.layoutManager?.scrollToPosition(next)
                        }
                    }
                }
                fragment.canSwitchMenu = !fragment.canSwitchMenu
                // finishLoadMore runs whether or not a menu was switched, so the footer never
                // stays in its loading state.
                fragment.refreshLayout.finishLoadMore()
                return
            }
            else -> {
                (target as ThaiBetRecordActivity).loadBetHistory(false)
                return
            }
        }
    }

    /**
     * Refresh kinds usually reset their page to 0 and load with true.
     */
    override fun onRefresh(p0: RefreshLayout) {
        when (kind) {
            7 -> {
                val activity = target as TransactionActivity
                activity.isRefresh = true
                activity.loadRecords()
                return
            }
            12 -> {
                val fragment = target as WithdrawFragment
                fragment.page = 0
                val recordType = fragment.withdrawType
                if (recordType == 3) {
                    fragment.loadPromotionLog(true)
                } else if (recordType == 4) {
                    fragment.loadFamilyList(true)
                } else {
                    fragment.loadWithdrawList(true)
                }
                return
            }
            13 -> {
                val fragment = target as PagedListFragment
                // The state is reset and the list emptied before initData, so old rows are not
                // kept alongside the new first page.
                fragment.resetState()
                fragment.dataList.clear()
                fragment.initData()
                return
            }
            15 -> {
                val activity = target as QvkuanRecordActivity
                if (activity.intent.getIntExtra("recordtype", 1) == 2) {
                    activity.rcl_qvkuan_record.layoutManager = LinearLayoutManager(activity)
                } else {
                    activity.rcl_qvkuan_record.layoutManager = LinearLayoutManager(activity)
                }
                activity.intent.getIntExtra("recordtype", 1)
                // Kind 15 loads no data here; it sets a new layout manager and ends the refresh
                // indicator.
                activity.refresh_qkrecord.finishRefresh()
                return
            }
            17 -> {
                val activity = target as LotteryBetActivity
                activity.page = 0
                activity.loadResultHistory()
                return
            }
            19 -> {
                (target as LotteryResultDialog).loadResults(true)
                return
            }
            else -> {
                (target as CsFragment).refreshData()
                return
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as SelectPhotoDialogFragment
        // resultCode -1 is Activity.RESULT_OK. A cancelled result, or one with no data, leaves the
        // dialog open.
        if (result.resultCode == -1 && result.data != null) {
            // The fragment's selectSource is passed, not the returned intent, and the first
            // argument is null.
            fragment.resultCallback?.invoke(null, fragment.selectSource)
            fragment.dismiss()
        }
    }

    override fun create(call: Call): EventListener {
        // Every call gets the one listener held as target.
        return target as EventListener
    }
}
