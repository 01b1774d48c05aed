package listpage

import androidx.fragment.app.Fragment

/**
 * A fragment showing one paged list. A pull to refresh (MultiCallbackHandler kind 13) resets the
 * paging state, empties [dataList] and loads the first page again through [initData].
 */
abstract class PagedListFragment : Fragment() {

    /** The rows loaded so far, page after page. */
    val dataList = ArrayList<Any>()

    /** Back to the first page, before a reload. */
    abstract fun resetState()

    /** Loads the first page into [dataList]. */
    abstract fun initData()
}
