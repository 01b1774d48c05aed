package live.kotlin.code.ui.homeprofile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConstants
import app.config.SessionState
import app.http.RequestHelper
import app.util.ApiConfig
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.CustomToast
import com.live.fox.ui.dialog.LoadingDialog
import com.live.fox.ui.dialog.SwitchCallbackListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import live.kotlin.code.entity.ProfileModel

/**
 * The "my" tab: the user's header, the follow / fans strip, the balance, and the menu of the
 * "my" tab's configured items (CommonApp.tabBeans at CommonApp.profileTabIndex). A menu tap goes
 * to ProfileMenuClickHandler by the item's code. Pulling down, resuming or coming back from a
 * screen that changed the user (result 555) reloads the user.
 */
class ProfileFragment : Fragment() {

    var adapter: ProfileAdapter? = null
    var user: User? = null
    /** The menu opens the newer screens (wallet, follow list, level) rather than the older ones. */
    var isNewUi = true
    var toast: CustomToast? = null
    lateinit var refresh: SmartRefreshLayout
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_profile, container, false)
        refresh = root.findViewById(R.id.srl_profile)
        val list = root.findViewById<RecyclerView>(R.id.rv_profile)
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = ProfileAdapter().also {
            it.itemClickListener = ProfileMenuClickHandler(this)
            list.adapter = it
        }
        refresh.setEnableLoadMore(false)
        // Type 0 is none of SwitchCallbackListener's other refresh targets, so it reaches
        // refreshProfile.
        refresh.setOnRefreshListener(SwitchCallbackListener(this, 0))
        return root
    }

    override fun onResume() {
        super.onResume()
        refreshProfile()
    }

    /** Rebuilds the rows from the saved user and asks the server for the current one. */
    fun refreshProfile() {
        user = UserManager.getUser()
        buildItems()
        refresh.finishRefresh()
        if (UserManager.isLoggedIn()) {
            val params = RequestHelper.buildParams()
            RequestHelper.post("", ApiConfig.getBaseUrl() + AppConstants.ApiPaths.GET_INFO_PATH, params,
                UserInfoUpdateCallback(this))
        }
    }

    private fun buildItems() {
        val rows = ArrayList<ProfileModel>()
        val current = user
        rows.add(
            ProfileModel.UserInfo(
                current?.avatar ?: "",
                current?.nickname ?: getString(R.string.login_hint),
                (current?.uid ?: 0L).toString()
            )
        )
        val tags = CommonApp.tabBeans.getOrNull(CommonApp.profileTabIndex)?.systemConfigTagList ?: emptyList()
        for (tag in tags) {
            // "myOne" holds the follow / fans strip; every other entry is one menu row.
            if (tag.code == "myOne") {
                rows.add(ProfileModel.SocialContact(tag.systemConfigTagList ?: mutableListOf()))
            } else {
                rows.add(ProfileModel.DisplayFunction(tag))
            }
        }
        if (current != null) {
            rows.add(
                1.coerceAtMost(rows.size),
                ProfileModel.UserAsset(
                    SessionState.getCurrencySymbol(), current.goldCoin.toString(),
                    getString(R.string.recovery), true, true
                )
            )
        }
        adapter?.items?.clear()
        adapter?.items?.addAll(rows)
        adapter?.notifyDataSetChanged()
    }

    fun showProgress(tip: String, cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        val builder = LoadingDialog.Builder(activity)
        builder.tip = tip
        builder.cancelable = cancelable
        builder.canceledOnTouchOutside = canceledOnTouchOutside
        loadingDialog = builder.build().also { it.show() }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        refreshProfile()
    }
}
