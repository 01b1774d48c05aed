/*
 * Runs the lottery betting screen. It picks a game from the list passed in the launching Intent,
 * then loads that game's bet options, its current issue with a countdown, and its past draw
 * results; the user picks a chip and a multiplier and confirms bets in a bottom popup. Bet options
 * arrive as one flat list and are grouped into pages by lotteryTypeShow, one FishFragment per
 * group. The isCheck flags on those CpBean items, the chip text in chipAmountText and the
 * multiplier field are the shared state that updateBetTotal and the bet button read. Popups are
 * built on demand and keep their views in fields, so network callbacks and pushed IM messages
 * (draw results, balance changes, a coin sound) can update them while they are open.
 */
package com.live.fox.ui.usdthome.cp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.media.d_2
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util.ApiConfig
import lottery.dialog.BetHistoryDialogFragment
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.TwentyNineBean
import com.live.fox.data.entity.User
import com.live.fox.data.entity.xusdt.CpBean
import com.live.fox.data.entity.xusdt.CpChoumaBean
import com.live.fox.data.entity.xusdt.CpQIshuBean
import com.live.fox.data.entity.xusdt.CpTzBean
import com.live.fox.data.entity.xusdt.GameTypeBean
import com.live.fox.data.entity.xusdt.QihaoBean
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.IMMessageListener
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.SwitchCallbackListener
import com.live.fox.ui.live.MultiCallbackHandler
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.usdthome.BaseTitleActivity
import com.live.fox.ui.usdthome.cpadapter.QishuSedieAdapter
import com.live.fox.ui.usdthome.cpadapter.QishuSixAdapter
import com.live.fox.ui.usdthome.cpadapter.QishuTxsscAdapter
import com.live.fox.ui.usdthome.cpadapter.QishuYxxAdapter
import com.live.fox.ui.usdthome.cpadapter.QishujJsksAdapter
import com.live.fox.utils.ActivityUtils
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.config.AppConstants
import app.config.SessionState
import app.http.RequestHelper
import app.listeners2.AuthErrorHandler
import app.listeners2.ItemClickListener
import app.lottery.bet.BetBallBackgroundUtil
import app.lottery.bet.BetConfirmClickListener
import app.lottery.bet.BetDismissClickListener
import app.lottery.bet.BetDrawerUnlockListener
import app.lottery.bet.BetItemDeleteClickListener
import app.lottery.bet.BetPanelClickListener
import app.lottery.bet.BetPopupDismissListener
import app.lottery.bet.BetPopupResetListener
import app.lottery.bet.BetTabClickListener
import app.lottery.bet.BetTabModeClickListener
import app.lottery.bet.ChatroomJoinCallback
import app.screen.ScreenUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Arrays
import live.kotlin.code.entity.UserBalance
import org.json.JSONObject
import ru.oleg543.utils.Window
import sound.SoundPlayer

/**
 * Implements View.OnClickListener for the main bar buttons, FishFragment.SelectionListener so the
 * total follows each checked or unchecked option, and IMMessageListener for pushed messages; the
 * IM listener is added in onCreate and removed in onDestroy.
 */
class LotteryBetActivity : BaseTitleActivity(), View.OnClickListener, FishFragment.SelectionListener, IMMessageListener {
    var drawerLayout: DrawerLayout? = null
    var backButton: ImageView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var countdownButton: TimingGameButton? = null
    var statusText: TextView? = null
    var nameText: TextView? = null
    var issueText: TextView? = null
    var timeText1: TextView? = null
    var timeText2: TextView? = null
    var betStatusText: TextView? = null
    var betTimeText: TextView? = null
    var issueLayout: LinearLayout? = null
    var issuePopLayout: RelativeLayout? = null
    var headIssueText: TextView? = null
    var issueRecycler: RecyclerView? = null
    var ballLayout: LinearLayout? = null
    var sedieLayout: LinearLayout? = null
    var pk10Recycler1: RecyclerView? = null
    var pk10Recycler2: RecyclerView? = null
    var dropArrow: ImageView? = null
    var titleLayout: LinearLayout? = null
    var titleRecycler: RecyclerView? = null
    var betRecordText: TextView? = null
    var betLayout: LinearLayout? = null
    var betNameText: TextView? = null
    var playRuleLayout: LinearLayout? = null
    /**
     * Index into gameTypes of the game on screen. loadBetGroups, loadResultHistory,
     * loadLatestIssue, showIssuePopup and showRulePopup all read the game name or rules through
     * it.
     */
    var gamePosition: Int = 0
    /**
     * The five multiplier buttons inside the bet popup. They are null until showBetPopup first
     * runs and are rebound on every call.
     */
    var optionText1: TextView? = null
    var optionText2: TextView? = null
    var optionText3: TextView? = null
    var optionText4: TextView? = null
    var optionText5: TextView? = null
    var moneyLayout: LinearLayout? = null
    var moneyText: TextView? = null
    /**
     * Balance label in the bet popup. It is null until showBetPopup first runs; showBetRecord
     * updates it only when it is present.
     */
    var popBalanceText: TextView? = null
    /**
     * The five multiplier tabs on the main bar. onCreate replaces this with a fixed-size list of
     * optionTab1 to optionTab5, and selectOptionTab styles it with the main bar drawables (style
     * 0).
     */
    var optionTabs : MutableList<TextView> = ArrayList()
    /**
     * History ball adapters. showResults creates a fresh one each time it renders a game, so each
     * field holds the adapter of the most recent render.
     */
    var jsksAdapter: QishujJsksAdapter? = null
    var sedieAdapter: QishuSedieAdapter? = null
    var txsscAdapter: QishuTxsscAdapter? = null
    var sixAdapter: QishuSixAdapter? = null
    var yxxAdapter: QishuYxxAdapter? = null
    /**
     * Holds the two split history rows, pk10Recycler1 and pk10Recycler2; the pk10 and sd branches
     * of showResults show it and the other branches hide it.
     */
    var pk10Layout: LinearLayout? = null
    var betFloatLayout: LinearLayout? = null
    /**
     * For an sdfff result, sedieImage1 and sedieImage2 are filled together and sedieImage3 alone,
     * depending on how many numbers the result has.
     */
    var sedieImage1: ImageView? = null
    var sedieImage2: ImageView? = null
    var sedieImage3: ImageView? = null

    /**
     * Current bet multiplier, starting at 1. selectOptionTab sets it to 1, 2, 5, 10 or 20 from the
     * tab index, and updateBetTotal, the bet button and the bet popup read it.
     */
    var multiplier = 1
    var dropdownAnchor: LinearLayout? = null
    var optionTab1: TextView? = null
    var optionTab2: TextView? = null
    var optionTab3: TextView? = null
    var optionTab4: TextView? = null
    var optionTab5: TextView? = null

    var leftRecycler: RecyclerView? = null
    /**
     * issueAdapter is recreated by showIssuePopup with the current game name and filled by
     * showResults.
     */
    var issueAdapter: CpQishuAdapter? = null
    var titleAdapter: CpTitleAdapter? = null
    var leftAdapter: CpLeftAdapter? = null
    /**
     * betAdapter belongs to the latest bet popup and chipAdapter to the latest chip popup; each is
     * replaced whenever its popup opens.
     */
    var betAdapter: CpTzAdapter? = null
    var chipAdapter: CpChoumaAdapter? = null

    /**
     * One FishFragment per bet group. showBetPages fills it, and it is indexed the same way as
     * groupedBets.
     */
    val fragments = ArrayList<FishFragment>()

    /**
     * Each popup is kept after it is built so onClick can avoid opening a second copy while one is
     * still showing; opening again creates a new PopupWindow that replaces the stored one.
     */
    var ruleWindow: PopupWindow? = null
    var chipWindow: PopupWindow? = null
    var issueWindow: PopupWindow? = null
    var betWindow: PopupWindow? = null

    var chipIcon: ImageView? = null
    var chipAmountText: TextView? = null
    var maskImage: ImageView? = null
    var betMoneyText: TextView? = null
    var gameNameText: TextView? = null
    var popIssueRecycler: RecyclerView? = null
    var depositText: TextView? = null

