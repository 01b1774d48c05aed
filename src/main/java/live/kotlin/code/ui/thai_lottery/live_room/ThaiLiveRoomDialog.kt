package live.kotlin.code.ui.thai_lottery.live_room

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.http.RequestHelper
import app.util.ApiConfig
import com.google.android.material.tabs.TabLayout
import com.lbz.mmzb.R
import com.live.fox.data.entity.LotteryBetEntity
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment
import com.live.fox.ui.live.MultiCallbackHandler
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.svga.BetSelection
import com.live.fox.utils.ToastUtils

/**
 * The Thai lottery's betting sheet inside a live room. The sub tabs pick a group (last digit,
 * last two, last three); the tabs pick the group's odds page or its number-entry page. Group g
 * uses pages 2g and 2g+1 (ThaiLiveRoomTabListener). LotteryPowerCallback spreads the odds over
 * the six pages. Bet puts the picks of every page, at the current chip, on the room's bet
 * confirmation (ConfirmBetListDialogFragment; a placed bet goes to MultiCallbackHandler 25).
 */
class ThaiLiveRoomDialog : DialogFragment() {

    val fragments = ArrayList<Fragment>()

    // 赔率
    val oddsList = ArrayList<GetLotteryPowerBean>()

    var groupIndex = 0

    var subTabPosition = 0

    var consistentOrderOdds = ""

    var noOrderOdds = ""

    private var tabLayout: TabLayout? = null

    private var currentFragment: Fragment? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(name: String, liveId: Long = 0L): ThaiLiveRoomDialog {
            val dialog = ThaiLiveRoomDialog()
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putLong("liveId", liveId)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_thai_live_room, container, false)
    }

    override fun onStart() {
        super.onStart()
        // A sheet along the bottom of the room, full width.
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subTabLayout = view.findViewById<TabLayout>(R.id.thai_room_sub_tab)
        val tabs = view.findViewById<TabLayout>(R.id.thai_room_tab)
        tabLayout = tabs
        subTabLayout.addTab(subTabLayout.newTab().setText(R.string.extra_after_one))
        subTabLayout.addTab(subTabLayout.newTab().setText(R.string.thai_extra_after_two))
        subTabLayout.addTab(subTabLayout.newTab().setText(R.string.thai_extra_after_three))
        tabs.addTab(tabs.newTab().setText(R.string.odds))
        tabs.addTab(tabs.newTab().setText(R.string.thai_room_pick_numbers))
        view.findViewById<View>(R.id.thai_room_recharge).setOnClickListener {
            RechargeNewActivity.ActivityLauncher.start2(requireActivity())
        }
        view.findViewById<View>(R.id.thai_room_bet).setOnClickListener { confirmBet() }

        // Pages 0–2 list odds; pages 3–5 take typed or random numbers (two digits for page 3).
        fragments.add(ThaiLotteryListOdds(4, 0))
        fragments.add(ThaiLotteryListOdds(2, 1))
        fragments.add(ThaiLotteryListOdds(2, 1))
        fragments.add(ThaiLotteryRandom(1))
        fragments.add(ThaiLotteryRandom(2))
        fragments.add(ThaiLotteryRandom(2))
        val transaction = childFragmentManager.beginTransaction()
        for (fragment in fragments) {
            transaction.add(R.id.thai_room_container, fragment)
            transaction.hide(fragment)
        }
        transaction.commitNow()
        tabs.addOnTabSelectedListener(ThaiLiveRoomTabListener(this))
        subTabLayout.addOnTabSelectedListener(SubTabSelectedListener(this, subTabLayout))

        val callback = LotteryPowerCallback(this)
        val map = RequestHelper.buildParams()
        map["name"] = arguments?.getString("name") ?: ""
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryPower", map, callback)
    }

    /**
     * The odds ticked on the list pages and the numbers put on the number pages (at their page's
     * odds), each one bet at the current chip; the confirmation places them on the room's issue.
     */
    fun confirmBet() {
        val selection = BetSelection.Holder.INSTANCE
        selection.reset()
        val money = LiveGame.chipsVOS()[selection.count].value
        for (fragment in fragments) {
            if (fragment is ThaiLotteryListOdds) {
                fragment.selectedOdds.forEach { selection.addItem(betItem(it, it.num, money)) }
            } else if (fragment is ThaiLotteryRandom) {
                val odds = fragment.odds ?: continue
                fragment.adapter.models.forEach { selection.addItem(betItem(odds, it.text, money)) }
            }
        }
        if (selection.items.isEmpty()) {
            ToastUtils.show(getString(R.string.bet_pick_first))
            return
        }
        val entity = LotteryBetEntity()
        entity.setChips(LiveGame(arguments?.getString("name") ?: "", getString(R.string.thai_live_title)))
        entity.setLiveId(arguments?.getLong("liveId") ?: 0L)
        entity.setTimes(1)
        val confirm = ConfirmBetListDialogFragment.newInstance(entity)
        confirm.onBetListener = MultiCallbackHandler(this, 25)
        confirm.show(childFragmentManager, "ConfirmBetListDialogFragment")
    }

    /** One pick: the play's code as its group, the number or the play's word as what is bet on. */
    private fun betItem(odds: GetLotteryPowerBean, number: String, money: String): MinuteTabItem {
        val item = MinuteTabItem()
        item.setId(odds.type + "-" + number)
        item.setTitle(number)
        item.setOdds(odds.lines)
        item.setType(odds.type)
        item.setType_text(odds.type)
        item.setType_text_show(odds.customType)
        item.betMoney = money
        item.mutiple = 1
        return item
    }

    /** The sub tab picks the group; the group's page follows the tab that is selected. */
    fun updateSubTab(subTabLayout: TabLayout, position: Int) {
        groupIndex = position
        val tab = tabLayout ?: return
        val page = groupIndex * 2 + if (tab.selectedTabPosition <= 0) 0 else 1
        if (page < fragments.size) {
            showFragment(fragments[page], true)
        }
    }

    /** Shows one page and hides the one shown before; allowStateLoss for calls after saving. */
    fun showFragment(fragment: Fragment, allowStateLoss: Boolean) {
        if (!isAdded || fragment === currentFragment) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        transaction.show(fragment)
        currentFragment = fragment
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }
}
