package live.kotlin.code.ui.homeprofile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConstants
import app.http.RequestHelper
import app.util.ApiConfig
import com.lbz.mmzb.R
import com.live.fox.common.CommonApp
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.CustomToast
import com.live.fox.ui.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import live.kotlin.code.entity.ProfileModel

/**
 * The main screen's "my" tab: the user's card, balance, social entries and the functions the tab
 * configuration ("my" in CommonApp.tabBeans) lists. Pull to refresh reloads the user.
 */
class ProfileFragment : Fragment(R.layout.fragment_profile) {
    var adapter: ProfileAdapter? = null
    var toast: CustomToast? = null

    /** The combined follow-and-fans page is used (not the separate lists). */
    var isNewUi = true
    private var loading: LoadingDialog? = null
    private var refreshLayout: SmartRefreshLayout? = null

    /** The logged-in user, or null. */
    val user: User?
        get() = UserManager.getUser()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.profile_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = ProfileAdapter().also {
            it.itemClickListener = ProfileMenuClickHandler(this)
            list.adapter = it
        }
        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.profile_refresh).also {
            it.setEnableLoadMore(false)
            it.setOnRefreshListener { refreshProfile() }
        }
        refreshProfile()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && view != null) refreshProfile()
    }

    /** Reloads the user from the server (UserInfoUpdateCallback redraws the rows). */
    fun refreshProfile() {
        showItems()
        RequestHelper.postJson(
            "", ApiConfig.getBaseUrl() + AppConstants.ApiPaths.GET_INFO_PATH, RequestHelper.buildParams(),
            UserInfoUpdateCallback(this)
        )
        refreshLayout?.finishRefresh()
    }

    private fun showItems() {
        val adapter = adapter ?: return
        val current = user
        adapter.items.clear()
        if (current != null) {
            adapter.items.add(ProfileModel.UserInfo(current.avatar ?: "", current.nickname ?: "", current.uid.toString()))
            adapter.items.add(
                ProfileModel.UserAsset(
                    getString(R.string.profile_balance), current.goldCoin.toString(),
                    getString(R.string.profile_recovery), isShowBalance = true, isShowRecovery = true
                )
            )
        }
        val myTab = CommonApp.tabBeans.firstOrNull { it.code == "my" }
        myTab?.systemConfigTagList?.forEach { tag ->
            if (tag.code == "myOne") {
                adapter.items.add(ProfileModel.SocialContact(tag.systemConfigTagList))
            } else {
                adapter.items.add(ProfileModel.DisplayFunction(tag))
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun showProgress(text: String, cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        hideLoading()
        val builder = LoadingDialog.Builder(requireContext())
        builder.tip = text
        builder.cancelable = cancelable
        builder.canceledOnTouchOutside = canceledOnTouchOutside
        loading = builder.build().also { it.show() }
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        refreshProfile()
    }
}
