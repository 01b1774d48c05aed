/*
 * Shows the details of one lottery bet order passed in through the launching Intent. onCreate
 * binds every view by id and reads up to two Serializable extras. It fills the shared header
 * fields from whichever extra is present, and "ordercp" is written after "order", so its values
 * win. Only the CpTzjlBean path then sets the award status, the bet content and the draw result,
 * choosing a RecyclerView adapter or an image layout by lotteryName. Each adapter field is filled
 * only in the branch for its lottery, so it is usable only after onCreate has taken that branch.
 */
package com.live.fox.ui.usdthome.cp

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import betting.BettingUtil
import com.live.fox.R
import com.live.fox.data.entity.xusdt.CpTzjlBean
import com.live.fox.data.entity.xusdt.TzjlBean
import com.live.fox.ui.usdthome.BaseTitleActivity
import com.live.fox.ui.usdthome.cpadapter.QishuSedieAdapter
import com.live.fox.ui.usdthome.cpadapter.QishuSixAdapter
import com.live.fox.ui.usdthome.cpadapter.QishuTxsscAdapter
import com.live.fox.ui.usdthome.cpadapter.QishuYxxAdapter
import com.live.fox.ui.usdthome.cpadapter.QishujJsksAdapter
import com.live.fox.ui.usdthome.cpadapter.TzSedieAdapter
import com.live.fox.ui.usdthome.cpadapter.TzjJsksAdapter
import com.live.fox.ui.usdthome.cpadapter.TzjSixAdapter
import com.live.fox.ui.usdthome.cpadapter.TzjTxsscAdapter
import com.live.fox.ui.usdthome.cpadapter.TzjYxxAdapter
import com.live.fox.utils.MoneyFormatUtils
import app.util.ApiConfig
import app.lottery.bet.BetBallBackgroundUtil
import java.util.ArrayList
import java.util.Arrays

/**
 * All work happens once in onCreate, and nothing on screen is refreshed afterwards; titleView
 * comes from BaseTitleActivity and is written here.
 */
class TzDetailActivity : BaseTitleActivity() {
    /**
     * Header text views shared by both order types; each is bound by id in onCreate before any
     * extra is read, so lateinit access holds from then on.
     */
    lateinit var yxNameView:TextView
    lateinit var periodView:TextView
    lateinit var betAmountView:TextView
    lateinit var timesView:TextView
    lateinit var betMoneyView:TextView
    lateinit var betTimeView:TextView
    lateinit var statusView:TextView
    lateinit var profitView:TextView
    lateinit var awardTimeView:TextView

    /**
     * Draw result views for sd111: resultContainer holds the two-image pair and sedieImage3 the
     * single image. typeRecycler lists parsed bet entries for every lottery except sd111, and
     * secondTypeRecycler carries the second row of an eight-entry sd bet.
     */
    lateinit var resultContainer: LinearLayout
    lateinit var sedieImage1: ImageView
    lateinit var sedieImage2: ImageView
    lateinit var sedieImage3: ImageView
    lateinit var typeRecycler: RecyclerView
    lateinit var secondTypeRecycler: RecyclerView

    /**
     * Bet content views for sd111: nrContainer with nrImage1 and nrImage2 for eight entries,
     * nrImage3 alone for four, and typeDescText for text with no comma. typeLayout, typeNameText
     * and typeDivider show the num value for the lotteries drawn with a recycler.
     */
    lateinit var nrContainer: LinearLayout
    lateinit var nrImage1: ImageView
    lateinit var nrImage2: ImageView
    lateinit var nrImage3: ImageView
    lateinit var typeDescText: TextView
    lateinit var typeNameText: TextView
    lateinit var typeLayout: RelativeLayout
    lateinit var typeDivider: View

    /**
     * Draw result list, used for every lottery except sd111.
     */
    lateinit var resultRecycler: RecyclerView
    /**
     * Bet content adapters. Each is created only in its matching lotteryName branch, so reading
     * one that the branch did not create throws UninitializedPropertyAccessException.
     */
    lateinit var jsksTypeAdapter: TzjJsksAdapter
    lateinit var yxxTypeAdapter: TzjYxxAdapter
    lateinit var txsscTypeAdapter: TzjTxsscAdapter
    lateinit var sedieTypeAdapter: TzSedieAdapter
    lateinit var sixTypeAdapter: TzjSixAdapter

