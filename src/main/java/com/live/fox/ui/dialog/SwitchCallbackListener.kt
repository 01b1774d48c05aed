/*
 * Routes callbacks from many UI listener interfaces (row and child-view clicks, pull-to-refresh
 * and load-more, banner taps, dialog buttons and permission results) to one screen, dialog or view
 * model held in target. Each callback picks a branch by the integer type, casts target to the
 * class that branch expects, and works through that object's fields and methods. The same type
 * number means a different class in different callbacks: type 1 is a FindPasswordFragment in
 * onResult but an FCartDialogFragment in onItemChildClick. Each callback's final else takes every
 * unmatched type, and a target of the wrong class fails at its cast with ClassCastException. The
 * listener keeps no state of its own; everything it reads or changes lives in target or in
 * app-wide holders such as UserManager, ApiConfig, NavigationState, BetSelection and
 * AnchorRoomManager.
 */
package com.live.fox.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import room.AnchorRoomManager
import app.util.ApiConfig
import com.live.fox.utils.AppContextHolder
import app.lottery.bet.ChatroomJoinCallback
import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.live.fox.LoginModeSelActivity
import com.live.fox.R
import com.live.fox.data.entity.Anchor
import com.live.fox.data.entity.BankInfo
import com.live.fox.data.entity.FilterItemEntity
import com.live.fox.data.entity.Follow
import com.live.fox.data.entity.Gift
import com.live.fox.data.entity.Kefu
import com.live.fox.data.entity.LetterList
import com.live.fox.data.entity.MyTouzuBean
import com.live.fox.data.entity.Rank
import com.live.fox.data.entity.User
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.data.entity.xusdt.BaseNormalDialog3
import com.live.fox.data.entity.xusdt.DlbbBean
import com.live.fox.data.entity.xusdt.LunboBean
import com.live.fox.data.entity.xusdt.XiajiDailiBean
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.UserManager
import com.live.fox.ui.AuthActivity
import com.live.fox.ui.SearchActivity
import com.live.fox.ui.dialog.lottery.FCartDialogFragment
import com.live.fox.ui.dialog.lottery.FishShrimpCrabDialogFragment
import com.live.fox.ui.dialog.lottery.HNDialogFragment
import com.live.fox.ui.language.MultiLanguageActivity
import com.live.fox.ui.dialog.AudienceDialogFragment
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.login.CodeLoginFragment
import com.live.fox.ui.login.FindPasswordFragment
import com.live.fox.ui.login.LoginByPhoneFragment
import com.live.fox.ui.login.LoginPageType
import com.live.fox.ui.mine.activity.FollowToggleCallback
import com.live.fox.ui.mine.activity.LiveRecordActivity
import com.live.fox.ui.mine.activity.MessageActivity
import com.live.fox.ui.mine.activity.MyFansActivity
import com.live.fox.ui.mine.activity.MyFollowActivity
import com.live.fox.ui.mine.activity.MyPronActivity
import com.live.fox.ui.mine.activity.RechargeChannelListener
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.mine.activity.SettingActivity
import com.live.fox.ui.mine.activity.ShopActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.mine.activity.RemoveFollowCallback
import com.live.fox.ui.mine.activity.UserDetailActivity
import com.live.fox.ui.mine.activity.gamerecord.CaiDetailActivity
import com.live.fox.ui.mine.activity.gamerecord.HNCPCaiDetailActivity
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.ui.rank.RankDetaiActivity
import com.live.fox.ui.svga.BetSelection
import com.live.fox.ui.svga.AnchorSection
import com.live.fox.ui.usdthome.agent.TwoLevelAgentListCallback
import com.live.fox.ui.usdthome.agent.QvkuanRecordActivity
import com.live.fox.ui.usdthome.agent.XiajiDailiActivity
import com.live.fox.ui.usdthome.agent.XiajiDailiBaobActivity
import com.live.fox.ui.usdthome.cp.LotteryBetActivity
import com.live.fox.utils.FragmentContentActivity
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.StreamUrlUtils
import com.live.fox.utils.StringUtils
import com.permissionx.guolindev.callback.RequestCallback
import com.tencent.mmkv.MMKV
import app.home.HomeAggregateFragment
import app.http.RequestHelper
import app.http.ProxyRequest
import java.util.ArrayList
import kefu.KefuPresenterContract
import util.ListUtils
import live.kotlin.code.activity.ChatDetailActivity
import live.kotlin.code.entity.GameMenu
import live.kotlin.code.ui.dialog.LotteryResultDialog
import live.kotlin.code.ui.homegame.GameCentreFragment
import live.kotlin.code.ui.homeprofile.ProfileFragment
import live.kotlin.code.ui.main.CommonMainNew
import live.kotlin.code.ui.thai_lottery.BetRecordCallback
import live.kotlin.code.viewmodel.AgentRecordViewModel
import live.kotlin.code.viewmodel.LianMaiSettingViewModel
import live.kotlin.code.viewmodel.MessageViewModel
import live.kotlin.code.viewmodel.YongjinBbViewModel
import live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel
import loadmore.LoadMoreListener
import app.notice.LiveListFragment
import app.gift.ui.GamePopupWindow
import app.moneyout.GoldSwapRecordFragment
import app.moneyout.PlayerState
import app.moneyout.WithdrawFragment
import app.record.RecordTotalFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.ui.report.ReportDialog
import searchfollow.SearchFollowCallback
import app.NavigationState
import app.config.SessionState
import lottery.history.TouzuHistoryFragment

/**
 * type selects the branch and target is the object that branch casts to; both are fixed at
 * construction. All callbacks read type except OnListener, onBannerItemClick and
 * onItemClick(View?, Int), which always cast target to a single class.
 */