    /**
     * Issue number last passed to setIssue.
     */
    var currentIssue: String? = ""
    /**
     * Game on screen, assigned in onCreate's run block. It is used for IM room joins and leaves,
     * and showResults uses it to drop data for any other game.
     */
    lateinit var currentGame: GameTypeBean

    /**
     * Zero-based page of the result history. reloadHistory resets it to 0; loadResultHistory sends
     * it and uses it to choose between finishing a refresh or a load-more.
     */
    var page: Int = 0
    /**
     * True only while showLotteryResult is inside its call to showResults, which makes showResults
     * prepend the row and skip the end-of-list check.
     */
    private var isPushedResult = false
    var lastQuery: String = ""
    var gameTypes: MutableList<GameTypeBean> = ArrayList()
    /**
     * Bet options grouped into pages by loadBetGroups. The isCheck flag on each CpBean marks a
     * chosen option and is read by updateBetTotal and the bet button.
     */
    var groupedBets: ArrayList<ArrayList<CpBean>> = ArrayList()

    companion object {
        // Page shown first after the bet groups load.
        const val DEFAULT_INDEX = 0

        // Adds a FishFragment for each group into R.id.fl_cp, then shows the page at index. index
        // must be a valid fragment position; for example, with 3 groups it can be 0 to 2.
        @JvmStatic
        fun showBetPages(activity: LotteryBetActivity, list: List<List<CpBean>>, index: Int) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val fragments = activity.fragments
            // Pages are added once; afterwards only the selected one is shown
            if (fragments.isEmpty()) {
                for (i in list.indices) {
                    val fragment = FishFragment(list[i])
                    fragments.add(fragment)
                    transaction.add(R.id.fl_cp, fragment)
                }
            }
            // Hiding every page before showing index leaves exactly one page visible.
            for (i in fragments.indices) {
                if (fragments[i] != null) {
                    transaction.hide(fragments[i])
                }
            }
            // When the fragment manager is already destroyed, the transaction is dropped rather
            // than committed.
            if (!activity.supportFragmentManager.isDestroyed) {
                transaction.show(fragments[index])
                transaction.commit()
            }
        }

