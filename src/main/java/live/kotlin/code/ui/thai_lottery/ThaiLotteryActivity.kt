package live.kotlin.code.ui.thai_lottery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConstants
import app.http.RequestHelper
import app.util.ApiConfig
import com.google.android.material.tabs.TabLayout
import com.lbz.mmzb.R.id as Ids
import com.live.bw.R
import com.live.fox.common.BaseActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.manager.UserManager
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.GameModel
import live.kotlin.code.entity.GetExpect
import live.kotlin.code.entity.HotNumberModel
import live.kotlin.code.entity.SelectModel
import live.kotlin.code.entity.ThaiBetModel
import live.kotlin.code.entity.ThaiLotteryOdds
import live.kotlin.code.entity.UserBalance
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * 泰国彩 - full-screen Thai lottery betting: plays in two tab groups, the numbers picked so far,
 * the issue countdown and the balance. Bets go out through BetNumberDialog.
 */
class ThaiLotteryActivity : BaseActivity() {

    companion object Launcher {
        const val LOTTERY_TYPE = "lottery type"

        @JvmStatic
        fun start(activity: Activity, detail: GameModel.GameCenterDetail) {
            activity.startActivity(Intent(activity, ThaiLotteryActivity::class.java).putExtra(LOTTERY_TYPE, detail))
        }

        /**
         * Adds one typed-in number; the time makes its identifier, so it can be removed on its own.
         */
        @JvmStatic
        fun addBet(activity: ThaiLotteryActivity, number: String, odds: ThaiLotteryOdds) {
            activity.placeBet(number, odds, -1, System.currentTimeMillis())
        }
    }

    lateinit var lotteryType: GameModel.GameCenterDetail
    /** The game the menu's how-to-play page shows: its id and title. */
    var liveGame: LiveGame? = null
    var issueNumber = 0
    lateinit var status: TextView
    lateinit var balanceView: TextView
    val countdownFragment = ThaiCountdownFragment()
    val betNumberDialog = BetNumberDialog()
    private var countdownTimer: ThaiLotteryCountdownTimer? = null

    // The numbers picked so far; betEmpty stands in the list while it holds no number.
    val betNumbers = ArrayList<ThaiBetModel>()
    var betEmpty: ThaiBetModel.ThaiBetEmpty? = null
    val leftMenuAdapter = ThaiBetListAdapter()

    // Plays: entries 0 to 3 belong to the first tab, 4 to the end to the second.
    @JvmField val selectModels = ArrayList<SelectModel>()
    @JvmField val fragments = ArrayList<Fragment>()
    @JvmField val tabAdapter = LeftMenuAdapter()
    @JvmField var currentGroup = 0
    @JvmField var firstGroupIndex = 0
    @JvmField var secondGroupIndex = 0
    @JvmField var restoreSelection = true

