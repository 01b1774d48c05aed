/*
 * Routes activity results, attribution changes, confirm-dialog clicks, pull-to-refresh and view
 * clicks to one object held as target, with the integer type choosing which branch handles each
 * callback. Each branch casts target to the class it expects and then calls into that class. The
 * type given at construction must match the object's class, or the cast throws ClassCastException
 * when the callback fires. onAttributionChanged and onClick ignore type and always cast target to
 * a single class. State lives in the target and in shared singletons such as AppConstants and
 * CacheStore, not in this class.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.lbz.mmzb.R
import com.live.fox.common.CommonApp
import com.live.fox.ui.AuthActivity
import com.live.fox.ui.dialog.ConfirmDialog
import com.live.fox.ui.dialog.EditTextDialog
import com.live.fox.ui.dialog.LotteryHistoryDialog2
import com.live.fox.ui.dialog.LotteryHistoryDialogAlt
import com.live.fox.ui.dialog.SscHistoryDialog
import com.live.fox.ui.game.GameFullWebViewActivity
import com.live.fox.ui.live.BaseLiveFragment
import com.live.fox.ui.live.LivePlayerFragment
import com.live.fox.ui.live.UserRankDialog
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.view.MoveBallView
import com.live.fox.utils.CacheStore
import com.live.fox.utils.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import api.CommonApi
import app.config.AppConstants
import app.http.ConfigRequest
import app.http.LiveRequest
import app.notice.AnchorListCallback
import app.notice.LiveListFragment
import config.AppFlags
import lottery.dialog.BetHistoryDialogFragment
import home.EventListCallback
import app.home.HomeAggregateFragment
import app.home.PromoteListFragment
import live.kotlin.code.ui.main.CommonMainNew
import live.kotlin.code.ui.wallet.WalletActivity

/**
 * Shared listener implementation; [type] selects which behaviour runs for [target].
 */
