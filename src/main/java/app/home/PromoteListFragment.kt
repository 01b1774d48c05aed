/*
 * Shows the promotions list lazily. Setting up the view builds a vertical RecyclerView with 4 dp
 * spacing and an empty PromoteListAdapter, turns off load-more and puts a skeleton placeholder
 * over the list. The first load runs from initLazyData. loadData requests the user activities
 * through ConfigRequest, using an EventListCallback that is given this fragment. Pull-to-refresh
 * goes through a DispatchingListener, and item taps go through an ItemClickListener; both also
 * receive this fragment.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.live.fox.data.entity.HongdongBean
import com.live.fox.ui.home.PromoteListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import live.kotlin.code.base.BaseLazyFragment
import app.decoration.SpacingItemDecoration
import com.live.fox.utils.DensityUtils
import app.listeners2.ItemClickListener
import app.http.ConfigRequest
import app.listeners.DispatchingListener
import com.lbz.mmzb.R
import com.live.fox.databinding.LayoutRecycleViewWithRefreshBinding
import home.EventListCallback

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
        // With load-more off, pull-to-refresh is the only gesture that triggers loading.
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setOnRefreshListener(DispatchingListener(this, 23))

        //添加分割线
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(getContext())
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView!!.setLayoutManager(mLayoutManager)
        recyclerView!!.addItemDecoration(
            SpacingItemDecoration(DensityUtils.dp(this.requireContext(), 4f))
        )

        // The adapter starts with an empty list, and the skeleton built below is shown over it.
        val list = ArrayList<HongdongBean>()
        adapter = PromoteListAdapter(list)

        recyclerView!!.setAdapter(adapter)
        adapter!!.setOnItemClickListener(ItemClickListener(this, 3))

        // The skeleton temporarily swaps the RecyclerView's adapter for item_loading rows; the
        // field keeps the skeleton so it can be hidden later, which restores the real adapter.
        skeletonScreen = RecyclerViewSkeletonScreen.Builder(recyclerView)
            .adapter(adapter)
            .load(R.layout.item_loading)
            .show()
    }

    override fun initLazyData() {
        loadData()
    }

    /**
     * Each call issues a new request, so refreshes and the first load share this path.
     */
    fun loadData() {
        ConfigRequest.InstanceHolder.INSTANCE.getUserActivity(EventListCallback(this))
    }
}