    // Odds of the special (limited) three-digit numbers, for the first prize and the extra play.
    var specialOdds: ThaiLotteryOdds? = null
    var specialExtraOdds: ThaiLotteryOdds? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lbz.mmzb.R.layout.activity_thai_lottery)
        lotteryType = intent.getParcelableExtra(LOTTERY_TYPE) ?: GameModel.GameCenterDetail()
        liveGame = LiveGame(lotteryType.gameId, lotteryType.name)
        findViewById<TextView>(Ids.thai_lottery_title).text = lotteryType.name
        findViewById<ImageView>(Ids.thai_lottery_back).setOnClickListener(ThaiLotteryBackClickListener(this, 1))
        findViewById<View>(Ids.thai_lottery_root).setOnClickListener(ThaiLotteryBackClickListener(this, 0))
        findViewById<ImageView>(Ids.thai_lottery_menu).setOnClickListener(ThaiLotteryBetClickListener(this, 2))
        findViewById<TextView>(Ids.thai_lottery_clear).setOnClickListener(ThaiLotteryBetClickListener(this, 0))
        findViewById<TextView>(Ids.thai_lottery_bet).setOnClickListener(ThaiLotteryBetClickListener(this, 1))
        status = findViewById(Ids.thai_lottery_status)
        balanceView = findViewById(Ids.thai_lottery_balance)

        // 玩法: first tab - last digit, last three, special numbers of both kinds; second tab -
        // the extra last digit and last three.
        selectModels.add(SelectModel(getString(R.string.thai_first_after_one), true))
        selectModels.add(SelectModel(getString(R.string.thai_after_three), false))
        selectModels.add(SelectModel(getString(R.string.thai_same_order), false))
        selectModels.add(SelectModel(getString(R.string.thai_no_order_required), false))
        selectModels.add(SelectModel(getString(R.string.extra_after_one), false))
        selectModels.add(SelectModel(getString(R.string.thai_extra_after_three), false))
        fragments.add(AfterOneFragment())
        fragments.add(AfterThreeFragment())
        fragments.add(LimitOddsFragment())
        fragments.add(LimitOddsFragment())
        fragments.add(AfterOneFragment())
        fragments.add(AfterThreeFragment())

        findViewById<RecyclerView>(Ids.thai_lottery_left_menu).apply {
            layoutManager = LinearLayoutManager(this@ThaiLotteryActivity)
            adapter = tabAdapter
        }
        tabAdapter.itemClickListener = TabSwitchLambda(this)
        tabAdapter.setItems(selectModels.subList(0, 4))
        findViewById<TabLayout>(Ids.thai_lottery_tab).apply {
            addTab(newTab().setText(R.string.thai_first_prize))
            addTab(newTab().setText(R.string.thai_extra))
            addOnTabSelectedListener(ThaiLotteryTabListener(this@ThaiLotteryActivity))
        }
        // Every play page is added up front, all but the first hidden: the odds replies fill the
        // pages (OddsCallback reads their resources) before the user opens them.
        supportFragmentManager.beginTransaction().apply {
            fragments.forEachIndexed { index, page ->
                add(Ids.thai_lottery_container, page)
                if (index != 0) hide(page)
            }
        }.commitNow()
        supportFragmentManager.beginTransaction().add(Ids.thai_lottery_countdown, countdownFragment).commit()

        findViewById<RecyclerView>(Ids.thai_lottery_bets).apply {
            layoutManager = LinearLayoutManager(this@ThaiLotteryActivity)
            adapter = leftMenuAdapter
        }
        leftMenuAdapter.onRemove = RemoveBetAtIndexCallback(this)
        betNumberDialog.onRemoveBet = RemoveBetNumberCallback(this)
        clearBets()

        loadIssue()
        loadOdds()
        refreshBalance()
    }

    override fun onDestroy() {
        countdownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Shows one play page and hides the others; with keepState false the page is created anew.
     */
    fun showFragment(fragment: Fragment, keepState: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { if (it !== fragment && it.isAdded) transaction.hide(it) }
        if (fragment.isAdded && keepState) {
            transaction.show(fragment)
        } else {
            if (fragment.isAdded) transaction.remove(fragment)
            transaction.add(Ids.thai_lottery_container, fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    fun placeBet(number: String, odds: ThaiLotteryOdds, hotNumberPosition: Int, identifier: Long) {
        betEmpty?.let { betNumbers.remove(it) }
        betNumbers.add(ThaiBetModel.ThaiBetNumberData(number, odds, hotNumberPosition, identifier))
        leftMenuAdapter.setItems(betNumbers)
    }

    /**
     * A number picked from the special list carries its list position and the time of the pick.
     */
    fun addHotNumberBet(number: String, odds: ThaiLotteryOdds, index: Int, time: Long) {
        placeBet(number, odds, index, time)
    }

    /**
     * Unticks a special number that leaves the bets, so the special list shows it free again.
     */
    fun removeSpecialOdds(bet: ThaiBetModel.ThaiBetNumberData) {
        if (bet.hotNumberPosition < 0) return
        fragments.forEach { fragment ->
            if (fragment is LimitOddsFragment && fragment.isAdded) {
                val adapter = fragment.oddsAdapter
                if (adapter.selectedTimes[bet.hotNumberPosition] == bet.identifier) {
                    adapter.selectedTimes.remove(bet.hotNumberPosition)
                    adapter.numberAdapter?.let {
                        it.items[bet.hotNumberPosition].isSelect = false
                        it.notifyItemChanged(bet.hotNumberPosition)
                    }
                }
            }
        }
    }

    fun clearBets() {
        betNumbers.filterIsInstance<ThaiBetModel.ThaiBetNumberData>().forEach {
            if (it.odds.isSpecial) removeSpecialOdds(it)
        }
        betNumbers.clear()
        val empty = ThaiBetModel.ThaiBetEmpty(getString(R.string.thai_choose_number), true)
        betEmpty = empty
        betNumbers.add(empty)
        leftMenuAdapter.setItems(betNumbers)
    }

    /**
     * The issue ends: fetch the next one, which restarts the countdown.
     */
    fun onCountdownFinished() {
        status.text = getString(R.string.lottery_open_prize_yet)
        loadIssue()
        refreshBalance()
    }

    fun loadIssue() {
        val callback = object : JsonCallback<GetExpect>() {
            override fun onSuccess(code: Int, msg: String?, data: GetExpect?) {
                if (isFinishing) return
                if (code != 0 || data == null) {
                    ToastUtils.show(msg)
                    return
                }
                issueNumber = data.expect
                countdownFragment.issueText = getString(R.string.thai_issue).format(data.expect)
                countdownTimer?.cancel()
                // endDownTime is the seconds left before betting on this issue closes.
                countdownTimer = ThaiLotteryCountdownTimer(
                    getString(R.string.thai_close_in), this@ThaiLotteryActivity,
                    com.lbz.mmzb.R.color.thai_countdown, data.endDownTime * 1000L
                ).also { it.start() }
            }
        }
        callback.setUrlTag("getExpect")
        val map = RequestHelper.buildParams()
        map["lotteryType"] = lotteryType.gameId
        RequestHelper.postJson("betThaiLottery", ApiConfig.getBaseUrl() + "/thai-client/thai/getExpect", map, callback)
    }

    /**
     * The play pages take their odds, the special-number pages also the numbers that play under
     * them. showType names the play: TJ the first prize, EWHE the extra last digit, EWHS the extra
     * last three.
     */
    fun loadOdds() {
        val callback = object : JsonCallback<List<ThaiLotteryOdds>>() {
            override fun onSuccess(code: Int, msg: String?, data: List<ThaiLotteryOdds>?) {
                if (isFinishing) return
                if (code != 0 || data == null) {
                    ToastUtils.show(msg)
                    return
                }
                specialOdds = data.firstOrNull { it.method == "HS-SXYZ" && it.showType == "TJ" }
                specialExtraOdds = data.firstOrNull { it.method == "HS-SXYZ" && it.showType == "EWHS" }
                val limitOdds = listOf(specialOdds, data.firstOrNull { it.method == "HS-HMXT" && it.showType == "TJ" })
                fragments.filterIsInstance<LimitOddsFragment>().forEachIndexed { index, page ->
                    val odds = limitOdds.getOrNull(index) ?: return@forEachIndexed
                    page.odds = odds
                    page.hotNumbers.clear()
                    page.hotNumbers.add(HotNumberModel.ThaiOdds(odds))
                    loadLimitNumbers(page, odds)
                }
                // The last-digit and last-three pages bet with the first prize's odds; the extra
                // pages (4 and 5) with the extra plays'.
                fragments.forEachIndexed { index, page ->
                    val extra = index >= 4
                    if (page is AfterOneFragment) page.apply {
                        consistentOdds.addAll(data.filter { it.method == "HY" && it.showType == "TJ" })
                        inconsistentOdds.addAll(data.filter { it.method == "HY" && it.showType == "EWHE" })
                        useExtraOdds = extra
                        oddsAdapter.items.addAll(if (extra) inconsistentOdds else consistentOdds)
                        oddsAdapter.notifyDataSetChanged()
                    } else if (page is AfterThreeFragment) page.apply {
                        inconsistentOdds.addAll(data.filter { it.method.startsWith("HS-") && it.showType == "TJ" })
                        extraOdds.addAll(data.filter { it.method.startsWith("HS-") && it.showType == "EWHS" })
                        useExtraOdds = extra
                        oddsAdapter.items.addAll(if (extra) extraOdds else inconsistentOdds)
                        oddsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        callback.setUrlTag("getOdds")
        val map = RequestHelper.buildParams()
        map["lotteryType"] = lotteryType.gameId
        RequestHelper.postJson("betThaiLottery", ApiConfig.getBaseUrl() + "/thai-client/thai/getOdds", map, callback)
    }

    private fun loadLimitNumbers(page: LimitOddsFragment, odds: ThaiLotteryOdds) {
        val callback = OddsCallback(page, odds)
        callback.setUrlTag("getLimitNumber")
        val map = RequestHelper.buildParams()
        map["lotteryType"] = lotteryType.gameId
        map["method"] = odds.method
        RequestHelper.postJson("betThaiLottery", ApiConfig.getBaseUrl() + "/thai-client/thai/getLimitNumber", map, callback)
    }

    fun refreshBalance() {
        val callback = object : JsonCallback<UserBalance>() {
            override fun onSuccess(code: Int, msg: String?, data: UserBalance?) {
                if (isFinishing || code != 0 || data == null) return
                val symbols = DecimalFormatSymbols().apply {
                    decimalSeparator = '.'
                    groupingSeparator = ','
                }
                balanceView.text = DecimalFormat("#,##0.00", symbols).format(data.goldCoin)
                UserManager.getUser()?.setGoldCoin(data.goldCoin)
            }
        }
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + AppConstants.ApiPaths.ASSETS_PATH, RequestHelper.buildParams(), callback)
    }
}
