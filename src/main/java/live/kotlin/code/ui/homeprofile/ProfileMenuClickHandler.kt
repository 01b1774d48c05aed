/*
 * Opens the profile menu's target pages: the class is itself a (code, title) function, so whoever
 * holds it calls invoke and the code string picks one branch of the when. Most branches start a
 * page from the fragment's activity, and many first set the shared AppConstants.fullscreen flag to
 * true. A few start from the AppContextHolder context with FLAG_ACTIVITY_NEW_TASK instead, so they
 * do nothing when that context is null. The "recovery" branch shows a progress dialog and sends a
 * request whose reply goes to TabChangeCallback, which hides that dialog. Branches that need the
 * user read fragment.user and return early when it is null.
 */
package live.kotlin.code.ui.homeprofile

import config.AppFlags
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.live.fox.utils.AppContextHolder
import app.config.AppConstants
import app.config.SessionState
import app.http.RequestHelper
import app.util.ApiConfig
import com.live.bw.R
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager
import com.live.fox.ui.mine.activity.AncListActivity
import com.live.fox.ui.mine.activity.GameRecordActivity
import com.live.fox.ui.mine.activity.LiveProfitActivity
import com.live.fox.ui.mine.activity.MyFansActivity
import com.live.fox.ui.mine.activity.MyFollowActivity
import com.live.fox.ui.mine.activity.MyPronActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.mine.activity.SettingActivity
import com.live.fox.ui.mine.activity.ShareActivity
import com.live.fox.ui.mine.activity.ShopActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.mine.activity.UserDetailActivity
import com.live.fox.ui.mine.activity.ZblbActivity
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity
import com.live.fox.ui.mine.activity.noble.MyNoble2Activity
import com.live.fox.ui.mine.activity.noble.NobleActivity
import com.live.fox.ui.usdthome.agent.AgentActivity
import com.live.fox.ui.usdthome.agent.UserAgentActivity
import live.kotlin.code.activity.FollowWithFansActivity
import live.kotlin.code.activity.MessageCenterActivity
import live.kotlin.code.activity.MyGradeActivity
import live.kotlin.code.activity.UserInfoEditActivity
import live.kotlin.code.ui.wallet.WalletActivity

/**
 * 个人中心菜单项点击回调：按 code 跳转到对应页面。
 */
