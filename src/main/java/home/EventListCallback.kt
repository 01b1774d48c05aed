/*
 * Fills PromoteListFragment from one activity-list reply or failure: the skeleton hides and
 * pull-to-refresh ends, then the adapter gets the rows or is emptied with an empty or error view.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.PromoteListFragment
import com.lbz.mmzb.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.HongdongBean
import network.result.HttpResult

/**
 * Fills the activity list (PromoteListFragment) from one getUserActivity reply.
 */
class EventListCallback(@JvmField val fragment: PromoteListFragment) : JsonCallback<List<HongdongBean>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<HongdongBean>?) {
        val result = data
        // A reply can arrive after the fragment has left its activity, and requireContext would
        // then throw, so nothing is touched.
        if (!fragment.isAdded()) return
        if (fragment.skeletonScreen != null) fragment.skeletonScreen!!.hide()
        if (fragment.refreshLayout != null) fragment.refreshLayout!!.finishRefresh()

        // Code 0 with an empty list counts as no data, so it gets the empty view.
        if (code == 0 && result != null && !result.isEmpty()) {
            if (fragment.adapter != null) fragment.adapter!!.setNewData(result.toMutableList())
        } else {
            if (fragment.adapter != null) {
                fragment.adapter!!.data.clear()
                val view = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.view_empty, fragment.recyclerView!!.getParent() as ViewGroup, false)
                fragment.adapter!!.setEmptyView(view)
            }
        }
    }

    override fun onError(response: HttpResult<*>?) {
        // The base handling runs before the fragment check, so it happens even when the fragment
        // is detached.
        super.onError(response)
        if (!fragment.isAdded()) return
        if (fragment.skeletonScreen != null) fragment.skeletonScreen!!.hide()
        if (fragment.refreshLayout != null) fragment.refreshLayout!!.finishRefresh()
        if (fragment.adapter != null) {
            fragment.adapter!!.data.clear()
            val view = LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.view_error, fragment.recyclerView!!.getParent() as ViewGroup, false)
            fragment.adapter!!.setEmptyView(view)
        }
    }
}
