package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.HongdongBean
import com.live.fox.ui.home.PromoteListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import live.kotlin.code.base.BaseLazyFragment
import app.decoration.SpacingItemDecoration
import com.live.fox.utils.DensityUtils
import app.listeners2.ItemClickListener
import app.http.ConfigRequest
import network.result.HttpResult
import app.listeners.DispatchingListener
import com.lbz.mmzb.R
import com.live.fox.databinding.LayoutRecycleViewWithRefreshBinding

/**
 * Lazily loaded list filled from getNotice in a single request, with pull-to-refresh and no
 * load-more.
 */
class PromoteListFragment : BaseLazyFragment<LayoutRecycleViewWithRefreshBinding>(
    R.layout.layout_recycle_view_with_refresh
) {
    var recyclerView: RecyclerView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var adapter: PromoteListAdapter? = null
    var skeletonScreen: RecyclerViewSkeletonScreen? = null

    override fun initLazyView() {
        recyclerView =
            binding!!.getRoot().findViewById<RecyclerView>(R.id.refresh_merge_recycler_view)
        refreshLayout =
            binding!!.getRoot().findViewById<SmartRefreshLayout?>(R.id.refresh_merge_smart_layout)
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setOnRefreshListener(DispatchingListener(this, 23))

        //添加分割线
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(getContext())
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView!!.setLayoutManager(mLayoutManager)
        // Puts 4dp of spacing between items, scaled by screen density; at density 2.0 that is 8px.
        recyclerView!!.addItemDecoration(
            SpacingItemDecoration(DensityUtils.dp(this.requireContext(), 4f))
        )

        // The adapter starts empty, and the skeleton below covers it until the first response
        // arrives.
        val list = ArrayList<HongdongBean>()
        adapter = PromoteListAdapter(list)

        recyclerView!!.setAdapter(adapter)
        adapter!!.setOnItemClickListener(ItemClickListener(this, 3))

        skeletonScreen = RecyclerViewSkeletonScreen.Builder(recyclerView)
            .adapter(adapter)
            .load(R.layout.item_loading)
            .show()
    }

    override fun initLazyData() {
        loadData()
    }

    fun loadData() {
        ConfigRequest.InstanceHolder.INSTANCE.getUserActivity(object : JsonCallback<List<HongdongBean>>() {
            override fun onSuccess(code: Int, msg: String?, data: List<HongdongBean>?) {
                val result = data
                if (!isAdded()) return
                // Both success outcomes, data or empty, hide the skeleton and finish the refresh.
                if (skeletonScreen != null) skeletonScreen!!.hide()
                if (refreshLayout != null) refreshLayout!!.finishRefresh()

                // A non-zero code, null data and an empty list are all treated the same way: old
                // items are cleared and the empty view is shown.
                if (code == 0 && result != null && !result.isEmpty()) {
                    if (adapter != null) adapter!!.setNewData(result.toMutableList())
                } else {
                    if (adapter != null) {
                        // Data is cleared first so the empty view replaces the old items instead
                        // of sitting behind them.
                        adapter!!.data.clear()
                        val view = LayoutInflater.from(requireContext())
                            .inflate(R.layout.view_empty, recyclerView!!.getParent() as ViewGroup, false)
                        adapter!!.setEmptyView(view)
                    }
                }
            }

            override fun onError(response: HttpResult<*>?) {
                super.onError(response)
                // On failure the old items are cleared and replaced by the error layout.
                if (adapter != null) {
                    adapter!!.data.clear()
                    val view = LayoutInflater.from(requireContext())
                        .inflate(R.layout.view_error, recyclerView!!.getParent() as ViewGroup, false)
                    adapter!!.setEmptyView(view)
                }
            }
        })
    }
}
