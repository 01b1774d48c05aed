/*
 * Dispatches adapter item taps to screen-specific handling, chosen by the integer type given at
 * construction and applied to target cast to the class that branch expects. Most branches read the
 * tapped element from adapter.data or adapter.getItem at the given position. They then start an
 * activity, show a dialog, post an event, send a request or update selection state held on the
 * target. Several branches set the shared AppConstants.fullscreen flag to true just before
 * starting an activity. A type that does not match the target's class fails with
 * ClassCastException at the first tap.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import com.live.bw.R
import com.live.fox.common.AnchorRankCallback
import com.live.fox.data.entity.Anchor
import com.live.fox.data.entity.AnchorLiveBean
import com.live.fox.data.entity.BetResult
import com.live.fox.data.entity.Game
import com.live.fox.data.entity.Gift
import com.live.fox.data.entity.HongdongBean
import com.live.fox.data.entity.LotteryTypeHistoryBean
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.PkNewRank
import com.live.fox.data.entity.Rank
import com.live.fox.data.entity.TransactionEntity
import com.live.fox.data.entity.User
import com.live.fox.ui.SearchActivity
import com.live.fox.ui.dialog.BetDetailDialog
import com.live.fox.ui.dialog.BetResultDialog
import com.live.fox.ui.dialog.GameListDialogFragment
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.live.UserRankDialog
import com.live.fox.ui.mine.activity.GameRecordActivity
import com.live.fox.ui.mine.activity.MyPronActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.mine.activity.ShowCarCallback
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.mine.activity.TransactionDetailActivity
import com.live.fox.ui.mine.activity.UserBettingRecordActivity
import com.live.fox.ui.mine.activity.UserDetailActivity
import com.live.fox.ui.mine.activity.ZblbActivity
import com.live.fox.ui.usdthome.cp.CustomNumberDialog
import com.live.fox.ui.usdthome.cp.LotteryBetActivity
import com.live.fox.ui.view.GiftPanelView
import com.live.fox.utils.FragmentContentActivity
import com.live.fox.utils.KeyboardUtils
import live.kotlin.code.entity.GiftINumInfo
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment
import live.kotlin.code.viewmodel.AgentRecordViewModel
import live.kotlin.code.viewmodel.LiveGameViewModel
import app.util.ApiConfig
import app.config.AppConstants
import app.http.RequestHelper
import app.listeners.DispatchingListener
import app.home.PromoteListFragment
import lottery.dialog.BetHistoryDialogFragment
import app.record.RecordListFragment
import app.rank.RankFragment

/**
 * Because target is typed Any, nothing ties it to type until onItemClick casts it. Types 3 and 4
 * expect the same class, PromoteListFragment.
 */
