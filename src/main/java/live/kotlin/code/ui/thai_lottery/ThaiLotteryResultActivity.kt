/*
 * Shows the draw history for a lottery type passed in the launching intent. It sets the status
 * bar, title, back button and list adapter, and turns off both pull gestures. It then posts a
 * single JSON request with the user's uid and lotteryType to the history endpoint, and gives
 * ThaiLotteryResultCallback the activity, through which it can reach resultAdapter.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.RequestHelper
import app.util.ApiConfig
import com.lbz.mmzb.R.id as Ids
import com.live.bw.R
import com.live.fox.common.BaseActivity
import com.live.fox.manager.UserManager
import com.live.fox.ui.usdthome.agent.ClickRouter
import com.live.fox.utils.StatusBarUtils2
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 开奖结果页
 */
class ThaiLotteryResultActivity : BaseActivity() {

    lateinit var lotteryType: String // 彩种
    val resultAdapter = ThaiLotteryResultAdapter() // 列表适配器

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBar(this@ThaiLotteryResultActivity, false)
        setContentView(com.lbz.mmzb.R.layout.activity_thai_lottery_result)
        // If the "lottery type" extra is missing, toString() on the null gives the text "null",
        // and that text is sent as lotteryType.
        lotteryType = intent.getStringExtra("lottery type").toString()
        findViewById<ImageView>(Ids.title_back).setOnClickListener(ClickRouter(this, 14))
        findViewById<TextView>(Ids.title_text).text = getString(R.string.lottery_open_result) // 标题
        val resultRecycler = findViewById<RecyclerView>(Ids.thai_lottery_open_result) // 列表
        (findViewById<View>(Ids.thai_lottery_result_refresh) as RefreshLayout).apply { // 刷新
            // Both refresh and load-more are off, so the list is filled only by the single request
            // made in onCreate.
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
        resultRecycler.layoutManager = LinearLayoutManager(this)
        resultRecycler.adapter = resultAdapter
        // The request is posted from onCreate, so each time the activity is recreated it fetches
        // the history again.
        ThaiLotteryResultCallback(this).also { callback ->
            RequestHelper.postJson("betThaiLottery", ApiConfig.getBaseUrl() + "/thai-client/thai/getHistoryResult", RequestHelper.buildParams().apply { // 拿开奖结果
                put("udid", UserManager.getInstance().user.uid)
                put("lotteryType", lotteryType)
            }, callback)
        }
    }
}