class DispatchingListener(
    @JvmField val target: Any,
    @JvmField val type: Int
) : ActivityResultCallback<ActivityResult>, OnAttributionChangedListener,
    UserRankDialog.UserRankListener, ConfirmDialog.ConfirmDialogListener, EditTextDialog.ClickListener,
    OnRefreshListener, MoveBallView.OnMoveBallListener {

    /**
     * Every branch dismisses the dialog before acting. Any type other than 14, 27 or 28 falls to
     * the LivePlayerFragment branch.
     */
    override fun onButtonClick(confirmView: View, builder: ConfirmDialog) {
        when (type) {
            14 -> {
                val activity = target as CommonMainNew
                builder.dismiss()
                val context: Context = activity
                // The fullscreen flag is set before startActivity, so it is already on when
                // AuthActivity is created; the WalletActivity launches in onClick follow the same
                // order.
                AppConstants.fullscreen = true
                context.startActivity(Intent(context, AuthActivity::class.java))
            }
            27 -> {
                val context = target as Context
                builder.dismiss()
                RechargeNewActivity.Companion.start(context)
            }
            28 -> {
                val fragment = target as BaseLiveFragment
                builder.dismiss()
                // The live player is stopped only when AppFlags.isForGooglePlay is false and the
                // room's isDianbo() is false; in every other case the VOD player is paused
                // instead, and the room is closed either way.
                if (!AppFlags.isForGooglePlay && !fragment.liveRoom.isDianbo()) {
                    fragment.livePlayer.stopPlay()
                } else {
                    fragment.vodPlayer.pause()
                }
                (fragment.requireActivity() as PlayLiveActivity).closeRoom(false, true, true)
            }
            else -> {
                // The fallback assumes a LivePlayerFragment and always stops the live player, with
                // no VOD check.
                val fragment = target as LivePlayerFragment
                builder.dismiss()
                fragment.livePlayer.stopPlay()
                (fragment.requireActivity() as PlayLiveActivity).closeRoom(false, true, true)
            }
        }
    }

    /**
     * Each branch resets page to 0 before reloading, so a refresh reloads from the first page
     * rather than appending.
     */
    override fun onRefresh(layout: RefreshLayout) {
        when (type) {
            17 -> {
                val dialog = target as LotteryHistoryDialog2
                dialog.page = 0
                dialog.loadHistory(true)
            }
            18 -> {
                val dialog = target as LotteryHistoryDialogAlt
                dialog.page = 0
                dialog.loadHistory(true)
            }
            19 -> {
                val dialog = target as SscHistoryDialog
                dialog.page = 0
                dialog.loadHistory(true)
            }
            20 -> {
                val fragment = target as BetHistoryDialogFragment
                fragment.page = 0
                fragment.loadBetHistory(true)
            }
            22 -> {
                val fragment = target as HomeAggregateFragment
                // Banners are emptied before either reload path runs.
                fragment.banners.clear()
                // With isForGooglePlay set, the config is reloaded only while the fragment is
                // attached; otherwise initLazyData reloads the page data.
                if (AppFlags.isForGooglePlay) {
                    if (fragment.isAdded) {
                        ConfigRequest.loadShowConfig()
                    }
                } else {
                    fragment.initLazyData()
                }
            }
            23 -> {
                (target as PromoteListFragment).loadData()
            }
            else -> {
                val fragment = target as PromoteListFragment
                // Any type other than 17 to 20, 22 or 23 requests the event list through
                // CommonApi, passing an EventListCallback built on the fragment.
                CommonApi.Holder.INSTANCE.request(EventListCallback(fragment))
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            2 -> {
                // Type 2 treats target as a function and forwards the result to it; the generic
                // cast is unchecked, so at runtime only the Function1 interface is verified.
                @Suppress("UNCHECKED_CAST")
                (target as (ActivityResult) -> Unit).invoke(result as ActivityResult)
            }
            else -> {
                val fragment = target as LiveListFragment
                val activityResult = result as ActivityResult
                // A result code of -1 is Activity.RESULT_OK. Any other result, such as a cancel,
                // leaves the list unchanged.
                if (activityResult.resultCode == -1) {
                    // This local type is the fragment's own list type and shadows the listener's
                    // type field; it selects which live list is reloaded and is also passed to the
                    // callback.
                    val type = fragment.type
                    LiveRequest.getLiveList(type, AnchorListCallback(fragment, type))
                }
            }
        }
    }

    override fun onAttributionChanged(attribution: AdjustAttribution) {
        val app = target as CommonApp
        // The four attribution fields are written to the store named "google" on every change,
        // replacing earlier values.
        CacheStore.getInstance("google").put("adjust_adid", attribution.adid)
        CacheStore.getInstance("google").put("adjust_adgroup", attribution.adgroup)
        CacheStore.getInstance("google").put("adjust_campaign", attribution.campaign)
        CacheStore.getInstance("google").put("adjust_creative", attribution.creative)
        // The ad id is requested only when nothing non-empty is cached under adjust_gps_adid, so
        // once a value is stored, later attribution changes skip the request.
        if (TextUtils.isEmpty(CacheStore.getInstance("google").getString("adjust_gps_adid", ""))) {
            Adjust.getGoogleAdId(app, com.google.android.exoplayer2.extractor.flv.a_2(14))
        }
    }

    override fun onClick(view: View) {
        val activity = target as GameFullWebViewActivity
        // Each left/right id pair runs the same action; ids outside the three pairs are ignored.
        when (view.id) {
            R.id.iv_left1,
            R.id.iv_right1 -> {
                activity.webView.reload()
            }
            R.id.iv_left2,
            R.id.iv_right2 -> {
                // A gameId of 0 shows the coming-soon toast and returns without opening the
                // wallet.
                if (activity.gameId == 0) {
                    ToastUtils.show(activity.getString(com.live.bw.R.string.comingSoon))
                    return
                }
                if (GameFullWebViewActivity.orientation == "horizontal") {
                    AppConstants.fullscreen = true
                    activity.startActivity(Intent(activity, WalletActivity::class.java))
                    return
                }
                AppConstants.fullscreen = true
                activity.startActivity(Intent(activity, WalletActivity::class.java))
            }
            R.id.iv_left3,
            R.id.iv_right3 -> {
                // Back navigation stays inside the web view while it has history, except when
                // gameId is 52; with no history, or for that id, the activity finishes.
                if (activity.webView.canGoBack() && activity.gameId != 52) {
                    activity.webView.goBack()
                    return
                }
                activity.finish()
            }
            else -> {}
        }
    }
}