class ItemClickListener(val target: Any,val type:Int):
        OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(type){
            0->{
                var activity = target as SearchActivity
                // When ApiConfig.isFastClick() reports true the tap is dropped before any state
                // changes, so clickPosition keeps its previous value.
                if (ApiConfig.isFastClick()) {
                    return
                }
                // Set before branching, so it holds the tapped row on both the live-player path
                // and the profile path.
                activity.clickPosition = position
                val user = adapter.data[position] as User
                // A nonzero liveId opens the live player with an Anchor built from the user's
                // fields. A liveId of 0 opens the user's profile instead.
                if (user.liveId != 0L) {
                    val anchor = Anchor()
                    anchor.setAnchorId(user.uid)
                    anchor.nickname = user.nickname
                    anchor.avatar = user.avatar
                    anchor.signature = user.signature
                    anchor.liveId = user.liveId
                    anchor.type = user.type
                    anchor.rq = user.rq
                    PlayLiveActivity.start(activity, anchor)
                } else {
                    // fansCount is stored on the activity before the profile opens. Its result
                    // returns to the activity's onActivityResult under request code 100.
                    activity.fansCount = user.fans
                    AppConstants.fullscreen = true
                    val intent = Intent(activity, UserDetailActivity::class.java)
                    intent.putExtra("uid", user.uid)
                    activity.startActivityForResult(intent, 100)
                }
            }
            1->{
                var fragment = target as GameListDialogFragment
                // getItem can return null, and Gson serialises null as the text "null", so the
                // event is posted either way.
                val game = adapter.getItem(position) as Game?
                EventBus.getDefault().post(MessageEvent(66, Gson().toJson(game)))
                // The game travels as JSON inside a MessageEvent on the default EventBus. The
                // picker closes right after posting.
                fragment.dismiss()
            }
            2->{
                val fragment = target as BetHistoryDialogFragment
                val myTZResult = adapter.data[position] as BetResult

                val fm = fragment.requireActivity().supportFragmentManager
                // Only the lotteryName compared here opens BetResultDialog, and every other
                // lottery opens BetDetailDialog. Both get the same BetResult under the argument
                // key "myTZResult", so the dialogs must read that key.
                if ("yn_hncp" == myTZResult.lotteryName) {
                    val resultDialog = BetResultDialog()
                    val args = Bundle()
                    args.putSerializable("myTZResult", myTZResult)
                    resultDialog.arguments = args
                    if (!resultDialog.isAdded) {
                        resultDialog.show(fm, BetResultDialog::class.java.simpleName)
                    }
                } else {
                    val betDetailDialog = BetDetailDialog()
                    val args = Bundle()
                    args.putSerializable("myTZResult", myTZResult)
                    betDetailDialog.arguments = args
                    if (!betDetailDialog.isAdded) {
                        betDetailDialog.show(fm, BetDetailDialog::class.java.simpleName)
                    }
                }

            }
            3->{
                var fragment = target as PromoteListFragment
                val data = adapter.data
                // The row is opened only when it exists and has a non-empty activityDetail. Its
                // msg and activityDetail go to FragmentContentActivity.launch, and any other tap
                // does nothing.
                val hongdongBean = data[position] as HongdongBean?
                if (hongdongBean != null && hongdongBean.activityDetail != null && !hongdongBean.activityDetail.isEmpty()) {
                    FragmentContentActivity.launch(
                        fragment.activity,
                        hongdongBean.msg,
                        hongdongBean.activityDetail
                    )
                }
            }
            // Same handling as type 3.
            4->{
                var fragment = target as PromoteListFragment
                val data = adapter.data
                val hongdongBean = data[position] as HongdongBean?
                if (hongdongBean != null && hongdongBean.activityDetail != null && !hongdongBean.activityDetail.isEmpty()) {
                    FragmentContentActivity.launch(
                        fragment.activity,
                        hongdongBean.msg,
                        hongdongBean.activityDetail
                    )
                }
            }
            5->{
                var dlg = target as UserRankDialog
                // If rankList is null, rank stays null and showUserCard receives userId 0L.
                var data = dlg.rankList
                var rank: PkNewRank? = null
                if (data != null) {
                    rank = data[position]
                }
                // The listener is expected to be a DispatchingListener whose target is an
                // AnchorRankCallback. The card is shown through that callback's owner fragment
                // with first argument 1.
                var listener = dlg.listener
                if (listener != null) {
                    ((listener as DispatchingListener).target as AnchorRankCallback).owner.fragment.showUserCard(
                        1,
                        if (rank != null) rank.userId else 0L
                    )
                }
            }
            6->{
                var activity = target as GameRecordActivity
                val bean = adapter.data[position] as LotteryTypeHistoryBean.ResultListBean
                // The user id and the selected type come from the activity's current state, and
                // lotteryName comes from the tapped row. All three travel as extras to
                // UserBettingRecordActivity.
                val uid = activity.userId
                val lotteryName = bean.lotteryName
                // This local type shadows the listener's own type property inside this branch.
                val type = activity.selectedType
                AppConstants.fullscreen = true
                val intent = Intent(
                    activity,
                    UserBettingRecordActivity::class.java
                )
                intent.putExtra("uid", uid)
                intent.putExtra("lotteryName", lotteryName)
                intent.putExtra("type", type)
                activity.startActivity(intent)
            }
            7->{
                var activity = target as MyPronActivity
                val gift = adapter.getItem(position) as Gift?
                if (gift != null && gift.gid != activity.car.showGid) {
                    // Reached only for a non-null gift whose gid differs from the car shown now,
                    // so tapping the shown car sends nothing. The reply goes to a ShowCarCallback
                    // built from the activity and this gid.
                    val gid = gift.gid
                    val callback = ShowCarCallback(activity, gid)
                    // The url comes from d_2.n, given a new StringBuilder and the setShowCar path.
                    // The gid is sent in the body made by RequestHelper.buildParams.
                    val url = android.support.v4.media.d_2.n(
                        StringBuilder(), "/center-client/user/prop/setShowCar"
                    )
                    val `object` = RequestHelper.buildParams()
                    `object`["gid"] = gid
                    RequestHelper.postJson(
                        "",
                        url,
                        `object`,
                        callback
                    )
                }
            }
            8->{
                var activity = target as RechargeNewActivity
                // A tap flagged by ApiConfig.isFastClick() is dropped before the keyboard or the
                // selection is touched.
                if (ApiConfig.isFastClick()) {
                    return
                }
                // An open soft keyboard is toggled closed before the channel list changes.
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // Tapping the already selected channel does nothing further.
                if (position != activity.selectedChannelIndex) {
                    val channels = activity.channels
                    // The old channel is unchecked only while selectedChannelIndex lies inside the
                    // list. For example, index 2 with 3 channels clears channels[2], and an empty
                    // list skips the step.
                    if (channels.size > 0 && activity.selectedChannelIndex < channels.size) {
                        channels[activity.selectedChannelIndex].isCheck = false
                    }
                    if (position > channels.size) return
                    val channel = channels[position]
                    // Only channels of type 5 hide channelExtraView; other types leave its
                    // visibility unchanged.
                    if (channel.type == 5) {
                        activity.channelExtraView!!.visibility = View.GONE
                    }
                    channel.isCheck = true
                    // After a switch, the amount field is cleared and the amount grid goes back to
                    // 3 columns. selectedChannelIndex is updated before selectChannel runs, and
                    // notifyDataSetChanged then redraws both the cleared and the new isCheck.
                    activity.moneyInput?.setText("")
                    activity.moneyLayoutManager!!.spanCount = 3
                    activity.selectedChannelIndex = position
                    activity.selectChannel(position, channel.type)
                    activity.channelAdapter?.notifyDataSetChanged()
                }
            }
            9->{
                // The activity serves only as a Context. A null row is ignored; otherwise the item
                // travels under the extra key "Transaction Detail Key", which
                // TransactionDetailActivity must read with that same key.
                var context: Context = target as TransactionActivity
                val item =
                    adapter.data[position] as TransactionEntity.CenterUserAssetsPlus?
                if (item != null) {
                    AppConstants.fullscreen = true
                    val intent = Intent(
                        context,
                        TransactionDetailActivity::class.java
                    )
                    intent.putExtra("Transaction Detail Key", item)
                    context.startActivity(intent)
                }
            }
            10->{
                var activity = target as ZblbActivity
                // expandedPositions holds row positions as strings, and each tap toggles the row
                // in or out. For example, tapping row 3 twice adds "3" and then removes it. The
                // whole list is redrawn so the row shows its new expanded state.
                var list = activity.expandedPositions
                if (list.contains(position.toString() + "")) {
                    list.remove(position.toString() + "")
                } else {
                    list.add(position.toString() + "")
                }
                adapter.notifyDataSetChanged()
            }
            11->{
                var fragment = target as RecordListFragment
                val bean = adapter.data[position] as AnchorLiveBean
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached. Otherwise ZblbActivity opens for the uid of the tapped AnchorLiveBean.
                val context = fragment.requireActivity()
                val uid = bean.uid
                AppConstants.fullscreen = true
                val intent = Intent(context, ZblbActivity::class.java)
                intent.putExtra("uid", uid)
                context.startActivity(intent)
            }
            12->{
                var fragment = target as RankFragment
                // All handling is left to the fragment's onRankItemClick with the tapped Rank.
                fragment.onRankItemClick(adapter.data[position] as Rank)
            }
            13->{
                var activity = target as LotteryBetActivity
                // Position 7 also opens CustomNumberDialog, with a confirm listener that b_2
                // builds from the activity and the dialog. Every tap, including 7, marks that chip
                // as selected and redraws the chips.
                if (position == 7) {
                    val dialog = CustomNumberDialog(activity, activity.resources.getString(R.string.pleasezidingyi))
                    dialog.confirmListener =
                        com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(19, activity, dialog)
                    dialog.show()
                }
                activity.chipAdapter!!.selectedPosition = position
                activity.chipAdapter!!.notifyDataSetChanged()
            }
            14->{
                var activity = target as GiftPanelView
                val models = adapter.getItem(position) as GiftINumInfo
                // numStr is parsed with Integer.parseInt, so non-numeric text throws
                // NumberFormatException before anything changes. Otherwise the number goes to
                // selectedNum, the raw text to numText, and the popup closes if it exists.
                activity.selectedNum = Integer.parseInt(models.numStr)
                activity.numText.text = models.numStr
                if (activity.numPopup != null) {
                    activity.numPopup.dismiss()
                }
            }
            15->{
                var fragment = target as SelectPhotoDialogFragment
                // selectSource is set before the callback runs so the callback can read it; the
                // callback receives null as its uri argument.
                fragment.selectSource = position
                val selectCallback: Function2<Uri?, Int, Unit>? = fragment.resultCallback
                selectCallback?.invoke(null, position)
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still attached.
                fragment.dismiss()
            }
            16->{
                // The view model's own item listener handles the tap.
                (target as AgentRecordViewModel).bindItemListener.onItemClick(adapter, view, position)
            }
            else->{
                // Any type not listed above, negative values included, goes to
                // LiveGameViewModel.onItemClick with target passed as the view model.
                LiveGameViewModel.onItemClick(
                    target as LiveGameViewModel, adapter, view, position
                )
            }
        }
    }
}
