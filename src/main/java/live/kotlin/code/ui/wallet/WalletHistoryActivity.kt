/*
 * Shows the account's asset records in a SmartRefreshLayout list. onCreate wires pull-to-refresh
 * to loadData(true) and load-more to loadData(false), then starts with a refresh. loadData posts
 * the page number it wants, and its callback replaces or extends the TransactionAdapter data,
 * commits page only on a good reply, and turns load-more off when a page comes back short. The
 * loading flag allows only one request at a time.
 */
package live.kotlin.code.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConstants
import app.http.RequestHelper
import app.util.ApiConfig
import com.lbz.mmzb.R
import com.live.fox.common.BaseActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.TransactionEntity
import com.live.fox.ui.adapter.TransactionAdapter
import com.live.fox.utils.EmptyViewUtils
import com.live.fox.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The wallet's records: the account's balance changes (recharges and transfers among them), a page
 * of ten at a time, newest first; pull down to reload, up for more.
 */
class WalletHistoryActivity : BaseActivity() {

    /**
     * The last page that loaded; load-more asks for page + 1.
     */
    var page = 0
    /**
     * Set while a request is out; any loadData call during that time returns at once.
     */
    var loading = false
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var adapter: TransactionAdapter
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_history)
        findViewById<View>(R.id.title_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_text).text = getString(R.string.wallet_history)
        refreshLayout = findViewById(R.id.wallet_history_refresh)
        recyclerView = findViewById(R.id.wallet_history_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = TransactionAdapter()
        recyclerView.adapter = adapter
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener { loadData(true) }
        refreshLayout.setOnLoadMoreListener { loadData(false) }
        loadData(true)
    }

    /** refresh starts again from the first page; otherwise the next page is appended. */
    fun loadData(refresh: Boolean) {
        if (loading) return
        loading = true
        // Refresh always asks for page 0; after pages 0 and 1 have loaded, load-more asks for 2.
        val requestPage = if (refresh) 0 else page + 1
        val params = RequestHelper.buildParams()
        params["page"] = requestPage
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + AppConstants.ApiPaths.ASSET_RECORD_PATH, params,
            object : JsonCallback<TransactionEntity>() {
                override fun onSuccess(code: Int, msg: String?, data: TransactionEntity?) {
                    loading = false
                    // Once the activity is finishing, the reply only clears loading.
                    if (isFinishing) return
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // On a non-zero code page keeps its old value, so the next load-more asks for
                    // the same page again.
                    if (code != 0) {
                        ToastUtils.show(msg)
                        return
                    }
                    page = requestPage
                    val rows = data?.centerUserAssetsPlusVOS
                    // Refresh clears the old rows first, so the list then holds page 0's rows
                    // alone.
                    if (refresh) adapter.data.clear()
                    if (rows != null) adapter.addData(rows)
                    adapter.notifyDataSetChanged()
                    // Ten rows keep load-more on; 7 rows or a null list turns it off until a later
                    // reply brings ten again.
                    refreshLayout.setEnableLoadMore(rows != null && rows.size >= PAGE_SIZE)
                    if (adapter.data.isEmpty()) EmptyViewUtils.showEmpty(recyclerView, adapter)
                }

                // Clears loading here as well, so the flag does not rest on onSuccess alone.
                override fun onFinish() {
                    loading = false
                }
            })
    }

    companion object {
        /**
         * The row count a page must reach for load-more to stay on.
         */
        const val PAGE_SIZE = 10
    }
}
