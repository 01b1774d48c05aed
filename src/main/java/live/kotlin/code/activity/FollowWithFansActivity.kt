/*
 * Shows two tabs, follows and fans, with FollowFansViewModel holding the selected tab index and
 * one list per tab. initView creates the view model and uses CommonApp's tab configuration to
 * decide which tabs are visible and what they are labelled. initData then selects the tab from the
 * "tabPos" extra (default 0), loads follows right away, and loads either list only when its tab is
 * selected while that list is null or empty. Tabs that already hold data keep it when the user
 * switches back.
 */
package live.kotlin.code.activity

import android.text.TextUtils
import android.view.View
import com.lbz.mmzb.R
import com.live.fox.common.CommonApp
import com.live.fox.databinding.ActivityFansWithFollowBinding
import com.live.fox.ui.usdthome.agent.ClickRouter
import app.listeners2.EditorActionListener
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.CommonUserItemModel
import live.kotlin.code.viewmodel.FollowFansViewModel

class FollowWithFansActivity : BaseNavbarActivity<ActivityFansWithFollowBinding>(R.layout.activity_fans_with_follow) {

    companion object{
        const val DEFAULT_POSITION = 0
    }

    override fun initData() {
        val tabPos = intent.getIntExtra("tabPos", 0)
        // The value is set before observe, so LiveData hands it to the observer once it starts,
        // and the initial tab also goes through the when below.
        mViewModel?.bindTabPos?.value = tabPos
        mViewModel?.getMyFollow()
        mViewModel?.bindTabPos?.observe(this) {
            // Tab values other than 0 and 1 do nothing.
            when (it) {
                0 -> {
                    val list: ArrayList<CommonUserItemModel>? = mViewModel?.bindMyFollowData?.value
                    if ((list?.size ?: 0) == 0) {
                        mViewModel?.getMyFollow()
                    }
                }
                1 -> {
                    val list: ArrayList<CommonUserItemModel>? = mViewModel?.bindFansData?.value
                    if ((list?.size ?: 0) == 0) {
                        mViewModel?.getMyFans()
                    }
                }
            }
        }
    }

    lateinit var mViewModel: FollowFansViewModel

    override fun initView() {
        mViewModel = ofScopeActivity(FollowFansViewModel::class.java)
        // The base action bar is hidden; actionLeft in this layout takes its place.
        getActionbar().visibility = View.GONE
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        binding.run {
            btnSystem.setOnClickListener(ClickRouter(this@FollowWithFansActivity, 3))
            actionLeft.setOnClickListener(
                com.live.fox.ui.login.ClickRouter(
                    this@FollowWithFansActivity,
                    12
                )
            )
           llFollowContainer.etSearchFollow.setOnEditorActionListener(EditorActionListener(5, this@FollowWithFansActivity))
            llFansContainer.etSearchFans.setOnEditorActionListener(SearchEditorActionListener(this@FollowWithFansActivity))
            //被关注和粉丝动态
			val configTagList = CommonApp.tabBeans[CommonApp.tabIndex]
			// A tab is shown only if its code appears under the "myOne" entry, so a missing
			// "myOne" hides both tabs.
			val myOneItem = configTagList.systemConfigTagList.firstOrNull { TextUtils.equals(it.code, "myOne") }
			val myOneTagList = myOneItem?.systemConfigTagList
			var followItem = myOneTagList?.firstOrNull { TextUtils.equals(it.code, "follow") }
			var followItemShow = followItem != null
			var fansItem = myOneTagList?.firstOrNull { TextUtils.equals(it.code, "fans") }
			var fansItemShow = fansItem != null
			// Labels are replaced only when tagNameShow is non-null; otherwise the layout's own
			// text stays.
			followItem?.tagNameShow?.let { tvTab1.setText(it) }
			fansItem?.tagNameShow?.let { tvTab2.setText(it) }
			mViewModel?.bindFollowTabShow?.value =followItemShow
			mViewModel?.bindFansTabShow?.value =fansItemShow
        }
    }

}