class SwitchCallbackListener(
    val target: Any,
    val type: Int) : OnItemClickListener,
    ConfirmDialog.ConfirmDialogListener,
    RequestCallback, GamePopupWindow.SelectListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener,
    OnRefreshListener, OnLoadMoreListener,
    BGABanner.Delegate<View, Any?>,
    BaseNormalDialog3.onListener, LoadMoreListener, OnItemChildClickListener {

    /**
     * Ignores type: target is always treated as a BaseNormalDialog3 and dismissed.
     */
    override fun OnListener() {
        (target as BaseNormalDialog3).dismiss()
    }

    /**
     * This overload serves the com.scwang.smart layout, which is a separate type from the older
     * smartrefresh RefreshLayout handled by the other onLoadMore. Type 26 forwards to the agent
     * record view model's listener, and every other type forwards to the message view model's
     * letter listener, both with the same layout.
     */
    override fun onLoadMore(s: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        if (type == 26) {
            (target as AgentRecordViewModel).bindRecordLoadMoreListener.onLoadMore(s)
        } else {
            (target as MessageViewModel).bindLoadUserLetterMoreListener.onLoadMore(s)
        }
    }

    /**
     * PermissionX result, where z is true when every requested permission was granted. Types 1 and
     * 2 are the password-reset and phone-login fragments, and any other type is the code-login
     * fragment. When granted, each fragment continues its login step. When refused, each shows a
     * dialog about the permission, and that dialog's button handler is built from the same
     * fragment plus a different number per branch (2, 3 or 4).
     */
    override fun onResult(z: Boolean, arrayList: List<String>, arrayList2: List<String>) {
        if (type == 1) {
            target as FindPasswordFragment
            if (z) {
                target.loginViewModel.resetPassword(target.requireContext())
            } else {
                // setCancelable(false) means the dialog can only be closed with its single button.
                android.app.AlertDialog.Builder(target.requireActivity()).setCancelable(false)
                    .setMessage(target.getString(R.string.notePermission))
                    .setPositiveButton(
                        target.getString(R.string.immiPer),
                        com.facebook.login.c_2(target, 2)
                    ).show()
            }
        } else if (type == 2) {
            target as LoginByPhoneFragment
            if (z) {
                // Granted here moves to the password-login page and carries target.phone across to
                // it.
                target.viewModel.switchPage(
                    LoginPageType.LoginByPwd,
                    target.phone,
                    target.requireContext()
                )
            } else {
                android.app.AlertDialog.Builder(target.requireContext()).setCancelable(false)
                    .setMessage(target.getString(R.string.notePermission))
                    .setPositiveButton(
                        target.getString(R.string.immiPer),
                        com.facebook.login.c_2(target, 3)
                    ).show()
            }
        } else {
            target as CodeLoginFragment
            if (z) {
                target.loginViewModel.resetPassword(target.requireContext())
            } else {
                android.app.AlertDialog.Builder(target.requireActivity()).setCancelable(false)
                    .setMessage(target.getString(R.string.notePermission))
                    .setPositiveButton(
                        target.getString(R.string.immiPer),
                        com.facebook.login.c_2(target, 4)
                    ).show()
            }

        }
    }

    /**
     * Type 0 is AudienceDialogFragment, 15 is any Fragment (its activity opens the recharge
     * screen), 8 is SettingActivity, and anything else is CommonMainNew. Every branch dismisses
     * the confirm dialog before acting.
     */
    override fun onButtonClick(view: View?, f2: ConfirmDialog) {
        if (type == 0) {
            target as AudienceDialogFragment
            f2.dismiss()
            // The stream URL is signed with the user's sign key and secret only when streamSwitch
            // is exactly "1". In every other case, and also if reading the session or signing
            // throws, the raw pullStreamUrl from the room info is passed on unchanged.
            val pullStreamUrl = target.roomInfo.pullStreamUrl
            var obj2: Any?
            try {
                val streamSwitch = SessionState.userInfo.streamSwitch
                if ("1".equals(streamSwitch, false)) {
                    obj2 = StreamUrlUtils.encodeUrl(
                        pullStreamUrl,
                        UserManager.getInstance().signKey,
                        UserManager.getInstance().signSecret
                    )
                } else {
                    obj2 = pullStreamUrl
                }
            } catch (th: Exception) {
                obj2 = pullStreamUrl
            }
            target.handleStreamUrl(obj2.toString())
        } else if (type == 15) {
            target as Fragment
            f2.dismiss()
            // This type needs nothing more than a Fragment, so any fragment can use it.
            // requireActivity throws if the fragment is no longer attached to an activity.
            RechargeNewActivity.ActivityLauncher.start2(target.requireActivity())
        } else if (type == 8) {
            target as SettingActivity
            f2.dismiss()
            UserManager.getInstance()
            // The session is logged out first, and only then does the settings screen open
            // login-mode selection.
            UserManager.logout()
            LoginModeSelActivity.launch(target)

        } else {
            target as CommonMainNew
            f2.dismiss()
            val requireActivity = target
            // isInnerJump is set before every in-app screen launch in this class.
            NavigationState.isInnerJump = true
            val startAuthIntent = Intent(requireActivity, AuthActivity::class.java)
            requireActivity.startActivity(startAuthIntent)
        }

    }

    /**
     * Ignores type. The cast comes before the instance check, so a target that is not a Fragment
     * throws even when the banner item is not a LunboBean.
     */
    override fun onBannerItemClick(banner: BGABanner, itemView: View, o: Any?, position: Int) {
        // The hall page (CsFragment, BannerBindProvider) hands itself in.
        target as Fragment
        // Only LunboBean items react, and a null or empty jumpUrl does nothing. openWay 0 opens
        // the link in the in-app web page, titled with the activities string. Any other openWay
        // hands the URL to whatever app handles ACTION_VIEW.
        if (o is LunboBean) {
            val lunboBean = o
            val jumpUrl = lunboBean.jumpUrl
            if (!jumpUrl.isNullOrEmpty()) {
                if (lunboBean.openWay == 0) {
                    FragmentContentActivity.startWeb(
                        target.activity, target.resources.getString(R.string.activities),
                        lunboBean.jumpUrl
                    )

                } else {
                    val actionView = Intent().setAction(Intent.ACTION_VIEW)
                    actionView.data = Uri.parse(lunboBean.jumpUrl)
                    target.startActivity(actionView)
                }
            }
        }

    }

    /**
     * Pull-to-refresh for the older smartrefresh layout. Types 10, 6, 7 and 17 set their page
     * counter to 0 before loading with a true first flag. Type 13 calls reload, type 19 fetches
     * letters again, type 23 steps the game menu, and unmatched types refresh the profile.
     */
    override fun onRefresh(layout: RefreshLayout) {
        if (type == 13) {
            target as GoldSwapRecordFragment
            target.reload()
        } else if (type == 10) {
            target as TouzuHistoryFragment
            target.page = 0
            target.loadHistory(target.pageNum, true)
        } else if (type == 6) {
            target as MyFansActivity
            target.pageIndex = 0
            target.loadFans(true)

        } else if (type == 7) {
            target as MyFollowActivity
            target.pageIndex = 0
            target.loadFollows(true)
        } else if (type == 17) {
            target as XiajiDailiBaobActivity
            target.page = 0
            target.loadReport(true, false)
        } else if (type == 19) {
            target as ChatDetailActivity
            target.mViewModel.getUserLetterInfo()
        } else if (type == 23) {
            target as GameCentreFragment
            // Every other pull-to-refresh moves the selection to the previous game menu.
            if (target.canSwitchMenu && target.selectedIndex >= 1) {
                // Example: with selectedIndex 3, the menu at index 2 is looked up. A null result
                // skips both the selection and the scroll.
                val i2 = target.selectedIndex - 1
                val gameMenu = ListUtils.getOrNull(i2, target.menuList) as GameMenu?
                if (gameMenu != null) {
                    // onMenuSelected is nullable and is invoked only when it is set. The menu list
                    // then scrolls to the newly chosen index.
                    target.menuAdapter.onMenuSelected?.invoke(gameMenu, i2)
                    val recyclerView = target.gameMenu
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(i2)
                    }
                }
            }
            // The flag flips on every refresh, even one that switched nothing. For example, with
            // canSwitchMenu true and selectedIndex 0, no switch happens but the flag still becomes
            // false.
            target.canSwitchMenu = !target.canSwitchMenu

            val s1 = target.refreshLayout
            // This branch closes the refresh indicator itself, straight after the menu step.
            s1.finishRefresh()
        } else {
            target as ProfileFragment
            target.refreshProfile()
        }

    }

    /**
     * Load-more for the older smartrefresh layout. Types 11, 14 and 18 increment a page field
     * before loading. Type 9 sets isRefresh to false before loadRecords. Type 12 and the
     * LotteryResultDialog fallback pass false to their loaders.
     */
    override fun onLoadMore(h: RefreshLayout) {
        if (type == 12) {
            target as PlayerState
            target.loadData(false)
        } else if (type == 9) {
            target as TransactionActivity
            target.isRefresh = false
            target.loadRecords()
        } else if (type == 11) {
            target as RecordTotalFragment
            target.page++
            target.loadTotals(false)
        } else if (type == 14) {
            target as WithdrawFragment
            target.page++
            if (target.withdrawType == 3) {
                target.loadPromotionLog(false)
            } else if (target.withdrawType == 4) {
                target.loadFamilyList(false)
            } else {
                target.loadWithdrawList(false)
            }
        } else if (type == 18) {
            target as LotteryBetActivity
            target.page = target.page + 1
            target.loadResultHistory()
        } else if (type == 16) {
            target as QvkuanRecordActivity
            target.intent.getIntExtra("recordtype", 1)
            // Type 16 starts no request; it only ends the load-more animation.
            target.refresh_qkrecord.finishLoadMore()
        } else {
            target as LotteryResultDialog
            target.loadResults(false)

        }
    }

    /**
     * Child-view clicks inside list rows, where i is the adapter position. Most branches compare
     * view.id to tell which control in the row was hit. Type 2 reacts to any child, and the
     * fallback forwards the click to the message view model's child-click listener.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        if (type == 1) {
            target as FCartDialogFragment
            if (view.id == R.id.rrl) {
                val currentTimeMillis = System.currentTimeMillis()
                // A cart-row tap less than 1000 ms after the last accepted one is dropped, and
                // lastClickTime moves only when a tap is accepted. Example: after a tap accepted
                // at 5000, a tap at 5800 is ignored and a tap at 6100 opens the dialog.
                if (currentTimeMillis - target.lastClickTime > 1000L) {
                    target.lastClickTime = currentTimeMillis
                    // The bet input dialog receives the row position, then the item's type in
                    // fish-shrimp-crab mode or its id otherwise, then the mode flag. Setting
                    // listener makes the cart fragment that dialog's listener.
                    val v =
                        BetInputDialog.newInstance(
                            i,
                            if (target.isFishShrimpCrab) (target.cartAdapter.data
                                .get(i) as MinuteTabItem).type else (target.cartAdapter.data
                                .get(i) as MinuteTabItem).id,
                            target.isFishShrimpCrab
                        )
                    v.listener = target
                    v.show(target.childFragmentManager, "change bet dialog")

                }
            } else if (view.id == R.id.ivTrash) {
                // The last remaining cart entry cannot be deleted; the user gets the bet_item_less
                // toast instead.
                if (target.cartAdapter.data.size == 1) {
                    target.showToastTip(false, target.getString(R.string.bet_item_less))
                } else {
                    val minuteTabItem = target.cartAdapter.data.get(i) as MinuteTabItem
                    var d2: MinuteTabItem? = null
                    if (target.isFishShrimpCrab) {
                        // Fish-shrimp-crab selections are keyed by the item's type in mergedItems.
                        // Other lotteries remove the item itself. Whatever is returned becomes the
                        // item dropped from the cart.
                        d2 =
                            BetSelection.Holder.INSTANCE.mergedItems.remove(minuteTabItem.type) as MinuteTabItem?
                    } else {
                        d2 = BetSelection.Holder.INSTANCE.removeItem(minuteTabItem) as MinuteTabItem?
                    }
                    // The fish-shrimp-crab picker is looked up by tag in the host activity. If it
                    // is not found, only the cart itself changes.
                    if (target.isFishShrimpCrab && target.activity != null) {
                        val findFragmentByTag = target.activity!!.supportFragmentManager
                            .findFragmentByTag("FishShrimpCrabDialogFragment")
                        if (findFragmentByTag != null) {
                            val fishShrimpCrabDialogFragment =
                                findFragmentByTag as FishShrimpCrabDialogFragment
                            val type = d2!!.type
                            // Uncheck the play group's items that belong to the removed type.
                            if (fishShrimpCrabDialogFragment.hasSelection) {
                                // Goes through every play group and, inside each group whose type
                                // matches, through every bet item. Each checked item is unchecked
                                // and also removed from the shared BetSelection, so the picker no
                                // longer shows bets the cart has dropped.
                                var i = 0
                                while (true) {
                                    if (i < fishShrimpCrabDialogFragment.playGroups.size) {
                                        val playGroup = fishShrimpCrabDialogFragment.playGroups[i]
                                        if (type == playGroup.type) {
                                            val betItems = playGroup.betItems
                                            var j = 0
                                            while (true) {
                                                if (j < betItems.size) {
                                                    val betItem = betItems[j]
                                                    if (betItem.check) {
                                                        betItem.check = false
                                                        BetSelection.Holder.INSTANCE.removeItem(betItem)
                                                    }
                                                    j++
                                                } else break
                                            }
                                        }
                                        i++
                                    } else break
                                }
                            }
                        }

                    }

                    // The index is read before removal because notifyItemRemoved needs the old
                    // position. The cart removes d2, the object the selection holder returned, by
                    // equality.
                    val indexOf = target.cartAdapter.data.indexOf(d2)
                    target.cartAdapter.data.remove(d2)
                    target.cartAdapter.notifyItemRemoved(indexOf)
                    target.updateCart()

                }
            }

        } else if (type == 4) {
            target as MyFollowActivity
            val item = adapter.getItem(i) as Follow?
            if (item != null) {
                // tv_remove unfollows with isFollow false, shows loading and gives
                // RemoveFollowCallback the row position. A tap on the avatar enters the room when
                // liveId is positive and opens the profile otherwise.
                if (view.id == R.id.tv_remove) {
                    val uid = item.uid
                    target.showLoading()
                    val callback = RemoveFollowCallback(target, i)
                    val url = android.support.v4.media.d_2.n(StringBuilder(), "/center-client/live/follow")
                    val map = RequestHelper.newParams()
                    map["targetId"] = uid
                    map["isFollow"] = false
                    RequestHelper.post("", url, map, callback)
                } else if (view.id == R.id.iv_head) {
                    if (item.liveId > 0L) {
                        // An Anchor is filled from the follow entry because
                        // PlayLiveActivity.enterRoom takes an Anchor.
                        val anchor = Anchor()
                        anchor.setAnchorId(item.uid)
                        anchor.setNickname(item.nickname)
                        anchor.setAvatar(item.avatar)
                        anchor.setSignature(item.signature)
                        anchor.setLiveId(item.liveId)
                        PlayLiveActivity.enterRoom(target, anchor)
                    } else {
                        UserDetailActivity.start(target, item.uid)
                    }
                }
            }
        } else if (type == 0) {
            target as SearchActivity
            // The tap is skipped when ApiConfig.isFastClick() returns true. Only tv_follow acts,
            // and it requests the opposite of the user's current isFollow.
            if (!ApiConfig.isFastClick()) {
                val user = adapter.data[i] as User
                if (view.id == R.id.tv_follow) {
                    val uid = user.uid
                    val z = !user.isFollow
                    val callback = SearchFollowCallback(target, i, user)
                    // Types 4, 0 and 3 all send the same follow path with targetId and isFollow
                    // parameters. Only the flag value and the callback class differ between them.
                    val url = android.support.v4.media.d_2.n(StringBuilder(), "/center-client/live/follow")
                    val map = RequestHelper.newParams()
                    map["targetId"] = uid
                    map["isFollow"] = z
                    RequestHelper.post("", url, map, callback)
                }

            }

        } else if (type == 2) {
            // Flips hncheck on the tapped bet and redraws only that row.
            val hNDialogFragment = target as HNDialogFragment
            val minuteTabItem = hNDialogFragment.betAdapter.data[i] as MinuteTabItem
            minuteTabItem.hncheck = !minuteTabItem.hncheck
            hNDialogFragment.betAdapter.notifyItemChanged(i)
        } else if (type == 3) {
            target as MyFansActivity
            val item1 = adapter.getItem(i) as Follow
            // In the fans list, tv_follow sends the opposite of the fan's follow state and gives
            // FollowToggleCallback the new flag, the position and the item. A tap on the avatar
            // opens the fan's profile.
            if (view.id == R.id.tv_follow) {
                val z = !item1.isFollow
                val uid = item1.uid
                val callback = FollowToggleCallback(target, z, i, item1)
                val url = android.support.v4.media.d_2.n(StringBuilder(), "/center-client/live/follow")
                val map = RequestHelper.newParams()
                map["targetId"] = uid
                map["isFollow"] = z
                RequestHelper.post("", url, map, callback)
            } else if (view.id == R.id.iv_head) {
                UserDetailActivity.start(target, item1.uid)
            }

        } else if (type == 5) {
            target as MyPronActivity
            val item2 = adapter.getItem(i) as Gift
            if (view.id == R.id.car_buy_avatar) {
                // A resourceUrl ending in ".mp4" (matched case-sensitively) opens the MP4 preview,
                // and anything else opens the SVGA preview. Each preview dialog receives the gift
                // under its own argument key: "gift key" for MP4 and "svga gift key" for SVGA.
                if (item2.resourceUrl.endsWith(".mp4")) {
                    val mp4PreviewDialog = Mp4PreviewDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("gift key", item2)
                    mp4PreviewDialog.setArguments(bundle)
                    mp4PreviewDialog.show(
                        target.supportFragmentManager,
                        "show mp4 preview dialog"
                    )
                } else {
                    val svgaPreviewDialog =
                        SvgaPreviewDialog()
                    val bundle2 = Bundle()
                    bundle2.putSerializable("svga gift key", item2)
                    svgaPreviewDialog.setArguments(bundle2)
                    svgaPreviewDialog.show(
                        target.supportFragmentManager,
                        "show svga preview dialog"
                    )
                }


            }
        } else if (type == 6) {
            target as ShopActivity
            if (!ApiConfig.isFastClick()) {
                val gift = adapter.getItem(i) as Gift?
                if (view.id == R.id.car_buy) {
                    val applicationHolder =
                        ApplicationHolder()
                    val bundle3 = Bundle()
                    bundle3.putSerializable("gift", gift)
                    applicationHolder.setArguments(bundle3)
                    applicationHolder.show(target.supportFragmentManager, "dialogFragment")
                } else if (gift != null) {
                    if (gift.resourceUrl.endsWith(".mp4")) {
                        val mp4PreviewDialog2 =
                            Mp4PreviewDialog()
                        val bundle4 = Bundle()
                        bundle4.putSerializable("gift key", gift)
                        mp4PreviewDialog2.setArguments(bundle4)
                        mp4PreviewDialog2.show(
                            target.supportFragmentManager,
                            "show mp4 preview dialog"
                        )
                    } else {
                        val svgaPreviewDialog2 =
                            SvgaPreviewDialog()
                        val bundle5 = Bundle()
                        bundle5.putSerializable("svga gift key", gift)
                        svgaPreviewDialog2.setArguments(bundle5)
                        svgaPreviewDialog2.show(
                            target.supportFragmentManager,
                            "show svga preview dialog"
                        )
                    }
                }

            }

        } else {
            (target as MessageViewModel).bindUserLetterChildClickListener.onItemChildClick(
                adapter,
                view,
                i
            )
        }

    }

    override fun onItemClick(view: android.view.View?, i: Int) {
        // Ignores type and always casts target to MessageActivity. It copies the tapped letter
        // row's peer details into a new User.
        target as MessageActivity
        val letterList = target.chatAdapter.data[i] as LetterList
        val user = User()
        user.uid = letterList.otherUid
        user.avatar = letterList.avatar
        user.nickname = letterList.nickname
        user.sex = letterList.sex
        user.userLevel = letterList.userLevel
    }

    /**
     * Whole-row clicks, where i is the adapter position. Types 17, 18, 19 and the fallback forward
     * the click unchanged to listeners held by view models. All the other types act on target
     * directly.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (type == 0) {
            target as AudienceDialogFragment
            if (!ApiConfig.isFastClick()) {
                val user = adapter.data[i] as User
                // Users whose roomHide is not 0 do not open; roomHide 0 opens the profile.
                if (user.roomHide == 0) {
                    UserDetailActivity.start(target.activity, user.uid)
                }
            }
        } else if (type == 1) {
            target as RechargeChannelDialog
            val listener = target.listener
            // With no listener set, the tap neither changes the channel nor closes the dialog.
            // Otherwise the recharge activity behind the listener stores i as its selected channel
            // and updates before the dialog closes.
            if (listener != null) {
                val channelListener = listener as RechargeChannelListener
                val rechargeActivity = channelListener.activity
                rechargeActivity.selectedChannelIndex = i
                rechargeActivity.updateChannel()
                target.dismiss()
            }
        } else if (type == 2) {
            target as FilterDialog
            val filterItemEntity = target.filterDialog.filterItems[i] as FilterItemEntity?
            if (filterItemEntity != null) {
                // The transaction filter applies only when the dialog's activity is a
                // TransactionActivity. queryType 1 sets the record type and closes the type
                // dialog. Any other value sets the time range, writes its name into both time
                // labels and closes the time dialog. In both cases the records then reload with
                // isRefresh true.
                if (target.requireActivity() is TransactionActivity) {
                    val requireActivity = target.requireActivity() as TransactionActivity
                    val type1 = filterItemEntity.queryType
                    val v = requireActivity.assetRecord
                    if (type1 == 1) {
                        requireActivity.filterView = requireActivity.filterTypeView
                        v.type = filterItemEntity.getType()
                        requireActivity.typeDialog.dismiss()
                        requireActivity.filterTypeView.text = filterItemEntity.getName()
                        requireActivity.updateFilterStyle(false)
                    } else {
                        requireActivity.filterView = requireActivity.filterTimeView
                        val name: String = filterItemEntity.getName()
                        requireActivity.headTimeView.text = name
                        requireActivity.filterTimeView.text = name
                        v.timeType = filterItemEntity.getType()
                        requireActivity.updateFilterStyle(false)
                        requireActivity.timeDialog.dismiss()
                    }
                    requireActivity.isRefresh = true
                    requireActivity.loadRecords()
                }
                // Tapping the row that is already selected skips this block. Otherwise the
                // selection mark moves to i. If a bet record callback is set, its activity shows
                // the chosen name, reloads bet history and the dialog closes.
                if (target.selectedIndex != i) {
                    (target.filterDialog.filterItems[target.selectedIndex] as FilterItemEntity).select = false
                    filterItemEntity.select = true
                    // The old row must be notified while selectedIndex still holds its position;
                    // after the assignment that position is gone.
                    adapter.notifyItemChanged(target.selectedIndex)
                    target.selectedIndex = i
                    adapter.notifyItemChanged(i)
                    val listener = target.callback
                    if (listener != null) {
                        val selected = target.selectedIndex
                        val recordActivity = (listener as BetRecordCallback).activity
                        recordActivity.queryType = selected
                        recordActivity.statusView.text =
                            (recordActivity.filterItems[selected] as FilterItemEntity).getName()
                        val requestParams = recordActivity.requestParams
                        // Maps the selected status position to the record query type.
                        val queryType = when (recordActivity.queryType) {
                            0 -> 3
                            1 -> 0
                            2 -> 1
                            3 -> 2
                            else -> throw IllegalArgumentException("Type error")
                        }
                        // Example: position 2 shows filterItems[2]'s name and sends queryType 1. A
                        // position above 3 throws before any history is loaded.
                        requestParams.queryType = queryType
                        recordActivity.loadBetHistory(true)
                        target.dismiss()
                    }
                }
            }

        } else if (type == 3) {
            target as BankCardDialog
            val bankInfo = adapter.data[i] as BankInfo
            val bankName = bankInfo.bankName
            val cardNo = bankInfo.cardNo
            // Tapping a card posts its bank name and card number to the switchBank path, and
            // CardChangeCallback receives the dialog to handle the reply.
            val callback = CardChangeCallback(target)
            val url = android.support.v4.media.d_2.n(
                StringBuilder(),
                "/center-client/sys/user/user/switchBank"
            )
            val map = RequestHelper.newParams()
            map["bankName"] = bankName
            map["cardNo"] = cardNo
            RequestHelper.post("", url, map, callback)
        } else if (type == 4) {
            target as HomeAggregateFragment
            if (!ApiConfig.isFastClick()) {
                val item = adapter.getItem(i)
                // The row item is cast to Anchor and passed on with true. The click is skipped
                // when isFastClick() returns true.
                target.enterRoom(item as Anchor, true)
            }
        } else if (type == 5) {
            target as LiveListFragment
            if (!ApiConfig.isFastClick() && target.adapter.getItem(i) != null) {
                val item = target.adapter.getItem(i) as AnchorSection?
                if (item != null) {
                    val anchor = item.anchor
                    if (anchor != null) {
                        // The list's scroll state is saved into listState before any of the checks
                        // below, so it is stored even when no room opens.
                        if (target.recyclerView.layoutManager != null) {
                            target.listState = target.recyclerView.layoutManager!!.onSaveInstanceState()
                        }
                        // Logged-out users are sent to login selection. Ad entries (isAd 1) open
                        // adJumpUrl when it is not empty and never enter a room.
                        if (UserManager.getCurrentUser() == null) {
                            LoginModeSelActivity.launch(target.requireActivity())
                        } else {
                            LogUtils2.log(Gson().toJson(anchor))
                            if (anchor.isAd == 1) {
                                if (!StringUtils.isEmpty(anchor.adJumpUrl)) {
                                    ApiConfig.openUrl(target.requireActivity(), anchor.adJumpUrl)
                                }
                            } else if (UserManager.getCurrentUser() == null) {
                                LoginModeSelActivity.launch(target.requireActivity())
                            } else {
                                // Ignore a second tap within two seconds.
                                val currentTimeMillis = System.currentTimeMillis()
                                val elapsed = currentTimeMillis - ApiConfig.lastEnterTime
                                val isRepeatedClick: Boolean
                                // lastEnterTime is shared through ApiConfig. Example: with
                                // lastEnterTime 10000, a tap at 11500 gives elapsed 1500 and is
                                // ignored. A tap at 12500 passes and sets lastEnterTime to 12500.
                                // An elapsed of 0 or less counts as a new tap.
                                if (0L < elapsed && elapsed < 2000L) {
                                    isRepeatedClick = true
                                } else {
                                    ApiConfig.lastEnterTime = currentTimeMillis
                                    isRepeatedClick = false
                                }
                                if (!isRepeatedClick) {
                                    val data = target.adapter.data
                                    // The room manager is cleared and refilled, in list order,
                                    // with every entry that is neither a header nor an ad. The
                                    // tapped anchor travels separately in the currentAnchor extra.
                                    AnchorRoomManager.getInstance().clear()
                                    for (index in data.indices) {
                                        val entry = data[index] as AnchorSection
                                        if (!entry.isHeader && entry.anchor.isAd == 0) {
                                            AnchorRoomManager.getInstance().add(entry.anchor)
                                        }
                                    }
                                    val intent = Intent(target.context, PlayLiveActivity::class.java)
                                    intent.putExtra("currentAnchor", anchor)
                                    NavigationState.isInnerJump = true
                                    target.launcher.launch(intent)
                                }
                            }
                        }
                    }
                }
            }
        } else if (type == 6) {
            target as MultiLanguageActivity
            // The position maps to a language code: 0 is zh, 1 is vi, 2 is th, and any other
            // position is en. The code is stored under "language" in the default MMKV instance.
            val language = if (i != 0) if (i != 1) if (i != 2) "en" else "th" else "vi" else "zh"
            MMKV.defaultMMKV().encode("language", language)
            val context = AppContextHolder.getContext()
            // Without an application context the language is saved but nothing restarts.
            if (context != null) {
                var intent: Intent? = null
                val packageManager = context.packageManager
                if (packageManager != null) {
                    // The app is started again from its own launch intent with two flags added,
                    // and then the current process exits at once.
                    intent = packageManager.getLaunchIntentForPackage(context.packageName)
                }
                if (intent != null) {
                    intent.addFlags(67108864)
                }
                if (intent != null) {
                    intent.addFlags(268435456)
                }
                context.startActivity(intent)
                Runtime.getRuntime().exit(0)
            }
        } else if (type == 10) {
            // Expanded rows are kept as position strings. A tap toggles the row's membership and
            // redraws the whole list. Example: tapping row 2 adds "2", and tapping it again
            // removes it.
            val w = (target as RecordTotalFragment).expandedPositions
            if (w.contains("" + i)) {
                w.remove("" + i)
            } else {
                w.add("" + i)
            }
            adapter.notifyDataSetChanged()
        } else if (type == 7) {
            // Same toggle for the selected positions of the live record list; each change is
            // logged together with the resulting set.
            val v2 = (target as LiveRecordActivity).selectedPositions
            if (v2.contains("" + i)) {
                LogUtils2.log("包含")
                v2.remove("" + i)
            } else {
                LogUtils2.log(" 不包含")
                v2.add("" + i)
            }
            LogUtils2.log(v2.toString())
            adapter.notifyDataSetChanged()
        } else if (type == 11) {
            val i2 = target as RankDetaiActivity
            val rank = adapter.data[i] as Rank
            // Hidden ranks (rankHidden not 0) do nothing. A rank with a non-zero liveId enters the
            // player unless rankType is 2 or 4. Those rank types, and ranks with liveId 0, open
            // the user profile instead. Example: rankType 1 with liveId 55 enters the room, while
            // rankType 4 with the same liveId opens the profile.
            if (rank.rankHidden == 0) {
                if (rank.liveId != 0L) {
                    val i3 = i2.rankType
                    if (!(2 == i3 || 4 == i3)) {
                        i2.selectedAnchor = Anchor()
                        i2.selectedAnchor.setAnchorId(rank.anchorId)
                        i2.selectedAnchor.setNickname(rank.nickname)
                        i2.selectedAnchor.setAvatar(rank.avatar)
                        i2.selectedAnchor.setSignature(rank.signature)
                        i2.selectedAnchor.setLiveId(rank.liveId)
                        i2.selectedAnchor.setType(rank.type)
                        i2.selectedAnchor.setPrice(rank.price)
                        i2.selectedAnchor.setPking(rank.isPking)
                        i2.selectedAnchor.setRq(rank.rq)
                        i2.selectedAnchor.setToy(rank.toy)
                        // The room manager is left holding only this anchor. The return stops the
                        // profile fallback below from also running.
                        AnchorRoomManager.getInstance().clear()
                        AnchorRoomManager.getInstance().add(i2.selectedAnchor)
                        PlayLiveActivity.start(i2, i2.selectedAnchor)
                        return
                    }
                }
                UserDetailActivity.start(i2, rank.uid)
            }
        } else if (type == 8) {
            val touzuHistoryFragment = target as TouzuHistoryFragment
            val myTouzuBean = adapter.data[i] as MyTouzuBean
            // lotteryName "yn_hncp" opens the HNCP detail screen, and every other lottery opens
            // the generic detail screen. Both pass the bet under myTZResult and set isInnerJump
            // first.
            if ("yn_hncp" == myTouzuBean.lotteryName) {
                val requireActivity = touzuHistoryFragment.activity
                NavigationState.isInnerJump = true
                val intent = Intent(requireActivity, HNCPCaiDetailActivity::class.java)
                intent.putExtra("myTZResult", myTouzuBean)
                requireActivity!!.startActivity(intent)
            } else {
                val requireActivity = touzuHistoryFragment.activity
                NavigationState.isInnerJump = true
                val intent = Intent(requireActivity, CaiDetailActivity::class.java)
                intent.putExtra("myTZResult", myTouzuBean)
                requireActivity!!.startActivity(intent)
            }
        } else if (type == 9) {
            target as ServicesActivity
            val kefu = adapter.getItem(i) as Kefu
            // Kefu type 2 opens its url. Every other type opens a chat, with customId converted to
            // a string.
            if (kefu.type == 2) {
                (target.presenter as KefuPresenterContract).openUrl(
                    kefu.url
                )
            } else {
                (target.presenter as KefuPresenterContract).openChat(
                    target, "" + kefu.customId
                )
            }
        } else if (type == 12) {
            val reportDialog = target as ReportDialog
            val r = reportDialog.selectedReasonIndex
            // Tapping the selected reason clears the selection to -1. Example: with 1 selected,
            // tapping 3 selects 3 and redraws rows 1 and 3; tapping 3 again sets -1 and redraws
            // only row 3.
            if (r == i) {
                reportDialog.selectedReasonIndex = -1
            } else {
                reportDialog.selectedReasonIndex = i
                adapter.notifyItemChanged(r)

            }
            adapter.notifyItemChanged(i)
        } else if (type == 13) {
            val i2 = target as XiajiDailiActivity
            // Switches the agent screen to its second tab: tab styles swap, the second list shows
            // and the first hides, ifTwo is set and the date range is reset.
            i2.tv_two.setBackgroundResource(R.drawable.shape_yz_sele)
            i2.tv_one.setBackgroundResource(0)
            i2.tv_two.setTextColor(android.graphics.Color.parseColor("#333333"))
            i2.tv_one.setTextColor(android.graphics.Color.parseColor("#ACAFB0"))
            i2.ll_xianshitwo.setVisibility(android.view.View.VISIBLE)
            i2.ll_xianshione.setVisibility(android.view.View.GONE)
            i2.ifTwo = true
            i2.ll_myhy_top1.setVisibility(android.view.View.VISIBLE)
            i2.initDateRange()
            i2.showFilter1 = true
            // The tapped first-level agent's belowUid is written into the user id field and also
            // sent as the filter for the second-level request.
            val proxyBelowListListBean = i2.frDlOneAdapter.data[i] as XiajiDailiBean.ProxyBelowListListBean
            val belowUid = proxyBelowListListBean.belowUid
            i2.et_top_userid1.setText(belowUid)
            // The second-level list restarts at page 0. The range (the start and end calendars'
            // epoch milliseconds in string form) goes out only while ifflag1 is set.
            i2.page1 = 0
            UserManager.getInstance()
            ProxyRequest.getProxyBelowList(
                UserManager.getCurrentUser().uid.toString(),
                i2.page1,
                i2.ifflag1,
                "",
                belowUid,
                "" + i2.startDate1.time.time,
                i2.endDate1.time.time.toString(),
                TwoLevelAgentListCallback(i2)
            )
            // The top bar made visible earlier in this branch is hidden again once the request has
            // been sent.
            i2.ll_myhy_top1.setVisibility(android.view.View.GONE)
            // showFilter1 is set true earlier in this branch, so this flip leaves it false.
            i2.showFilter1 = !i2.showFilter1

        } else if (type == 14) {
            target as XiajiDailiBaobActivity
            val proxyBelowReportListBean =
                target.adapter.data[i] as DlbbBean.ProxyBelowReportListBean
            // Flips the row's expanded flag and redraws the whole list.
            proxyBelowReportListBean.iszhankai = !proxyBelowReportListBean.iszhankai
            target.adapter.notifyDataSetChanged()

        } else if (type == 15) {
            target as LotteryBetActivity
            if (target.gamePosition != i) {
                // The old IM group must be left before currentGame is reassigned, because this
                // call reads the old lottery's roomId.
                AppIMManager.ins().loginOutGroup(target.currentGame.roomId)
                // When the game changes, the position and game are stored, earlier selections
                // reset, both title views show the game's name, the balance label is redrawn from
                // the current user's goldCoin, and the latest issue is requested.
                target.gamePosition = i
                target.currentGame = target.gameTypes[i]
                target.resetSelections()
                target.titleView.setText(target.gameTypes[target.gamePosition].chinese)
                target.nameText!!.setText(target.gameTypes[target.gamePosition].chinese)
                UserManager.getInstance()
                val userBalance = MoneyFormatUtils.formatMoney(UserManager.getCurrentUser().goldCoin)
                target.setGoldCoinText(userBalance)

                target.loadLatestIssue()

                // The old game's fragments are removed in one transaction and the list is cleared,
                // so loadBetGroups starts from an empty list. commitAllowingStateLoss lets the
                // commit go through even after the activity's state has been saved.
                val arrayList = target.fragments
                if (arrayList != null && arrayList.size > 0) {
                    val supportFragmentManager: FragmentManager = target.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    for (i4 in arrayList.indices) {
                        val fragment = arrayList[i4] as Fragment
                        transaction.remove(fragment)
                    }
                    transaction.commitAllowingStateLoss()
                    arrayList.clear()
                }
                // The new game's IM group is joined only after the old group was left at the top
                // of this branch.
                AppIMManager.ins().loginGroup(
                    target.currentGame.roomId,
                    target.getString(R.string.openJoinChat),
                    ChatroomJoinCallback()
                )
                target.loadBetGroups()
            }
            // The drawer toggles on every tap, including a tap on the game that is already shown.
            target.toggleDrawer()

        } else if (type == 16) {

            val i0 = target as LotteryBetActivity
            // The title adapter marks the tapped tab, and showBetPages then shows the grouped bets
            // for that tab index.
            val i2 = i0.titleAdapter!!
            i2.selectedPosition = i
            i2.notifyDataSetChanged()
            LotteryBetActivity.showBetPages(i0, i0.groupedBets, i)
        } else if (type == 17) {
            (target as LianMaiSettingViewModel).bindVoiceTypeItemClickListener.onItemClick(
                adapter,
                view,
                i
            )
        } else if (type == 18) {
            (target as MessageViewModel).bindUserLetterItemClickListener.onItemClick(
                adapter,
                view,
                i
            )
        } else if (type == 19) {
            (target as YongjinBbViewModel).bindBbItemListener.onItemClick(
                adapter,
                view,
                i
            )
        } else {
            (target as CsHotFBItemModel).bindBallItemClickListener.onItemClick(
                adapter,
                view,
                i
            )
        }

    }

}