class ProfileMenuClickHandler(
    private val fragment: ProfileFragment
) : (String, String) -> Unit {

    /**
     * The when has no else branch, so an unknown code does nothing. Only the "myLevel" branch
     * reads title.
     */
    override fun invoke(code: String, title: String) {
        when (code) {
            "userInfo" -> fragment.user?.let {
                UserDetailActivity.start(fragment.requireActivity(), it.uid)
            }

            "profile" -> {
                // Needs a loaded user even though the edit page is not given a uid.
                fragment.user ?: return
                val intent = Intent(AppContextHolder.getContext(), UserInfoEditActivity::class.java)
                // A start from the application context needs a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppContextHolder.getContext()?.startActivity(intent)
            }

            "anchorManage" -> {
                val user = fragment.user ?: return
                // Family managers get AncListActivity and everyone else gets ZblbActivity. Both
                // get the same "uid" extra and the same fullscreen flag.
                if (user.isFamilyManager) {
                    val context: Context = fragment.requireActivity()
                    // This sets a process-wide flag, not a page-local one. Nothing in this class
                    // sets it back to false.
                    AppConstants.fullscreen = true
                    val intent = Intent(context, AncListActivity::class.java)
                    intent.putExtra("uid", user.uid)
                    context.startActivity(intent)
                } else {
                    val context: Context = fragment.requireActivity()
                    AppConstants.fullscreen = true
                    val intent = Intent(context, ZblbActivity::class.java)
                    intent.putExtra("uid", user.uid)
                    context.startActivity(intent)
                }
            }

            "balance" -> {
                // Google Play builds open the wallet only when SessionState.devMode is on. Other
                // builds always open it. The "share" branch uses the same gate.
                if (AppFlags.isForGooglePlay) {
                    if (SessionState.devMode) {
                        WalletActivity.start(fragment.requireActivity())
                    }
                } else {
                    WalletActivity.start(fragment.requireActivity())
                }
            }

            "recovery" -> {
                // The dialog is shown before the request goes out. It is hidden in
                // TabChangeCallback.onSuccess once a reply arrives.
                fragment.showProgress(fragment.getString(R.string.huishoushou), true, false)
                val user = fragment.user ?: return
                val uid = user.uid
                // The callback keeps the fragment so it can hide the dialog and show the toast.
                val callback = TabChangeCallback(fragment)
                val url = android.support.v4.media.d_2.n(StringBuilder(), "/center-client/center/game/backAllCoin")
                // Sends the shared common parameters plus the user's uid to the endpoint path
                // passed alongside the StringBuilder on the line above.
                val params = RequestHelper.commonParams()
                params["uid"] = uid
                RequestHelper.request("", url, params, callback)
            }

            "recharge" -> {
                RechargeNewActivity.start(fragment.requireActivity())
            }

            "withdraw" -> {
                val context: Context = fragment.requireActivity()
                AppConstants.fullscreen = true
                context.startActivity(Intent(context, MoneyOutActivity::class.java))
            }

            "myVip" -> {
                val activity: Activity = fragment.requireActivity()
                AppConstants.fullscreen = true
                activity.startActivity(Intent(activity, MyNoble2Activity::class.java))
            }

            "vipLevel" -> {
                val activity: Activity = fragment.requireActivity()
                AppConstants.fullscreen = true
                activity.startActivity(Intent(activity, NobleActivity::class.java))
            }

            "income" -> {
                val context: Context = fragment.requireActivity()
                AppConstants.fullscreen = true
                context.startActivity(Intent(context, LiveProfitActivity::class.java))
            }

            "follow" -> {
                // In the new UI, follows and fans share one page that opens on tab 0 (follow) or 1
                // (fans). The old UI opens a separate page for each.
                if (fragment.isNewUi) {
                    startFollowAndFansActivity(0)
                    return
                }
                val context: Context = fragment.requireActivity()
                AppConstants.fullscreen = true
                context.startActivity(Intent(context, MyFollowActivity::class.java))
            }

            "fans" -> {
                if (fragment.isNewUi) {
                    startFollowAndFansActivity(1)
                    return
                }
                val context: Context = fragment.requireActivity()
                AppConstants.fullscreen = true
                context.startActivity(Intent(context, MyFansActivity::class.java))
            }

            "prop" -> {
                val context: Context = fragment.requireActivity()
                AppConstants.fullscreen = true
                context.startActivity(Intent(context, MyPronActivity::class.java))
            }

            "myLevel" -> {
                // Only the new UI has a level page, so in the old UI this code does nothing. The
                // menu title is passed on under "title".
                if (fragment.isNewUi) {
                    val context = AppContextHolder.getContext()
                    AppConstants.fullscreen = true
                    val intent = Intent(context, MyGradeActivity::class.java)
                    intent.putExtra("title", title)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(intent)
                }
            }

            "buy" -> {
                ShopActivity.start(fragment.requireActivity())
            }

            "proxy" -> {
                // Reads the user from UserManager rather than fragment.user. A proxyStatus of 1
                // opens UserAgentActivity and any other value opens AgentActivity. Unlike most
                // branches, this one starts from the fragment and leaves the fullscreen flag
                // alone.
                val user: User = UserManager.getUser()
                if (user.proxyStatus == 1) {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), UserAgentActivity::class.java)
                    )
                } else {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), AgentActivity::class.java)
                    )
                }
            }

            "systemConfig" -> {
                val context: Context = fragment.requireActivity()
                AppConstants.fullscreen = true
                context.startActivity(Intent(context, SettingActivity::class.java))
            }

            "assetRecord" -> {
                val context: Context = fragment.requireActivity()
                AppConstants.fullscreen = true
                context.startActivity(Intent(context, TransactionActivity::class.java))
            }

            "gameReport" -> {
                val user = fragment.user ?: return
                val context: Context = fragment.requireActivity()
                AppConstants.fullscreen = true
                val intent = Intent(context, GameRecordActivity::class.java)
                intent.putExtra("uid", user.uid)
                context.startActivity(intent)
            }

            "share" -> {
                // Same gate as "balance": on a Google Play build the share page opens only in dev
                // mode.
                if (AppFlags.isForGooglePlay) {
                    if (SessionState.devMode) {
                        val context: Context = fragment.requireActivity()
                        AppConstants.fullscreen = true
                        context.startActivity(Intent(context, ShareActivity::class.java))
                    }
                } else {
                    val context: Context = fragment.requireActivity()
                    AppConstants.fullscreen = true
                    context.startActivity(Intent(context, ShareActivity::class.java))
                }
            }

            "about" -> {
                // Uses SessionState.userInfo, not fragment.user. A null user or an empty floorUrl
                // both fall back to the empty string passed to openWebPage.
                val myUser = SessionState.userInfo
                ApiConfig.openWebPage(
                    fragment.requireActivity(),
                    if (myUser == null || TextUtils.isEmpty(myUser.floorUrl)) "" else myUser.floorUrl
                )
            }

            "message" -> {
                // The message centre starts from the holder context in a new task, so it opens
                // even without the fragment's activity, but not when that context is null.
                val context = AppContextHolder.getContext()
                context?.startActivity(Intent(context, MessageCenterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}

/** 进入「关注 + 粉丝」聚合页，[pos] 为初始 Tab：0 关注，1 粉丝。 */
private fun ProfileMenuClickHandler.startFollowAndFansActivity(pos: Int) {
    // Starts from the holder context rather than the fragment's activity (in a task of its own), so
    // a null context opens no page.
    val context = AppContextHolder.getContext()
    val intent = Intent(context, FollowWithFansActivity::class.java)
    intent.putExtra("tabPos", pos)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context?.startActivity(intent)
}
