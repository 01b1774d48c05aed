/*
 * Shows the user's Thai lottery bet history as a list with pull-to-refresh and load-more paging.
 * onCreate wires the views, a date picker and a status filter dialog, builds request parameters
 * covering today, and then calls loadBetHistory(true). loadBetHistory copies the current page into
 * requestParams, posts the parameters as JSON, and in the callback stops the refresh or load-more
 * animation and replaces or appends the adapter items. The page field is shared between calls: it
 * is reset on refresh and advanced after each response whose code is 0.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ApiConfig
import com.google.gson.Gson
import com.lbz.mmzb.R.id as Ids
import com.live.bw.R
import com.live.fox.common.BaseActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.FilterDialogEntity
import com.live.fox.data.entity.FilterItemEntity
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.FilterDialog
import com.live.fox.ui.live.MultiCallbackHandler
import com.live.fox.ui.usdthome.agent.ClickRouter
import com.live.fox.utils.DateUtils
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.StatusBarUtils2
import app.http.RequestHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout as RefreshLayout
import live.kotlin.code.entity.DialogPickEntity
import live.kotlin.code.entity.ThaiLotteryBetRecord
import live.kotlin.code.entity.ThaiLotteryRecord
import java.util.Calendar

class ThaiBetRecordActivity : BaseActivity() {

    /**
     * Page number for the next request; reset to DEFAULT_VALUE on refresh and incremented after
     * each response with code 0.
     */
    var page = DEFAULT_VALUE
    lateinit var lotteryType: String
    lateinit var dateView: TextView
    lateinit var statusView: TextView
    lateinit var refresh: RefreshLayout
    /**
     * Must be assigned in onCreate before loadBetHistory runs, because loadBetHistory writes its
     * page field.
     */
    lateinit var requestParams: ThaiLotteryRecord
    val adapter = BetRecordAdapter()
    /**
     * Filter position; the shown code never changes it from DEFAULT_VALUE, so onCreate maps it to
     * query type 3.
     */
    var queryType: Int = DEFAULT_VALUE
    val filterDialog = FilterDialogEntity()
    val filterItems = ArrayList<FilterItemEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBarStyle(this, false)
        setContentView(com.lbz.mmzb.R.layout.activity_thai_bet_record)
        // The string template turns a missing extra into the text "null", so lotteryType is never
        // a null reference.
        lotteryType = "${intent.getStringExtra("lottery type")}"
        findViewById<ImageView>(Ids.title_back).setOnClickListener(ClickRouter(this, 13))
        dateView = findViewById(Ids.thai_bet_record_date)
        statusView = findViewById(Ids.thai_bet_record_status)
        dateView.text = getString(R.string.today)
        statusView.text = getString(R.string.transaction_income_all)
        //日期
        val temp = Calendar.getInstance()
        // The picker starts with a range from one day before now up to now.
        temp.add(Calendar.DATE, -1)
        val request = DialogPickEntity(startData = temp, endData = Calendar.getInstance())
        dateView.setOnClickListener { request.onlyDate(this) }
        //类型
        val filter = FilterDialog()
        statusView.setOnClickListener { filter.show(supportFragmentManager, null) }
        filter.callback = BetRecordCallback(this)
        // Queued on the view's message queue, so the date picker opens on entry without a tap.
        statusView.post { request.onlyDate(this) }
        //初始化界面
        findViewById<TextView>(Ids.title_text).text = getString(R.string.betting_record)
        refresh = findViewById(Ids.thai_bet_record_refresh)
        val recycler = findViewById<RecyclerView>(Ids.thai_bet_record_list)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        refresh.setOnRefreshListener(BetRecordCallback(this))
        refresh.setOnLoadMoreListener(MultiCallbackHandler(this, 24))
        val startTime = DateUtils.getTodayStartTimestamp()
        val endTime = DateUtils.getTodayEndTimestamp()
        //筛选位置对应的查询类型
        val type = when (queryType) {
            0 -> 3
            1 -> 0
            2 -> 1
            3 -> 2
            else -> throw IllegalArgumentException("Type error")
        }
        requestParams = ThaiLotteryRecord(lotteryType, startTime, endTime, page, type)
        // Items are added in position order 0 to 3, matching the mapping above.
        filterItems.add(FilterItemEntity(getString(R.string.transaction_income_all), false))
        filterItems.add(FilterItemEntity(getString(R.string.lottery_open_prize_yet), false))
        filterItems.add(FilterItemEntity(getString(R.string.lost), false))
        filterItems.add(FilterItemEntity(getString(R.string.win), false))
        filterDialog.filterItems = filterItems
        //请求数据
        loadBetHistory(true)
        //条目监听
        adapter.clickListener = BetRecordClickListener(this)
    }

    fun loadBetHistory(isRefresh: Boolean) {
        // A refresh starts again from the first page.
        if (isRefresh) page = DEFAULT_VALUE
        requestParams.page = page
        val url = ApiConfig.getBaseUrl() + "/thai-client/thai/getBetHistoryByUid"
        val jsonCallback = object : JsonCallback<List<ThaiLotteryBetRecord.BetRecordData>>() {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(code: Int, msg: String?, obj: List<ThaiLotteryBetRecord.BetRecordData>?) {
                // Cast to the base type so an Empty placeholder can be assigned to the same
                // variable later.
                var data = obj as List<ThaiLotteryBetRecord>?
                if (isRefresh) {
                    refresh.finishRefresh()
                } else {
                    refresh.finishLoadMore()
                }
                // On a non-zero code, the spinner has already stopped, the list is left unchanged
                // and page is not advanced.
                if (code != 0) {
                    showToastTip(false, msg)
                    return
                }
                // A single Empty placeholder row appears only when a refresh returns no rows; an
                // empty load-more adds nothing.
                if (isRefresh && data.isNullOrEmpty()) {
                    val empty = getString(R.string.empty_data)
                    data = ApiConfig.listOf(ThaiLotteryBetRecord.Empty(empty))
                } else if (data != null) {
                    for (index in data as List<ThaiLotteryBetRecord.BetRecordData>) {
                        index.betAmount.toDouble()
                        index.realProfitAmount
                    }
                }
                if (data != null) {
                    val items = adapter.items
                    // Refresh replaces the list, while load-more appends to it.
                    if (isRefresh) items.clear()
                    items.addAll(data)
                    adapter.notifyDataSetChanged()
                }
                // Advances even when data is null, so the next load-more asks for the following
                // page.
                page += 1
            }
        }
        jsonCallback.setUrlTag("getBetHistory")
        // All values except uid come from requestParams, whose page was just synced.
        val map = RequestHelper.buildParams().apply {
            put("uid", UserManager.getInstance().userInfo.uid)
            put("endTime", requestParams.endTime)
            put("startTime", requestParams.startTime)
            put("page", requestParams.page)
            put("queryType", requestParams.queryType)
            put("lotteryType", requestParams.lotteryType)
        }
        LogUtils2.debug("lotteryRecord: " + Gson().toJson(map))
        RequestHelper.postJson("betThaiLottery", url, map, jsonCallback)
    }

    companion object {
        /**
         * Serves as both the first page number and the default filter position.
         */
        const val DEFAULT_VALUE = 0
    }
}