        // Updates the main issue label to the issue plus R.string.issue. If the bet popup has been
        // built, it also updates the popup's issue label and resets its status line to dark gray
        // R.string.touzhuzhong followed by a colon.
        @JvmStatic
        fun setIssue(activity: LotteryBetActivity, issue: String?) {
            activity.currentIssue = issue
            activity.issueText!!.text = issue + activity.resources.getString(R.string.issue)
            val popIssueText = activity.betIssueText
            if (popIssueText != null) {
                popIssueText.text = issue + activity.resources.getString(R.string.issue)
            }
            val popStatusText = activity.betStatusText
            if (popStatusText != null) {
                popStatusText.setTextColor(Color.parseColor("#333333"))
                activity.betStatusText!!.text = String.format(
                    activity.getString(R.string.format_two),
                    activity.resources.getString(R.string.touzhuzhong),
                    ": "
                )
            }
        }
    }

    /**
     * Dims or restores the whole activity window behind a popup. Popups call it with 0.7 before
     * showing, and the chip popup's own dismiss listener sets 1.0 again.
     */
    fun setWindowAlpha(alpha: Float) {
        val attributes = window.attributes
        attributes.alpha = alpha
        window.attributes = attributes
    }

    /**
     * Leaves the IM group of the current game's room.
     */
    public override fun onTitleReady() {
        AppIMManager.ins().loginOutGroup(currentGame.roomId)
    }

    /**
     * Applies multiplier tab i in the bet popup. It highlights tab i in the popup buttons (style
     * 1) and on the main bar (style 0); each call sets multiplier and recomputes the main total.
     * Then every pending bet gets the new multiplier as zhushu and the list is redrawn. list must
     * hold at least one item, because the total reads list[0].
     */
    fun refreshBetList(
        i: Int,
        betBtns: List<TextView>?,
        list: MutableList<CpTzBean>,
        betCountText: TextView,
        betTotalText: TextView
    ) {
        selectOptionTab(betBtns, i, 1)
        selectOptionTab(optionTabs, i, 0)
        // This loop's i shadows the tab index, which is no longer needed at this point.
        for (i in 0 until list.count()) {
            list[i].zhushu = multiplier
        }
        // Popup total = number of bets × money × zhushu of the first bet. For example, 3 bets of
        // 10 at tab 2 (multiplier 5) give 3 × 10 × 5 = 150. All bets share one money value,
        // because onClick builds them from the same chip amount.
        betCountText.text = "" + list.size
        betTotalText.text = "" + (list.size * list[0].money * list[0].zhushu)
        betAdapter!!.setList(list)
    }

    /**
     * Unchecks every bet option in every group, asks the fragments to redraw, then recomputes the
     * total, which comes out 0 because no option is checked.
     */
    fun resetSelections() {
        for (i in 0 until groupedBets.count()) {
            for (k in 0 until groupedBets[i].count()) {
                groupedBets[i][k].isCheck = false
                for (j in 0 until fragments.count()) {
                    fragments[i].refreshAdapters()
                }
            }
        }
        updateBetTotal()
    }

    fun setGoldCoinText(res: String) {
        // Font size shrinks as the formatted balance gets longer. Five characters such as 12.00
        // give 15sp, eight such as 1,234.00 give 14sp, eleven give 12sp, and three or fewer or
        // thirteen or more give 16sp.
        val textSize = when (res.length) {
            in 4..6 -> 15
            in 7..9 -> 14
            in 10..12 -> 12
            else -> 16
        }
        moneyText!!.text = res
        moneyText!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

    /**
     * Requests the bet options of the selected game, groups them by lotteryTypeShow and shows the
     * first group's page. With more than one group it also builds a title bar with one column per
     * group.
     */
    fun loadBetGroups() {
        val gameData = gameTypes[gamePosition]
        val lotteryName = gameData.name
        val betListCallback: JsonCallback<MutableList<CpBean>> = object : JsonCallback<MutableList<CpBean>>() {
            override fun onSuccess(
                code: Int,
                msg: String?,
                result: MutableList<CpBean>?
            ) {
                val data: MutableList<CpBean>? = result
                // When the activity is finishing, the code is nonzero or the list is empty,
                // groupedBets and the pages stay as they are.
                if (!isFinishing && code == 0 && data != null && data.size > 0) {
                    val i = DEFAULT_INDEX
                    // Group the bet items by lotteryTypeShow, keeping the order of first appearance
                    val result = ArrayList<ArrayList<CpBean>>()
                    val items = ArrayList<CpBean>()
                    items.add(data[0])

                    result.add(items)
                    // Example: items of types A, B, A, C come out as the groups [A, A], [B], [C].
                    // Item 0 already started the first group, so it is skipped here.
                    for (index in 0 until data.size) {
                        if (index == 0) continue
                        val type = data[index].lotteryTypeShow
                        // -10 means no existing group has this type yet; any nonnegative value is
                        // the index of the matching group.
                        var addIndex = -10
                        var groupIndex = 0
                        // The labeled break leaves both loops at the first group that holds an
                        // item of this type.
                        loop@ while (groupIndex < result.size) {
                            val groupItems = result[groupIndex]
                            for (itemIndex in groupItems.indices) {
                                if (groupItems[itemIndex].lotteryTypeShow == type) {
                                    addIndex = groupIndex
                                    break@loop
                                }
                            }
                            groupIndex++
                        }

                        if (addIndex >= 0) {
                            result[addIndex].add(data[index])
                        } else {
                            val newGroup = ArrayList<CpBean>()
                            newGroup.add(data[index])
                            result.add(newGroup)
                        }
                    }

                    groupedBets = result
                    showBetPages(this@LotteryBetActivity,groupedBets,i)
                    // The title bar appears only when there are several groups, and its grid gets
                    // one column per group; for example, 4 groups make 4 columns.
                    if (groupedBets.count() > 1) {
                        titleLayout!!.visibility = View.VISIBLE
                        titleRecycler!!.layoutManager = GridLayoutManager(this@LotteryBetActivity, groupedBets.size)
                        titleAdapter = CpTitleAdapter()
                        titleRecycler!!.adapter = titleAdapter
                        titleAdapter!!.setOnItemClickListener(
                            SwitchCallbackListener(
                                this@LotteryBetActivity,
                                16
                            )
                        )
                        titleAdapter!!.setNewData(groupedBets)
                    } else {
                        titleLayout!!.visibility = View.GONE
                        showBetPages(this@LotteryBetActivity,groupedBets, 0)
                    }
                }
            }
        }

        val endpoint = d_2.n(StringBuilder(), "/lottery-client/lottery/getLotteryPower")
        val params = RequestHelper.buildParams()
        // issue is sent empty, and name picks the game whose options come back.
        params["issue"] = ""
        params["name"] = lotteryName

        RequestHelper.postJson("", endpoint, params, betListCallback)
    }

    /**
     * Fetches one page of draw history for the selected game, 10 rows per page, and hands
     * non-empty results to showResults. A nonzero code or empty data shows the empty view instead.
     */
    fun loadResultHistory() {
        val lotteryName = gameTypes[gamePosition].name
        val resultCallback: JsonCallback<MutableList<CpQIshuBean>> = object : JsonCallback<MutableList<CpQIshuBean>>() {
            override fun onSuccess(
                code: Int,
                msg: String?,
                result: MutableList<CpQIshuBean>?
            ) {
                val data: MutableList<CpQIshuBean>? = result
                if (isFinishing) return
                // refreshLayout exists only after the history popup has been opened, hence the
                // null checks. Page 0 ends a pull-to-refresh and turns load-more back on; other
                // pages end a load-more.
                if (page == 0) {
                    if (refreshLayout != null) {
                        refreshLayout!!.finishRefresh()
                        refreshLayout!!.setEnableLoadMore(true)
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout!!.finishLoadMore()
                    }
                }
                if (code != 0) {
                    showEmptyView(msg)
                } else {
                    if (data != null && data.size != 0) {
                        // Passes the game name the request was made for. showResults
                        // drops rows that don't belong to currentGame.
                        showResults(lotteryName, data)
                    } else {
                        showEmptyView(getString(R.string.empty_data))
                    }
                }
            }
        }

        val endpoint = d_2.n(StringBuilder(), "/lottery-client/lottery/getLotteryResultHistoryByName")
        val params = RequestHelper.buildParams()
        params["lotteryName"] = lotteryName
        params["page"] = page
        // This size pairs with the check in showResults that treats fewer than 10 rows as the last
        // page.
        params["pageSize"] = 10

        RequestHelper.postJson("", endpoint, params, resultCallback)
    }

    /**
     * Wraps a pushed draw result as a one-row list. showResults
     * inserts it at the top of the history popup instead of replacing the list.
     */
    fun showLotteryResult(bean: TwentyNineBean) {
        // The header shows the pushed issue before showResults runs, so it changes even when
        // showResults then drops the result because it belongs to another game.
        headIssueText!!.text = String.format(
            getString(R.string.format_two),
            bean.expect,
            resources.getString(R.string.issue)
        )
        val list = ArrayList<CpQIshuBean>()
        val issueBean = CpQIshuBean()
        issueBean.expect = bean.expect
        issueBean.lotteryResult = bean.resultList
        list.add(issueBean)
        // The finally block clears the flag even when showResults throws, so later history pages
        // are not treated as pushed rows.
        isPushedResult = true
        try {
            showResults(bean.name, list)
        } finally {
            isPushedResult = false
        }
    }

    /**
     * Fetches the newest issue list for the selected game. It uses the first entry to restart the
     * countdown button and to update the issue labels through setIssue.
     */
    fun loadLatestIssue() {
        val lotteryName = gameTypes[gamePosition].name
        val latestIssueCallback: JsonCallback<MutableList<QihaoBean>> = object : JsonCallback<MutableList<QihaoBean>>() {
            override fun onSuccess(
                code: Int,
                msg: String?,
                result: MutableList<QihaoBean>?
            ) {
                val data: MutableList<QihaoBean>? = result
                // Nothing changes when the activity is finishing, the code is nonzero or the list
                // is empty.
                if (!isFinishing && code == 0 && data != null && data.size > 0) {
                    val issueData = data[0]
                    val button = countdownButton
                    if (button != null) {
                        button.setOnMyListener(BetCountdownListener(this@LotteryBetActivity, issueData))
                        countdownButton!!.setOnClickListener(
                            BetPanelClickListener(
                                this@LotteryBetActivity,
                                4
                            )
                        )
                        // The popup's time label joins the countdown only if the bet popup has
                        // been built; otherwise that slot is set to null.
                        val popupTimeText = betTimeText
                        if (popupTimeText != null) {
                            val timingButton = countdownButton!!
                            // down_time is in seconds; for example, 45 becomes a 45000 ms
                            // countdown that ticks every 1000 ms.
                            timingButton.totalMillis = issueData.down_time * 1000L
                            timingButton.intervalMillis = 1000
                            timingButton.popupTimeView = popupTimeText
                            timingButton.firstTimeView = timeText1
                            timingButton.secondTimeView = timeText2
                        } else {
                            val timingButton = countdownButton!!
                            timingButton.totalMillis = issueData.down_time * 1000L
                            timingButton.intervalMillis = 1000
                            timingButton.popupTimeView = null
                            timingButton.firstTimeView = timeText1
                            timingButton.secondTimeView = timeText2
                        }
                        val clickButton = countdownButton!!
                        // autoClick makes the button fire its own click right after setup, which
                        // runs the BetPanelClickListener attached above.
                        if (clickButton.autoClick) {
                            clickButton.callOnClick()
                        }
                        // Restart the countdown: finish the running timer before starting a new one
                        val runningButton = countdownButton!!
                        val timer: CountDownTimer? = runningButton.countDownTimer
                        if (timer != null) {
                            runningButton.cancelled = true
                            // CountDownTimer.cancel does not run onFinish, so onFinish is called
                            // by hand after the cancelled flag is set.
                            timer.cancel()
                            runningButton.countDownTimer.onFinish()
                        }
                        // The new timer reads the totalMillis and intervalMillis set above, so
                        // those assignments must come first.
                        val newTimer = runningButton.GameCountDownTimer(runningButton.totalMillis, runningButton.intervalMillis)
                        runningButton.countDownTimer = newTimer
                        newTimer.start()
                    }
                    // setIssue runs even when there is no countdown button.
                    setIssue(this@LotteryBetActivity,issueData.expect)
                }
            }
        }

        val endpoint = d_2.n(StringBuilder(), "/lottery-client/lottery/getissue/newList")
        val params = RequestHelper.buildParams()
        params["name"] = lotteryName

        RequestHelper.postJson("", endpoint, params, latestIssueCallback)
    }

    /**
     * The chip value typed in chipAmountText, as an Int. Empty text, or text that is not a whole
     * number, gives 0; for example, "5" gives 5 and "5.5" gives 0.
     */
    val chipAmount: Int
        get() {
            var lastBetMoney: Int? = 0
            if (chipAmountText != null && chipAmountText!!.text.toString() != "") {
                try {
                    lastBetMoney = chipAmountText!!.text.toString().toInt()
                } catch (_: Exception) {
                }
            }

            return lastBetMoney!!
        }

    /**
     * Reloads the user info, then refreshes the balance on the main bar and, if it has been built,
     * in the bet popup. The response is applied only when code is 0 and the top activity is a
     * LotteryBetActivity.
     */
    fun showBetRecord() {
        val betCountCallback: JsonCallback<String> = object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String?, result: String?) {
                val str: String? = result
                // The response is applied only when the top activity is a LotteryBetActivity, so
                // it is ignored if the user has moved to another screen.
                val activity = ActivityUtils.getTopActivity()
                if (activity is LotteryBetActivity) {
                    if (code == 0) {
                        // The raw response string is saved as the user info first, so the gold
                        // coin read next comes from the fresh data.
                        UserManager.getInstance().saveUserInfo(str)
                        val goldText = MoneyFormatUtils.formatMoney(UserManager.getUser().goldCoin)
                        val index = DEFAULT_INDEX
                        setGoldCoinText(goldText)
                        if (popBalanceText != null) {
                            popBalanceText!!.text =
                                MoneyFormatUtils.formatMoney(UserManager.getUser().goldCoin)
                        }
                    }
                }
            }
        }

        // Unlike the lottery requests, this URL is built from the API base URL plus the user info
        // path.
        val url = ApiConfig.getBaseUrl() + AppConstants.ApiPaths.GET_INFO_PATH
        val uidCandidate = -1L

        val params = RequestHelper.buildParams()
        if (uidCandidate >= 0) {
            params["uid"] = uidCandidate
        }

        RequestHelper.postJson("", url, params, betCountCallback)
    }

    /**
     * Builds and shows the bet confirmation popup for betList, which must hold at least one bet.
     * It binds the popup's status, time, issue, balance and multiplier views into fields, so
     * setIssue, loadLatestIssue and showBetRecord can update them while it is open.
     */
    fun showBetPopup(betList: MutableList<CpTzBean>) {
        val popupView: View =
            LayoutInflater.from(this).inflate(R.layout.pop_cptouzhu, null, false)
        // Height is two thirds of the screen, with the integer division done first; for example,
        // 2340 px gives 780 × 2 = 1560 px.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight(this) / 3 * 2
        )
        popupWindow.animationStyle = R.style.popwin_anim
        betWindow = popupWindow
        betStatusText = popupView.findViewById(R.id.tv_pop_tz_timestatus)
        betTimeText = popupView.findViewById(R.id.tv_pop_tz_time)
        betStatusText!!.text = String.format(
            getString(R.string.format_two),
            resources.getString(R.string.touzhuzhong),
            ": "
        )
        val closeImage = popupView.findViewById<ImageView>(R.id.iv_pop_tz_clode)
        betIssueText = popupView.findViewById(R.id.tv_pop_tz_qishu)
        val betListView = popupView.findViewById<RecyclerView>(R.id.rcl_pop_tz)
        optionText1 = popupView.findViewById(R.id.tv_pop_xx1)
        optionText2 = popupView.findViewById(R.id.tv_pop_xx2)
        optionText3 = popupView.findViewById(R.id.tv_pop_xx3)
        optionText4 = popupView.findViewById(R.id.tv_pop_xx4)
        optionText5 = popupView.findViewById(R.id.tv_pop_xx5)
        val betCountText = popupView.findViewById<TextView>(R.id.tv_pop_tz_zhushu)
        val betTotalText = popupView.findViewById<TextView>(R.id.tv_pop_tz_money)
        val submitButton = popupView.findViewById<Button>(R.id.bt_pop_tz)
        val depositLayout = popupView.findViewById<LinearLayout>(R.id.ll_pop_tz_money)
        popBalanceText = popupView.findViewById(R.id.tv_pop_tz_moneyaa)
        val depositText = popupView.findViewById<TextView>(R.id.tv_pop_tz_cunkuan)
        val refreshIcon = popupView.findViewById<ImageView>(R.id.iv_two_refresh)
        refreshIcon.setOnClickListener(BetPanelClickListener(this, 2))
        // The issue reload runs after the status, time and issue labels are bound. Its countdown
        // therefore also drives the popup's time label, and its setIssue call refreshes the
        // popup's labels.
        loadLatestIssue()
        // Arrays.asList gives a fixed-size list of the five buttons. Each position matches the tab
        // index that selectOptionTab maps to a multiplier.
        val betBtns: List<TextView> =
            Arrays.asList(optionText1!!, optionText2!!, optionText3!!, optionText4!!, optionText5!!)
        popBalanceText!!.text =
            MoneyFormatUtils.formatMoney(UserManager.getUser().goldCoin)
        depositLayout.setOnClickListener(BetDismissClickListener(this, 1))
        depositText.setOnClickListener(BetPanelClickListener(this, 3))
        closeImage.setOnClickListener(BetDismissClickListener(this, 2))
        betListView.layoutManager = LinearLayoutManager(this)
        betAdapter = CpTzAdapter()
        betListView.adapter = betAdapter
        betAdapter!!.addChildClickViewIds(R.id.iv_item_cptz_delete)
        betAdapter!!.setOnItemChildClickListener(
            BetItemDeleteClickListener(
                this@LotteryBetActivity,
                betList,
                betCountText,
                betTotalText
            )
        )
        betAdapter!!.setList(betList)
        // modes: 0 -> 1, 1 -> 2, 2 -> 5, 3 -> 10, 4 -> 20
        if (multiplier == 1) {
            selectOptionTab(betBtns, 0, 1)
        } else if (multiplier == 2) {
            selectOptionTab(betBtns, 1, 1)
        } else if (multiplier == 5) {
            selectOptionTab(betBtns, 2, 1)
        } else if (multiplier == 10) {
            selectOptionTab(betBtns, 3, 1)
        } else if (multiplier == 20) {
            selectOptionTab(betBtns, 4, 1)
        }
        betCountText.text = "" + betList.size
        // Same total as in refreshBetList; for example, 4 bets of 20 with zhushu 2 show 160.
        betTotalText.text = "" + (betList.size * betList[0].money * betList[0].zhushu)
        // Copies the main bar's issue label, which already holds the issue number plus
        // R.string.issue.
        betIssueText!!.text = issueText!!.text.toString()
        // Buttons 1, 3 and 5 get BetTabClickListener with 0, 1 and 2; buttons 2 and 4 get
        // BetTabModeClickListener with 0 and 1. All of them share betList and the two total
        // labels.
        optionText1!!.setOnClickListener(BetTabClickListener(this@LotteryBetActivity,betBtns, betList, betCountText, betTotalText, 0))
        optionText2!!.setOnClickListener(BetTabModeClickListener(this@LotteryBetActivity,betBtns, betList, betCountText, betTotalText, 0))
        optionText3!!.setOnClickListener(BetTabClickListener(this@LotteryBetActivity,betBtns, betList, betCountText, betTotalText, 1))
        optionText4!!.setOnClickListener(BetTabModeClickListener(this@LotteryBetActivity,betBtns, betList, betCountText, betTotalText, 1))
        optionText5!!.setOnClickListener(BetTabClickListener(this@LotteryBetActivity,betBtns, betList, betCountText, betTotalText, 2))
        // Submit passes betList to BetConfirmClickListener with code 1; the chip popup's submit
        // uses code 0 with the chip list.
        submitButton.setOnClickListener(BetConfirmClickListener(this, betList, 1))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener(BetPopupDismissListener(this, 1))
        setWindowAlpha(0.7f)
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Issue label inside the bet popup. It is null until showBetPopup first runs, and setIssue
     * checks for that.
     */
    var betIssueText: TextView? = null

    /**
     * Shows the chip picker: eight chips in a four-column grid (two rows), worth 5 to 500, plus a
     * last chip whose value comes from CommonApp.customChipAmount.
     */
    fun showChipPopup() {
        val popupView: View =
            LayoutInflater.from(this).inflate(R.layout.pop_cpchouma, null, false)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.animationStyle = R.style.popwin_anim
        chipWindow = popupWindow
        val closeImage = popupView.findViewById<ImageView>(R.id.iv_pop_cpchouma_clode)
        val submitButton = popupView.findViewById<Button>(R.id.bt_pop_cpchouma)
        val chipGridView = popupView.findViewById<RecyclerView>(R.id.rcl_pop_cpchouma)
        chipGridView.layoutManager = GridLayoutManager(this, 4)
        chipAdapter = CpChoumaAdapter()
        chipGridView.adapter = chipAdapter
        val baseInfo: BaseInfo? = SessionState.userInfo
        // Arrays.asList makes a fixed-size list, so items can be replaced but not added or
        // removed.
        val chipList: MutableList<CpChoumaBean> = Arrays.asList(
            CpChoumaBean(R.drawable.c1, 5),
            CpChoumaBean(R.drawable.c2, 10),
            CpChoumaBean(R.drawable.c3, 20),
            CpChoumaBean(R.drawable.c4, 50),
            CpChoumaBean(R.drawable.c5, 100),
            CpChoumaBean(R.drawable.c6, 200),
            CpChoumaBean(R.drawable.c7, 500),
            CpChoumaBean(R.drawable.c8, CommonApp.customChipAmount)
        )

        chipAdapter!!.setNewData(chipList)
        closeImage.setOnClickListener(BetPanelClickListener(this, 0))
        // A tap on a chip goes to ItemClickListener with code 13.
        submitButton.setOnClickListener(BetConfirmClickListener(this, chipList, 0))
        chipAdapter!!.setOnItemClickListener(
            ItemClickListener(this, 13)
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // Only this popup restores full opacity in an inline listener; the other popups pass their
        // dismissal to BetPopupDismissListener or BetPopupResetListener.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val index = DEFAULT_INDEX
                setWindowAlpha(1.0f)
            }
        })
        setWindowAlpha(0.7f)
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Shows the draw history as a drop-down under dropdownAnchor, half the screen tall; for
     * example, 1921 px gives 480 × 2 = 960 px. It rebinds refreshLayout, popIssueRecycler and
     * issueAdapter to the new views, so later history callbacks and showResults write into this
     * popup.
     */
    fun showIssuePopup() {
        val popupView: View =
            LayoutInflater.from(this).inflate(R.layout.pop_cp_qishu, null, false)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight(this) / 4 * 2
        )
        issueWindow = popupWindow
        refreshLayout = popupView.findViewById(R.id.refresh_pop_qishu)
        popIssueRecycler = popupView.findViewById(R.id.rcl_pop_qishu)
        val gridLayoutManager2 = LinearLayoutManager(this)
        popIssueRecycler!!.layoutManager = gridLayoutManager2
        issueAdapter = CpQishuAdapter(gameTypes[gamePosition].name)
        popIssueRecycler!!.adapter = issueAdapter
        refreshLayout!!.setOnRefreshListener(MultiCallbackHandler(this, 17))
        refreshLayout!!.setOnLoadMoreListener(SwitchCallbackListener(this, 18))
        // Reloading from page 0 fills the fresh adapter; showResults writes to the list only while
        // issueWindow is showing.
        reloadHistory()
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener(BetPopupResetListener(this))
        setWindowAlpha(0.7f)
        // The arrow switches drawable while the list is open; the popup's dismissal goes to
        // BetPopupResetListener.
        dropArrow!!.setBackgroundResource(R.drawable.xialawhite)
        popupWindow.showAsDropDown(dropdownAnchor)
    }

    /**
     * Shows the play rules of the selected game as HTML in a bottom popup two thirds of the screen
     * tall.
     */
    fun showRulePopup() {
        val popupView: View = LayoutInflater.from(this).inflate(R.layout.pop_cpwanfa, null, false)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight(this) / 3 * 2
        )
        popupWindow.animationStyle = R.style.popwin_anim
        ruleWindow = popupWindow
        val closeImage = popupView.findViewById<ImageView>(R.id.iv_pop_wanfa_clode)
        val ruleTitle = popupView.findViewById<TextView>(R.id.tv_cppop_wanfa_title)
        val ruleText = popupView.findViewById<TextView>(R.id.tv_cppop_wanfa_text)
        ruleTitle.text = resources.getString(R.string.wanfashuoming)
        // playMethod may hold a backslash followed by n; that pair becomes a real newline
        // character before the HTML is parsed.
        ruleText.text = Html.fromHtml(
            gameTypes[gamePosition].playMethod.replace("\\n", "\n")
        )
        closeImage.setOnClickListener(BetDismissClickListener(this, 0))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener(BetPopupDismissListener(this, 0))
        setWindowAlpha(0.7f)
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Starts the history again from page 0. onCreate, onResume and the history popup use it.
     */
    fun reloadHistory() {
        val firstPage = 0
        page = firstPage
        loadResultHistory()
    }

    //加载余额
    fun refreshBalance() {
        // Shows a loading state, then fetches the current balance and writes it to the main bar
        // and the cached user. hideLoading runs first in every response, and a failure code or
        // empty result shows msg as a toast.
        showLoading()
        val resultCallback: JsonCallback<UserBalance> = object : JsonCallback<UserBalance>() {
            override fun onSuccess(code: Int, msg: String?, result: UserBalance?) {
                val payResult: UserBalance? = result
                hideLoading()
                if (code == 0 && payResult != null) {
                    // This path sets moneyText directly, without the size adjustment that
                    // setGoldCoinText makes.
                    moneyText!!.text = run {
                        val value = payResult.goldCoin
                        // The separators are fixed rather than taken from the device locale, so
                        // 1234567.5 always shows as 1,234,567.50.
                        val symbols = DecimalFormatSymbols().apply {
                            decimalSeparator = '.'
                            groupingSeparator = ','
                        }
                        DecimalFormat("#,##0.00", symbols).apply {
                            groupingSize = 3
                        }.format(value)
                    }
                    UserManager.getUser().setGoldCoin(payResult.goldCoin)
                } else {
                    ToastUtils.show(msg)
                }
            }
        }

        val baseUrl = ApiConfig.getBaseUrl()
        val endpoint = AppConstants.ApiPaths.ASSETS_PATH

        var params = RequestHelper.buildParams()

        RequestHelper.postJson("", baseUrl + endpoint, params, resultCallback)
    }

    /**
     * Renders history rows for gameName into the history popup list when it is showing, and into
     * the header with the newest issue and its numbers. Rows for any game other than currentGame
     * are dropped, so late responses for a game the user has left change nothing.
     */
    fun showResults(gameName: String, result: MutableList<CpQIshuBean>) {
        if (gameName != currentGame.name) return
        if (issueWindow != null && issueWindow!!.isShowing) {
            // A first page with more than one row replaces the list. A pushed result is inserted
            // at the top and scrolled into view; other pages are appended.
            if (page == 0 && result.size > 1) {
                hideEmptyView()
                issueAdapter!!.data.clear()
                issueAdapter!!.setNewData(result)
            } else {
                if (isPushedResult) {
                    issueAdapter!!.addData(0, result)
                    popIssueRecycler!!.scrollToPosition(0)
                } else {
                    issueAdapter!!.addData(result)
                }
            }
            // A page shorter than 10 rows is the last one; for example, 7 rows stop further
            // load-more.
            if (!isPushedResult && result.size < 10) {
                refreshLayout!!.finishLoadMoreWithNoMoreData()
            }
        }

        // result[0] is the row whose issue and numbers the header shows; the game name decides the
        // header layout.
        if (result.size > 0) {
            headIssueText!!.text = String.format(
                getString(R.string.format_two),
                result[0].expect,
                resources.getString(R.string.issue)
            )

            val parts = result[0].lotteryResult
            // Each branch chooses which of the ball row, the split rows in pk10Layout or the image
            // area is visible, and fills it. Names not listed leave the header as it was.
            when (gameName) {
                "jsks" -> {
                    pk10Layout!!.visibility = View.GONE
                    issueRecycler!!.visibility = View.VISIBLE
                    sedieLayout!!.visibility = View.GONE
                    sedieImage3!!.visibility = View.GONE
                    ballLayout!!.visibility = View.VISIBLE
                    val layoutManager = LinearLayoutManager(this)
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    issueRecycler!!.layoutManager = layoutManager
                    jsksAdapter = QishujJsksAdapter(2)
                    issueRecycler!!.adapter = jsksAdapter
                    val convert = ArrayList<String>()
                    for (idx in parts.indices) {
                        convert.add(parts[idx].toString())
                    }
                    jsksAdapter!!.setNewData(convert)
                }

                "yflhc" -> {
                    pk10Layout!!.visibility = View.GONE
                    issueRecycler!!.visibility = View.VISIBLE
                    sedieLayout!!.visibility = View.GONE
                    sedieImage3!!.visibility = View.GONE
                    ballLayout!!.visibility = View.VISIBLE
                    val gridLayoutManager8 = LinearLayoutManager(this)
                    gridLayoutManager8.orientation = LinearLayoutManager.HORIZONTAL
                    issueRecycler!!.layoutManager = gridLayoutManager8
                    sixAdapter = QishuSixAdapter()
                    issueRecycler!!.adapter = sixAdapter
                    // An 8-number result gets -1 inserted at index 6, so [a0..a7] becomes [a0..a5,
                    // -1, a6, a7] before QishuSixAdapter receives the 9 strings.
                    if (parts.size == 8) {
                        parts.add(6, -1)
                    }
                    val data8 = java.util.ArrayList<String>()
                    for (i in parts.indices) {
                        data8.add(parts[i].toString())
                    }
                    sixAdapter!!.setNewData(data8)
                }

                "yuxx" -> {
                    pk10Layout!!.visibility = View.GONE
                    issueRecycler!!.visibility = View.VISIBLE
                    sedieLayout!!.visibility = View.GONE
                    sedieImage3!!.visibility = View.GONE
                    ballLayout!!.visibility = View.VISIBLE
                    val gridLayoutManager7 = LinearLayoutManager(this)
                    gridLayoutManager7.orientation = LinearLayoutManager.HORIZONTAL
                    issueRecycler!!.layoutManager = gridLayoutManager7
                    yxxAdapter = QishuYxxAdapter(2)
                    issueRecycler!!.adapter = yxxAdapter
                    val dataYxx = java.util.ArrayList<String>()
                    for (i in parts.indices) {
                        dataYxx.add(parts[i].toString())
                    }
                    yxxAdapter!!.setNewData(dataYxx)
                }

                "pk10" -> {
                    pk10Layout!!.visibility = View.VISIBLE
                    pk10Recycler1!!.visibility = View.VISIBLE
                    pk10Recycler2!!.visibility = View.VISIBLE
                    issueRecycler!!.visibility = View.GONE
                    sedieLayout!!.visibility = View.GONE
                    sedieImage3!!.visibility = View.GONE
                    ballLayout!!.visibility = View.VISIBLE
                    // Only a 10-number result is drawn, with the first five in the top row and the
                    // last five in the bottom row. Any other count leaves both rows with their
                    // previous adapters.
                    if (parts.size == 10) {
                        val pk10Recycler1LayoutManager = LinearLayoutManager(this)
                        pk10Recycler1LayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        pk10Recycler1!!.layoutManager = pk10Recycler1LayoutManager
                        txsscAdapter = QishuTxsscAdapter()
                        pk10Recycler1!!.adapter = txsscAdapter
                        val list1 : MutableList<String> = ArrayList()
                        for (i in 0 until parts.count()) {
                            list1.add(parts[i].toString())
                        }
                        txsscAdapter!!.setNewData(list1.subList(0, 5))

                        val pk10Recycler2LayoutManager = LinearLayoutManager(this)
                        pk10Recycler2LayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        pk10Recycler2!!.layoutManager = pk10Recycler2LayoutManager
                        // After this, txsscAdapter points at the bottom row's adapter.
                        txsscAdapter = QishuTxsscAdapter()
                        pk10Recycler2!!.adapter = txsscAdapter
                        val convert = ArrayList<String>()
                        for (i in 0 until parts.count()) {
                            convert.add(parts[i].toString())
                        }
                        txsscAdapter!!.setNewData(convert.subList(5, 10))
                    }
                }

                "sdfff" -> {
                    // Exactly four numbers show one image chosen from parts. Any other count shows
                    // the two-image layout, which setBallBackgrounds fills without reading parts.
                    if (parts.count() == 4) {
                        sedieLayout!!.visibility = View.GONE
                        sedieImage3!!.visibility = View.VISIBLE
                        ballLayout!!.visibility = View.GONE
                        BetBallBackgroundUtil.setBallBackgroundByCount(
                            parts,
                            sedieImage3!!
                        )
                    } else {
                        sedieLayout!!.visibility = View.VISIBLE
                        sedieImage3!!.visibility = View.GONE
                        ballLayout!!.visibility = View.GONE
                        BetBallBackgroundUtil.setBallBackgrounds(
                            sedieImage1!!,
                            sedieImage2!!
                        )
                    }
                }

                "txssc" -> {
                    pk10Layout!!.visibility = View.GONE
                    issueRecycler!!.visibility = View.VISIBLE
                    sedieLayout!!.visibility = View.GONE
                    sedieImage3!!.visibility = View.GONE
                    ballLayout!!.visibility = View.VISIBLE
                    val layoutManager = LinearLayoutManager(this)
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    issueRecycler!!.layoutManager = layoutManager
                    txsscAdapter = QishuTxsscAdapter()
                    issueRecycler!!.adapter = txsscAdapter
                    val convert = ArrayList<String>()
                    for (idx in parts.indices) {
                        convert.add(parts[idx].toString())
                    }
                    txsscAdapter!!.setNewData(convert)
                }

                "sd" -> {
                    pk10Layout!!.visibility = View.VISIBLE
                    issueRecycler!!.visibility = View.GONE
                    sedieLayout!!.visibility = View.GONE
                    sedieImage3!!.visibility = View.GONE
                    ballLayout!!.visibility = View.VISIBLE
                    // Eight numbers split into two rows of four with QishuSedieAdapter(1). Any
                    // other count shows one row with QishuSedieAdapter(2) and hides the second
                    // row.
                    if (parts.size == 8) {
                        pk10Recycler2!!.visibility = View.VISIBLE
                        val pk10Recycler1LayoutManager = LinearLayoutManager(this)
                        pk10Recycler1LayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        pk10Recycler1!!.layoutManager = pk10Recycler1LayoutManager
                        sedieAdapter = QishuSedieAdapter(1)
                        pk10Recycler1!!.adapter = sedieAdapter
                        val convert = ArrayList<String>()
                        for (i in 0 until parts.size) {
                            convert.add(parts[i].toString())
                        }
                        sedieAdapter!!.setNewData(convert.subList(0, 4))
                        val pk10Recycler2LayoutManager = LinearLayoutManager(this)
                        pk10Recycler2LayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        pk10Recycler2!!.layoutManager = pk10Recycler2LayoutManager
                        sedieAdapter = QishuSedieAdapter(1)
                        pk10Recycler2!!.adapter = sedieAdapter
                        val list2 = java.util.ArrayList<String>()
                        for (i in 0 until parts.size) {
                            list2.add(parts[i].toString())
                        }
                        sedieAdapter!!.setNewData(list2.subList(4, 8))
                    } else {
                        pk10Recycler2!!.visibility = View.GONE
                        val pk10Recycler1LayoutManager = LinearLayoutManager(this)
                        pk10Recycler1LayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        pk10Recycler1!!.layoutManager = pk10Recycler1LayoutManager
                        sedieAdapter = QishuSedieAdapter(2)
                        pk10Recycler1!!.adapter = sedieAdapter
                        val list = java.util.ArrayList<String>()
                        for (i in 0 until parts.size) {
                            list.add(parts[i].toString())
                        }
                        sedieAdapter!!.setNewData(list)
                    }
                }

                else -> {}
            }
        }
    }

    // Total = chip amount × multiplier × number of checked bet items
    fun updateBetTotal() {
        // Checked items on every page count, not only the visible one; for example, chip 10,
        // multiplier 5 and 3 checked items show 150. Empty chip text, or text that does not parse,
        // shows 0.
        if (chipAmountText != null && chipAmountText!!.text.toString() != "") {
            try {
                val unitAmount = (chipAmountText!!.text.toString()).toInt() * multiplier
                var checkedCount = 0
                for (i in 0 until groupedBets.count()) {
                    for (k in 0 until groupedBets[i].count()) {
                        if (groupedBets[i][k].isCheck) {
                            checkedCount += 1
                        }
                    }
                }
                betMoneyText!!.text = "" + (unitAmount * checkedCount)
            } catch (e: Exception) {
                betMoneyText!!.text = "0"
            }
        } else {
            betMoneyText!!.text = "0"
        }
    }

    /**
     * Sets multiplier from tab index i, where 0 to 4 map to 1, 2, 5, 10 and 20. It restyles list
     * with the popup drawables when k is 1 and the main bar drawables otherwise, then recomputes
     * the total. The index is also stored in CommonApp.selectedMultiplierIndex, which onCreate
     * reads to restore the tab on the next launch.
     */
    fun selectOptionTab(list: List<TextView>?, i: Int, k: Int) {
        CommonApp.selectedMultiplierIndex = i

        // An index outside 0 to 4 keeps the old multiplier, and the loop below then leaves every
        // tab in list unselected.
        if (i == 0) {
            multiplier = 1
        } else if (i == 1) {
            multiplier = 2
        } else if (i == 2) {
            multiplier = 5
        } else if (i == 3) {
            multiplier = 10
        } else if (i == 4) {
            multiplier = 20
        }

        if (list != null && list.size > 0) {
            for (i1 in list.indices) {
                if (i1 == i) {
                    if (k == 0) {
                        list.get(i1).setTextColor(Color.parseColor("#ffffff"))
                        list.get(i1).setBackgroundResource(R.drawable.shape_xx_seleced)
                    } else {
                        list.get(i1).setTextColor(Color.parseColor("#ffffff"))
                        list.get(i1).setBackgroundResource(R.drawable.shape_popxx_seleced)
                    }
                } else {
                    if (k == 0) {
                        list.get(i1).setTextColor(Color.parseColor("#969696"))
                        list.get(i1).setBackgroundResource(R.drawable.shape_xx_unseleced)
                    } else {
                        list.get(i1).setTextColor(Color.parseColor("#969696"))
                        list.get(i1).setBackgroundResource(R.drawable.shape_popxx_unseleced)
                    }
                }
            }
        }
        updateBetTotal()
    }

    @SuppressLint("WrongConstant")
    fun toggleDrawer() {
        // Closing also locks the drawer closed, so it cannot be swiped open. Opening still works,
        // because DrawerLayout honours openDrawer calls while it is locked closed.
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
            drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            drawerLayout!!.openDrawer(GravityCompat.START)
        }
    }

    /**
     * SelectionListener callback from the bet pages; it recomputes the total.
     */
    override fun onSelectionChanged() {
        updateBetTotal()
    }

    /**
     * onBack comes from the base class; the IM room is left after it.
     */
    override fun onBackPressed() {
        onBack()
        AppIMManager.ins().loginOutGroup(currentGame.roomId)
    }

    /**
     * Handles the main bar clicks registered in onCreate; the popups' buttons use their own
     * listeners.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The balance area and the bet-record label both reload the user info and the balance.
            R.id.ll_cp_money -> showBetRecord()
            R.id.tv_cp_tzjl -> showBetRecord()
            R.id.ll_cp_wfsm -> {
                if (ruleWindow == null) {
                    showRulePopup()
                } else {
                    if (!ruleWindow!!.isShowing) {
                        showRulePopup()
                    }
                }
            }
            // After a double-tap guard, betting is refused while the status label reads
            // R.string.closing, when no bet options were loaded, or when the total is 0 or empty.
            // Otherwise each checked option becomes a CpTzBean carrying the chip amount and the
            // multiplier, and the list opens the bet popup unless one is already showing.
            R.id.ll_cp_touzhu -> {
                if (MoneyFormatUtils.isFastDoubleClick(R.id.ll_cp_touzhu)) return

                // The closed state is detected only by comparing the status label's text with
                // R.string.closing.
                if (statusText!!.text == resources.getString(R.string.closing)) {
                    ToastUtils.show(resources.getString(R.string.fenpannotip))
                    return
                }
                if (groupedBets.size == 0) {
                    ToastUtils.show(resources.getString(R.string.haiwepp))
                    return
                }
                val totalText = betMoneyText!!.text.toString()
                if (totalText == "0" || totalText == "") {
                    ToastUtils.show(resources.getString(R.string.haiwepp))
                    return
                }

                val list: ArrayList<CpTzBean> = ArrayList()

                for (i in 0 until groupedBets.count()) {
                    for (k in 0 until groupedBets[i].count()) {
                        if (groupedBets[i][k].isCheck) {
                            val type = groupedBets[i][k]
                            val chip = chipAmount
                            // A zero chip amount skips the option and shows the toast, once for
                            // each checked option.
                            if (chip == 0) {
                                ToastUtils.show(resources.getString(R.string.haiwepp))
                            } else {
                                // Each bet copies the option's fields plus the current chipAmount
                                // and multiplier, so every bet in one popup has the same money.
                                val f = CpTzBean(
                                    type.playNameShow,
                                    type.methodShow,
                                    type.lotteryTypeShow,
                                    type.id,
                                    type.lottery,
                                    type.lotteryType,
                                    type.method,
                                    type.lines,
                                    type.status,
                                    type.createTime,
                                    type.updateTime,
                                    type.type,
                                    type.playName,
                                    type.isCheck,  //true
                                    chipAmount,
                                    multiplier
                                )
                                list.add(f)
                            }
                        }
                    }
                }

                // When no bets were built, for example because every checked option was skipped
                // for a zero chip, the popup is not shown.
                if (list.size == 0) {
                    ToastUtils.show(resources.getString(R.string.haiwepp))
                    return
                }
                if (betWindow == null) {
                    showBetPopup(list)
                } else {
                    if (!betWindow!!.isShowing) {
                        showBetPopup(list)
                    }
                }
            }

            R.id.iv_cp_chouma -> {
                if (chipWindow == null) {
                    showChipPopup()
                } else {
                    if (!chipWindow!!.isShowing) {
                        showChipPopup()
                    }
                }
            }
            R.id.tv_xx1 -> selectOptionTab(optionTabs, 0, 0)
            R.id.tv_xx2 -> selectOptionTab(optionTabs, 1, 0)
            R.id.tv_xx3 -> selectOptionTab(optionTabs, 2, 0)
            R.id.tv_xx4 -> selectOptionTab(optionTabs, 3, 0)
            R.id.tv_xx5 -> selectOptionTab(optionTabs, 4, 0)
            R.id.iv_fanhui -> toggleDrawer()
            R.id.tv_cp_name -> toggleDrawer()
            R.id.llooo -> {
                if (issueWindow == null) {
                    showIssuePopup()
                } else {
                    if (!issueWindow!!.isShowing) {
                        showIssuePopup()
                    }
                }
            }
            R.id.rl_pop_qishu -> {
                if (issueWindow == null) {
                    showIssuePopup()
                } else {
                    if (!issueWindow!!.isShowing) {
                        showIssuePopup()
                    }
                }
            }
            R.id.tv_cp_cunkuan -> {
                // AppConstants.fullscreen is set before the recharge screen starts.
                AppConstants.fullscreen = true
                startActivity(
                    Intent(
                        this@LotteryBetActivity,
                        RechargeNewActivity::class.java
                    )
                )
            }
            R.id.iv_base_right_nei -> {
                val dialog = BetHistoryDialogFragment()
                if (!dialog.isAdded) {
                    dialog.show(
                        supportFragmentManager,
                        BetHistoryDialogFragment::class.java.simpleName
                    )
                }
            }
            // The refresh icon reloads only the balance.
            R.id.lottery_betting_refresh -> refreshBalance()
        }
    }

    /**
     * Binds views, restores the multiplier tab, picks the game from the Intent and wires the
     * listeners. It then starts the three data loads and joins the game's IM room.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cp)
        // Registered here and removed in onDestroy.
        AppIMManager.ins().addMessageListener(this)
        initViews()

        rightInnerIcon.visibility = View.VISIBLE
        rightInnerIcon.setBackgroundResource(R.drawable.jilua)
        moneyLayout = findViewById(R.id.ll_cp_money)
        moneyText = findViewById(R.id.tv_cp_money)
        maskImage = findViewById(R.id.iv_cp_mengban)
        betFloatLayout = findViewById(R.id.ll_cptz_f)
        val closeImage = findViewById<ImageView>(R.id.iv_pop_cptzjl_clodeqqq)
        gameNameText = findViewById(R.id.tv_pop_cpnameqqq)
        val viewPager = findViewById<ViewPager>(R.id.view_pager11)
        // The middle stub is inflated before the lookups below, so any view it holds can be found.
        findViewById<ViewStub>(R.id.viewStubMid).inflate()
        drawerLayout = findViewById(R.id.mDrawerLayout)
        backButton = findViewById(R.id.iv_fanhui)
        leftRecycler = findViewById(R.id.rcl_cp_left)
        countdownButton = findViewById(R.id.tv_countdown)
        statusText = findViewById(R.id.tv_cp_stat)
        nameText = findViewById(R.id.tv_cp_name)
        issueText = findViewById(R.id.tv_cp_qihao)
        timeText1 = findViewById(R.id.tv111)
        timeText2 = findViewById(R.id.tv222)
        dropdownAnchor = findViewById(R.id.ll_alal)
        issueLayout = findViewById(R.id.llooo)
        issuePopLayout = findViewById(R.id.rl_pop_qishu)
        headIssueText = findViewById(R.id.tv_cphead_qishu1)
        ballLayout = findViewById(R.id.ll11)
        sedieLayout = findViewById(R.id.ll_sedie11)
        issueRecycler = findViewById(R.id.rcl_cp_qishu)
        pk10Layout = findViewById(R.id.ll_pk10)
        pk10Recycler1 = findViewById(R.id.rcl_cp_qishupk1)
        pk10Recycler2 = findViewById(R.id.rcl_cp_qishupk2)
        sedieImage1 = findViewById(R.id.iv_sedie11)
        sedieImage2 = findViewById(R.id.iv_sedie22)
        sedieImage3 = findViewById(R.id.iv_sedie33)
        dropArrow = findViewById(R.id.iv11)
        titleLayout = findViewById(R.id.ll_cp_title)
        titleRecycler = findViewById(R.id.rcl_cp_title)
        optionTab1 = findViewById(R.id.tv_xx1)
        optionTab2 = findViewById(R.id.tv_xx2)
        optionTab3 = findViewById(R.id.tv_xx3)
        optionTab4 = findViewById(R.id.tv_xx4)
        optionTab5 = findViewById(R.id.tv_xx5)
        betRecordText = findViewById(R.id.tv_cp_tzjl)
        chipIcon = findViewById(R.id.iv_cp_chouma)
        chipAmountText = findViewById(R.id.tv_cp_chouma)
        betLayout = findViewById(R.id.ll_cp_touzhu)
        betNameText = findViewById(R.id.tv_tzname)
        betMoneyText = findViewById(R.id.tv_cp_touzhu_money)
        depositText = findViewById(R.id.tv_cp_cunkuan)
        playRuleLayout = findViewById(R.id.ll_cp_wfsm)
        val frameLayout = findViewById<FrameLayout>(R.id.fl_cp)

        // Fixed-size list whose positions match the tab indexes used by selectOptionTab.
        optionTabs = Arrays.asList(
            optionTab1!!,
            optionTab2!!,
            optionTab3!!,
            optionTab4!!,
            optionTab5!!
        )
        // Multiplier tabs (1, 2, 5, 10, 20)
        val i = CommonApp.selectedMultiplierIndex
        // selectOptionTab also runs updateBetTotal, so betMoneyText and chipAmountText must be
        // bound before this call, as they are above.
        selectOptionTab(optionTabs, i, 0)

        val baseInfo: BaseInfo? = SessionState.userInfo

        // The chip amount starts at 5, the smallest chip in the chip popup.
        val chipMoney = 5
        chipAmountText!!.text = chipMoney.toString()

        leftRecycler!!.layoutManager = LinearLayoutManager(this)
        leftAdapter = CpLeftAdapter()
        leftRecycler!!.adapter = leftAdapter
        // The game list extra is required; without it, the cast to a non-null list throws.
        gameTypes =
            intent.getSerializableExtra("lottery game list") as MutableList<GameTypeBean>
        // Position -1 means the game comes in the target extra and its index is found by name in
        // the list; any other value indexes the list directly.
        val position = intent.getIntExtra("Lottery Bet position", 0)
        gamePosition = position
        run {
            if (gamePosition == -1) {
                // Without a target extra, the rest of this block, including the listener setup, is
                // skipped.
                val game = intent.getSerializableExtra("Lottery Bet target") as GameTypeBean?
                    ?: return@run
                currentGame = game
                for (i in 0 until gameTypes.count()) {
                    if (currentGame.name == gameTypes[i].name) {
                        gamePosition = i
                        break
                    }
                }
            } else {
                currentGame = gameTypes[gamePosition]
            }

            // The drawer lists every game, and a tap on one goes to SwitchCallbackListener with
            // code 15.
            leftAdapter!!.setNewData(gameTypes)
            nameText!!.text = currentGame.chinese
            titleView!!.text = currentGame.chinese
            val currentUser: User? = UserManager.getUser()
            // With no signed-in user, the auth error handler runs and none of the click listeners
            // below are attached.
            if (currentUser == null) {
                AuthErrorHandler.handle(0)
            } else {
                setGoldCoinText(MoneyFormatUtils.formatMoney(currentUser.goldCoin))

                leftAdapter!!.setOnItemClickListener(
                    SwitchCallbackListener(
                        this,
                        15
                    )
                )

                drawerLayout!!.addDrawerListener(BetDrawerUnlockListener(this))

                moneyLayout!!.setOnClickListener(this)
                rightInnerIcon.setOnClickListener(this)
                findViewById<View>(R.id.lottery_betting_refresh).setOnClickListener(
                    this
                )
                backButton!!.setOnClickListener(this)
                nameText!!.setOnClickListener(this)
                issuePopLayout!!.setOnClickListener(this)
                optionTab1!!.setOnClickListener(this)
                optionTab2!!.setOnClickListener(this)
                optionTab3!!.setOnClickListener(this)
                optionTab4!!.setOnClickListener(this)
                optionTab5!!.setOnClickListener(this)
                betRecordText!!.setOnClickListener(this)
                chipIcon!!.setOnClickListener(this)
                betLayout!!.setOnClickListener(this)
                playRuleLayout!!.setOnClickListener(this)
                issueLayout!!.setOnClickListener(this)
                depositText!!.setOnClickListener(this)
                maskImage!!.setOnClickListener(
                    BetPanelClickListener(
                        this,
                        1
                    )
                )
            }
        }
        // The screen stays on while this activity is open.
        Window.addFlags(window,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // These three loads read gameTypes[gamePosition], so gamePosition must be set first.
        loadBetGroups()
        loadLatestIssue()
        reloadHistory()

        // Joins the chat room of the current game; onBackPressed and onTitleReady leave it.
        AppIMManager.ins().loginGroup(currentGame.roomId, getString(R.string.openJoinChat), ChatroomJoinCallback())
    }

    /**
     * Releases the shared sound player, unregisters the IM listener, and stops the countdown in
     * the same way loadLatestIssue does before restarting it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val player: MediaPlayer? = SoundPlayer.player
        if (player != null) {
            try {
                player.release()
            } catch (e: Exception) {
            }
            // The shared slot is cleared even if release threw.
            SoundPlayer.player = null
        }
        AppIMManager.ins().removeMessageReceivedListener(this)
        val button = countdownButton!!
        val timer: CountDownTimer? = button.countDownTimer
        if (timer != null) {
            button.cancelled = true
            timer.cancel()
            button.countDownTimer.onFinish()
        }
    }

    /**
     * Each return to the foreground reloads the issue countdown and the history from page 0.
     */
    override fun onResume() {
        super.onResume()
        loadLatestIssue()
        reloadHistory()
    }

    /**
     * Handles pushed IM messages: codes 29 and 30 carry a draw result in JSON, 227 plays the coin
     * sound, and 12 carries a balance. Other codes are ignored, and a failure in any branch is
     * caught inside that branch.
     */
    override fun onMessageReceived(code: Int, content: String?) {
        when (code) {
            29, 30 -> try {
                // showLotteryResult passes bean.name on, so a result for another game changes only
                // the header issue label.
                val bean: TwentyNineBean = ApiConfig.fromJson(TwentyNineBean::class.java,content) as TwentyNineBean
                showLotteryResult(bean)
            } catch (e: Exception) {
                e.stackTrace
            }
            227 -> try {
                SoundPlayer.play(R.raw.gold_in)
            } catch (e: java.lang.Exception) {
                e.stackTrace
            }
            12 -> try {
                val json = JSONObject(content)
                if (json.has("goldCoin")) {
                    val goldCoin = json.getString("goldCoin")
                    // A missing uid reads as -1; the balance changes only when uid matches the
                    // current user.
                    val uid = json.optLong("uid", -1)
                    if (uid == UserManager.getInstance().getCurrentUser(true).uid) {
                        // goldCoin arrives as a string. A non-numeric value throws
                        // NumberFormatException before setGoldCoin runs, so nothing changes.
                        UserManager.getUser().setGoldCoin(goldCoin.toDouble())
                        // As in refreshBalance, the text is set directly, without
                        // setGoldCoinText's size change.
                        moneyText!!.text = MoneyFormatUtils.formatMoney(goldCoin.toDouble())
                    }
                }
            } catch (e: java.lang.Exception) {
                e.stackTrace
            }
        }
    }
}