    /**
     * Draw result adapters, created per lotteryName only when resultList is not null; the same
     * uninitialized rule applies to them.
     */
    lateinit var jsksResultAdapter: QishujJsksAdapter
    lateinit var yxxResultAdapter: QishuYxxAdapter
    lateinit var txsscResultAdapter: QishuTxsscAdapter
    lateinit var sedieResultAdapter: QishuSedieAdapter
    lateinit var sixResultAdapter: QishuSixAdapter


    /**
     * Every findViewById runs before the extras are read, because the branches below may touch
     * views from any of the groups.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tz_detail)
        initViews()
        // titleView is written only after initViews() has run.
        titleView.text = resources.getString(R.string.tzxiangqing)
        yxNameView = findViewById(R.id.tv_tzdetail_yxname)
        periodView = findViewById(R.id.tv_tzdetail_qh)
        betAmountView = findViewById(R.id.tv_tzdetail_tzh)
        timesView = findViewById(R.id.tv_tzdetail_yxbeishu)
        betMoneyView = findViewById(R.id.tv_tzdetail_dzmoney)
        betTimeView = findViewById(R.id.tv_tzdetail_tztime)
        statusView = findViewById(R.id.tv_cporder_status)
        profitView = findViewById(R.id.tv_tzdetail_pjmoney)
        awardTimeView = findViewById(R.id.tv_tzdetail_pjtime)

        resultContainer = findViewById(R.id.ll_cporder22)
        sedieImage1 = findViewById(R.id.iv_cporder_sedie11)
        sedieImage2 = findViewById(R.id.iv_cporder_sedie22)
        sedieImage3 = findViewById(R.id.iv_cporder_sedie33)
        resultRecycler = findViewById(R.id.rcl_item_tzdetail_result)
        typeRecycler = findViewById(R.id.rcl_tzjldetail_result)
        secondTypeRecycler = findViewById(R.id.rcl_tzjldetail_result1)

        nrContainer = findViewById(R.id.ll_cporder22nr)
        nrImage1 = findViewById(R.id.iv_cporder_sedie11nr)
        nrImage2 = findViewById(R.id.iv_cporder_sedie22nr)
        nrImage3 = findViewById(R.id.iv_cporder_sedie33nr)
        typeDescText = findViewById(R.id.tv_tzdetail_tznr)
        typeNameText = findViewById(R.id.tv_tzdetail_tztype)
        typeLayout = findViewById(R.id.rl_tztype)
        typeDivider = findViewById(R.id.view_tztype)

        // Both extras are cast with as T?, so a missing extra gives null, while an extra of
        // another type throws ClassCastException.
        val orderCp = intent.getSerializableExtra("ordercp") as CpTzjlBean?
        val order = intent.getSerializableExtra("order") as TzjlBean.ResultListBean?

        if (order != null){
            // The TzjlBean path fills only the header. statusView and awardTimeView keep whatever
            // the layout set, and no bet content or result is drawn.
            yxNameView.text = order.nickName
            periodView.text = order.expect
            betAmountView.text = MoneyFormatUtils.formatMoney(order.betAmount)
            timesView.text = order.times.toString()
            betMoneyView.text = MoneyFormatUtils.formatMoney(order.playNumReq.money)
            betTimeView.text = ApiConfig.formatTime(order.createTime)
             // A profit of exactly zero is written as the literal 0.00 rather than going through
             // formatMoney; any other value, negative ones included, is formatted.
             val profit = order.realProfitAmount
            if (profit == 0.toDouble()){
                profitView.text = "0.00"
            }else{
                profitView.text =  MoneyFormatUtils.formatMoney(profit)
            }
        }
        // Runs after the TzjlBean block, so when both extras are present every header field
        // written here replaces the earlier value.
        if (orderCp != null) {
            yxNameView.text = orderCp.nickName
            periodView.text = orderCp.expect
            betAmountView.text = MoneyFormatUtils.formatMoney(orderCp.betAmount)
            timesView.text = orderCp.times.toString()
            betMoneyView.text = MoneyFormatUtils.formatMoney(orderCp.playNumReq.money)
            betTimeView.text = ApiConfig.formatTime(orderCp.createTime)

            val profit = orderCp.realProfitAmount
            if (profit == 0.toDouble()){
                profitView.text = "0.00"
            }else{
                profitView.text =  MoneyFormatUtils.formatMoney(profit)
            }
            // awardStatus picks the status text and colours. A value of 0 clears the award time,
            // while 1, 2 and 3 show updateTime as the award time. Only 2 changes the profit colour
            // away from #333333. Any other value leaves the status text, the colours and the award
            // time as the layout set them.
            val awardType = orderCp.awardStatus
            if (awardType == 0){
                statusView.text = resources.getString(R.string.cptzwaits)
                profitView.setTextColor(Color.parseColor("#333333"))
                statusView.setTextColor(Color.parseColor("#333333"))
                awardTimeView.text = ""
            }else if (awardType == 1) {
                statusView.text = resources.getString(R.string.nozhongjiangss)
                profitView.setTextColor(Color.parseColor("#333333"))
                statusView.setTextColor(Color.parseColor("#C41F1A"))
                // updateTime is converted with toLong() before formatting, whereas createTime
                // above is passed as it is.
                awardTimeView.text = ApiConfig.formatTime(orderCp.updateTime.toLong())

            } else if (awardType == 2) {
                statusView.text = resources.getString(R.string.cptzyizjj)
                profitView.setTextColor(Color.parseColor("#00B82C"))
                statusView.setTextColor(Color.parseColor("#00B82C"))
                awardTimeView.text = ApiConfig.formatTime(orderCp.updateTime.toLong())

            }else if (awardType == 3){
                statusView.text = resources.getString(R.string.cptzhejj)
                profitView.setTextColor(Color.parseColor("#333333"))
                statusView.setTextColor(Color.parseColor("#2E8CF0"))
                awardTimeView.text = ApiConfig.formatTime(orderCp.updateTime.toLong())

            }
            // type_text is the bet content to parse, lotteryName selects the branch in both when
            // blocks, and num is shown as the type name. The cast on num throws ClassCastException
            // when num is a non-null value that is not a String.
            var typeString = orderCp.playNumReq.type_text
            var type = orderCp.lotteryName
            var typeName = orderCp.playNumReq.num as String?

            when(type){
                "sd" -> {
                    // Every branch except sd111 parses type_text this way. With a comma, the text
                    // is split and trailing empty parts are dropped, so "3,5,," becomes [3, 5] and
                    // ",," becomes an empty list. Without a comma, the whole text becomes one
                    // entry, even when it is empty. Arrays.asList gives a fixed-size list, which
                    // setNewData then receives.
                    var reType1: MutableList<String>
                    if (typeString.contains(",")){
                        val reType = typeString.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        reType1 = Arrays.asList(*reType)
                    }else{
                        reType1 = ArrayList()
                        reType1.add(typeString)
                    }
                    // Exactly eight entries are split into two rows of four: entries 0 to 3 go on
                    // typeRecycler and entries 4 to 7 on secondTypeRecycler. Any other count goes
                    // on a single row.
                    if (reType1.size == 8){
                        secondTypeRecycler.visibility = View.VISIBLE
                        val typeManager1 = LinearLayoutManager(this)
                        typeManager1.orientation = LinearLayoutManager.HORIZONTAL
                        typeRecycler.layoutManager = typeManager1
                        sedieTypeAdapter = TzSedieAdapter()
                        typeRecycler.adapter = sedieTypeAdapter
                        sedieTypeAdapter.setNewData(reType1.subList(0,4))

                        val typeManager2 = LinearLayoutManager(this)
                        typeManager2.orientation = LinearLayoutManager.HORIZONTAL
                        secondTypeRecycler.layoutManager = typeManager2
                        // sedieTypeAdapter is reassigned, so the field ends up holding the second
                        // row's adapter while the first row keeps its own instance.
                        sedieTypeAdapter = TzSedieAdapter()
                        secondTypeRecycler.adapter = sedieTypeAdapter
                        sedieTypeAdapter.setNewData(reType1.subList(4,8))
                        // sd hides the type name row in both cases, so num is never shown for this
                        // lottery.
                        typeLayout.visibility = View.GONE
                        typeDivider.visibility = View.GONE
                    }else{
                        // secondTypeRecycler is shown or hidden only in the sd branch; every other
                        // lottery leaves it as the layout set it.
                        secondTypeRecycler.visibility = View.GONE
                        val typeManager1 = LinearLayoutManager(this)
                        typeManager1.orientation = LinearLayoutManager.HORIZONTAL
                        typeRecycler.layoutManager = typeManager1
                        sedieTypeAdapter = TzSedieAdapter()
                        typeRecycler.adapter = sedieTypeAdapter
                        sedieTypeAdapter.setNewData(reType1)
                        typeLayout.visibility = View.GONE
                        typeDivider.visibility = View.GONE
                    }
                }
                "jsks" -> {
                    var reType1: MutableList<String>
                    if (typeString.contains(",")){
                        val reType = typeString.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                            reType1 = Arrays.asList(*reType)
                    }else{
                        reType1 = ArrayList()
                        reType1.add(typeString)
                    }
                    // Builds one horizontal row of entries, then makes the type name row visible
                    // with num as its text; jsks, pk10/txssc, yuxx and yflhc differ only in the
                    // adapter class.
                    val typeManager = LinearLayoutManager(this)
                    typeManager.orientation = LinearLayoutManager.HORIZONTAL
                    typeRecycler.layoutManager = typeManager
                    jsksTypeAdapter = TzjJsksAdapter()
                    typeRecycler.adapter = jsksTypeAdapter
                    jsksTypeAdapter.setNewData(reType1)
                    typeLayout.visibility = View.VISIBLE
                    typeDivider.visibility = View.VISIBLE
                    // A null typeName leaves the TextView showing empty text.
                    typeNameText.text = typeName
                }
                "pk10","txssc" -> {
                    // pk10 and txssc share one branch and one adapter class, here and again in the
                    // result block below.
                    var reType1: MutableList<String>
                    if (typeString.contains(",")){
                        val reType = typeString.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        reType1 = Arrays.asList(*reType)
                    }else{
                        reType1 = ArrayList()
                        reType1.add(typeString)
                    }
                    val typeManager = LinearLayoutManager(this)
                    typeManager.orientation = LinearLayoutManager.HORIZONTAL
                    typeRecycler.layoutManager = typeManager
                    txsscTypeAdapter = TzjTxsscAdapter()
                    typeRecycler.adapter = txsscTypeAdapter
                    txsscTypeAdapter.setNewData(reType1)
                    typeLayout.visibility = View.VISIBLE
                    typeDivider.visibility = View.VISIBLE
                    typeNameText.text = typeName
                }
                "yuxx" -> {
                    var reType1: MutableList<String>
                    if (typeString.contains(",")){
                        val reType = typeString.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        reType1 = Arrays.asList(*reType)
                    }else{
                        reType1 = ArrayList()
                        reType1.add(typeString)
                    }
                    val typeManager = LinearLayoutManager(this)
                    typeManager.orientation = LinearLayoutManager.HORIZONTAL
                    typeRecycler.layoutManager = typeManager
                    yxxTypeAdapter = TzjYxxAdapter()
                    typeRecycler.adapter = yxxTypeAdapter
                    yxxTypeAdapter.setNewData(reType1)
                    typeLayout.visibility = View.VISIBLE
                    typeDivider.visibility = View.VISIBLE
                    typeNameText.text = typeName
                }
                "sd111" -> {
                    // Only comma-separated content is drawn as images. Four entries pick one image
                    // from the count of "1" values, for example "1,0,1,0" gives 2 and erbai. A
                    // count of 4 falls through to sihong. Eight entries use the two-image pair.
                    // Any other count with a comma leaves the views as they were.
                    if (typeString.contains(",")){
                        val reType = typeString.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Only sizes 4 and 8 change any view. The size is taken after trailing
                        // empty parts are dropped, so "1,0,1,0," still counts as four.
                        if (reType.size == 4){
                            // typeRecycler is hidden in every sd111 case, and its layout manager
                            // and adapter are never set for this lottery.
                            typeRecycler.visibility = View.GONE
                            nrContainer.visibility = View.GONE
                            nrImage3.visibility = View.VISIBLE
                            typeDescText.visibility = View.GONE
                            // The number of "1" entries selects the image shown
                            var redCount = 0
                            for (i in reType.indices){
                                if (reType[i] == "1"){
                                    redCount ++
                                }
                            }
                            if (redCount == 1) {
                                nrImage3.setBackgroundResource(R.drawable.sanbai)
                            } else if (redCount == 2) {
                                nrImage3.setBackgroundResource(R.drawable.erbai)
                            }else if (redCount == 3) {
                                nrImage3.setBackgroundResource(R.drawable.yibai)
                            }else if (redCount == 0) {
                                nrImage3.setBackgroundResource(R.drawable.sibai)
                            }else{
                                nrImage3.setBackgroundResource(R.drawable.sihong)
                            }
                        }else if (reType.size == 8){
                            // With eight entries, setBallBackgrounds is passed only the two views
                            // and not the parsed entries.
                            typeRecycler.visibility = View.GONE
                            nrContainer.visibility = View.VISIBLE
                            nrImage3.visibility = View.GONE
                            typeDescText.visibility = View.GONE
                            BetBallBackgroundUtil.setBallBackgrounds(nrImage1, nrImage2)
                        }
                    }else{
                        // Text with no comma is shown as it is in typeDescText, with every image
                        // hidden.
                        typeRecycler.visibility = View.GONE
                        nrContainer.visibility = View.GONE
                        nrImage3.visibility = View.GONE
                        typeDescText.visibility = View.VISIBLE
                        typeDescText.text = typeString
                    }
                }
                "yflhc" ->{
                    var reType1: MutableList<String>
                    if (typeString.contains(",")){
                        val reType = typeString.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        reType1 = Arrays.asList(*reType)
                    }else{
                        reType1 = ArrayList()
                        reType1.add(typeString)
                    }
                    val typeManager = LinearLayoutManager(this)
                    typeManager.orientation = LinearLayoutManager.HORIZONTAL
                    typeRecycler.layoutManager = typeManager
                    sixTypeAdapter = TzjSixAdapter()
                    typeRecycler.adapter = sixTypeAdapter
                    sixTypeAdapter.setNewData(reType1)
                    typeLayout.visibility = View.VISIBLE
                    typeDivider.visibility = View.VISIBLE
                    typeNameText.text = typeName
                }
            }

            // A null resultList leaves the whole result area as the layout set it. lotteryName is
            // read again to choose the result adapter, and an unknown name changes nothing.
            var resultList = orderCp.resultList
            if (resultList != null){
                val type = orderCp.lotteryName
                when(type){
                    "jsks" ->{
                        // Each list branch shows resultRecycler and hides both sd111 result image
                        // views before filling a horizontal list.
                        resultRecycler.visibility = View.VISIBLE
                        resultContainer.visibility = View.GONE
                        sedieImage3.visibility = View.GONE
                        val resultManager1 = LinearLayoutManager(this)
                        resultManager1.orientation = LinearLayoutManager.HORIZONTAL
                        resultRecycler.layoutManager = resultManager1
                        // The constructor argument is passed as given; the jsks, yuxx and sd
                        // adapters take it, while the txssc and yflhc adapters take none.
                        jsksResultAdapter = QishujJsksAdapter(2)
                        resultRecycler.adapter = jsksResultAdapter
                        val typeFullName: MutableList<String> = ArrayList()
                        // The loop advances only by the index that addItemAsString returns, with a
                        // fresh StringBuilder on each pass, and stops once that index reaches
                        // resultList.size. An empty list gives no pass and an empty adapter.
                        var i = 0
                        while (i < resultList.size) {
                            val text = StringBuilder()
                            i = BettingUtil.addItemAsString(resultList, i, text, "", typeFullName, i, 1)
                        }
                        jsksResultAdapter.setNewData(typeFullName)
                    }
                    "yuxx" -> {
                        resultRecycler.visibility = View.VISIBLE
                        resultContainer.visibility = View.GONE
                        sedieImage3.visibility = View.GONE
                        val resultManager1 = LinearLayoutManager(this)
                        resultManager1.orientation = LinearLayoutManager.HORIZONTAL
                        resultRecycler.layoutManager = resultManager1
                        yxxResultAdapter = QishuYxxAdapter(2)
                        resultRecycler.adapter = yxxResultAdapter
                        val typeFullName: MutableList<String> = ArrayList()
                        var i = 0
                        while (i < resultList.size) {
                            val text = StringBuilder()
                            i = BettingUtil.addItemAsString(resultList, i, text, "", typeFullName, i, 1)
                        }
                        yxxResultAdapter.setNewData(typeFullName)
                    }
                    "txssc","pk10" -> {
                        resultRecycler.visibility = View.VISIBLE
                        resultContainer.visibility = View.GONE
                        sedieImage3.visibility = View.GONE
                        val resultManager1 = LinearLayoutManager(this)
                        resultManager1.orientation = LinearLayoutManager.HORIZONTAL
                        resultRecycler.layoutManager = resultManager1
                        txsscResultAdapter = QishuTxsscAdapter()
                        resultRecycler.adapter = txsscResultAdapter
                        val typeFullName: MutableList<String> = ArrayList()
                        var i = 0
                        while (i < resultList.size) {
                            val text = StringBuilder()
                            i = BettingUtil.addItemAsString(resultList, i, text, "", typeFullName, i, 1)
                        }
                        txsscResultAdapter.setNewData(typeFullName)
                    }
                    "sd" -> {
                        resultRecycler.visibility = View.VISIBLE
                        resultContainer.visibility = View.GONE
                        sedieImage3.visibility = View.GONE
                        val resultManager1 = LinearLayoutManager(this)
                        resultManager1.orientation = LinearLayoutManager.HORIZONTAL
                        resultRecycler.layoutManager = resultManager1
                        // sd results are drawn as a list through QishuSedieAdapter, unlike sd111,
                        // which draws images below.
                        sedieResultAdapter = QishuSedieAdapter(2)
                        resultRecycler.adapter = sedieResultAdapter
                        val typeFullName: MutableList<String> = ArrayList()
                        var i = 0
                        while (i < resultList.size) {
                            val text = StringBuilder()
                            i = BettingUtil.addItemAsString(resultList, i, text, "", typeFullName, i, 1)
                        }
                        sedieResultAdapter.setNewData(typeFullName)
                    }
                    "yflhc" -> {
                        resultRecycler.visibility = View.VISIBLE
                        resultContainer.visibility = View.GONE
                        sedieImage3.visibility = View.GONE
                        val resultManager1 = LinearLayoutManager(this)
                        resultManager1.orientation = LinearLayoutManager.HORIZONTAL
                        resultRecycler.layoutManager = resultManager1
                        sixResultAdapter = QishuSixAdapter()
                        resultRecycler.adapter = sixResultAdapter
                        val typeFullName: MutableList<String> = ArrayList()
                        // A placeholder entry is inserted before the last number
                        if (resultList.size == 8){
                            // The insert changes the bean's own list in place. Eight values v0 to
                            // v7 become nine: v0 to v5, then -1, then v6 and v7. The -1 sits at
                            // index 6, and the loop below walks all nine items. A list of any
                            // other size is used unchanged.
                            resultList.add(6,-1)
                        }
                        var i = 0
                        while (i < resultList.size) {
                            val text = StringBuilder()
                            i = BettingUtil.addItemAsString(resultList, i, text, "", typeFullName, i, 1)
                        }
                        sixResultAdapter.setNewData(typeFullName)
                    }
                    "sd111" -> {
                        // Four draw values show one image that setBallBackgroundByCount picks from
                        // the list. Any other size, an empty list included, shows the two-image
                        // pair instead.
                        if (resultList.size == 4){
                            resultRecycler.visibility = View.GONE
                            resultContainer.visibility = View.GONE
                            sedieImage3.visibility = View.VISIBLE
                            BetBallBackgroundUtil.setBallBackgroundByCount(resultList,sedieImage3)

                        }else{
                            resultRecycler.visibility = View.GONE
                            resultContainer.visibility = View.VISIBLE
                            sedieImage3.visibility = View.GONE
                            // As with the bet content, setBallBackgrounds receives only the two
                            // views, so resultList is not passed to this call.
                            BetBallBackgroundUtil.setBallBackgrounds(sedieImage1,sedieImage2)
                        }
                    }
                }
            }
        }
    }
}
