/*
 * Sets up a page with a two-tab radio group, a two-column odds grid and an input box for the bet
 * number. Tapping a grid item moves the highlight and stores selectedIndex, unless useExtraOdds is
 * set. On completed input, the odds come from useExtraOdds and selectedIndex; numbers in
 * LimitOddsFragment.selectedSxyzNumbers at index 0 go through a confirm dialog with special odds,
 * and all others are bet straight away. The box is cleared 400 ms later in either case.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.bw.R
import com.lbz.mmzb.R.id as Ids
import com.live.fox.ui.view.split.SplitEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.TabCheckListener
import live.kotlin.code.entity.ConfirmData
import live.kotlin.code.entity.ThaiLotteryOdds
import live.kotlin.code.ui.dialog.ConfirmDialogFragment

// 后三
class AfterThreeFragment : Fragment(com.lbz.mmzb.R.layout.fragment_after_three) {

    companion object { const val defaultIndex = 0 }

    private val consistentOdds = ArrayList<ThaiLotteryOdds>() // 一致赔率
    val inconsistentOdds = ArrayList<ThaiLotteryOdds>() // 不一致赔率
    val extraOdds = ArrayList<ThaiLotteryOdds>() // 额外赔率

    var useExtraOdds = false // 是否使用额外赔率
    var selectedIndex = defaultIndex

    val oddsAdapter = ThaiLotteryOddsAdapter() // 赔率列表适配器
    private var oddsRecycler: RecyclerView? = null // 赔率列表
    var pendingIndex = defaultIndex

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val firstAfterThree = getString(R.string.thai_first_after_three)
        val extraAfterThree = getString(R.string.thai_extra_after_three)

        val tabGroup = view.findViewById<RadioGroup>(Ids.after_three_tab) // 一致不一致TAB
        val consistentBtn = view.findViewById<RadioButton>(Ids.after_three_consistent_order).apply { // 一致
            this.text = firstAfterThree
        }
        val inconsistentBtn = view.findViewById<RadioButton>(Ids.after_three_inconsistent_order).apply { // 不一致
            this.text = extraAfterThree
        }
        // The first tab is checked before the listener is attached on a later line, so this preset
        // does not fire that listener.
        tabGroup.check(Ids.after_three_consistent_order) // 预选中一致
        oddsRecycler = view.findViewById<RecyclerView>(Ids.after_three_odds)?.apply { // 赔率列表
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = oddsAdapter
        }
        // A tap on the already selected item does nothing, and taps are ignored while useExtraOdds
        // is true. updateSelection gets the old and new index so the adapter can redraw both.
        oddsAdapter.onItemSelected = { p1 ->
            if (selectedIndex != p1 && !useExtraOdds)  {
                oddsAdapter.updateSelection(selectedIndex, p1) // 更新视觉
                selectedIndex = p1
            }
        }

        tabGroup.setOnCheckedChangeListener(TabCheckListener(this, 2))
        val splitEditText = view.findViewById<SplitEditText>(Ids.after_three_box) // 下注输入
        splitEditText.setOnTextInputListener(object : SplitEditText.OnTextInputListener {
            override fun onTextChanged(str: String) {}

            override fun onTextInputCompleted(str: String) {  // 输入
                // Example: useExtraOdds false and selectedIndex 1 picks inconsistentOdds[1];
                // useExtraOdds true always picks extraOdds[0], whatever selectedIndex is. The
                // indexed list must already hold that entry.
                var odds = if (useExtraOdds) extraOdds[defaultIndex] else inconsistentOdds[selectedIndex]
                // The special path needs both a listed number and selectedIndex 0. The activity's
                // specialExtraOdds or specialOdds must then be non-null, or the !! throws.
                if (LimitOddsFragment.selectedSxyzNumbers.contains(str) && selectedIndex == defaultIndex) {
                    odds = if (useExtraOdds) (requireActivity() as ThaiLotteryActivity).specialExtraOdds!! else (requireActivity() as ThaiLotteryActivity).specialOdds!!
                    // The dialog text puts odds.lines into the special_number string. The bet is
                    // added only when the user confirms, and then the shared odds object is
                    // flagged special first.
                    ConfirmDialogFragment.newInstance(ConfirmData(getString(R.string.confirm_title), getString(R.string.special_number).format(odds.lines.toString()))).apply {
                        this.onConfirm = {
                            odds.special = true
                            ThaiLotteryActivity.addBet(this@AfterThreeFragment.requireActivity() as ThaiLotteryActivity, str, odds) // 确定
                        }
                    }.show(requireActivity().supportFragmentManager, "Confirm_Dialog_TAG")
                } else ((requireActivity() as ThaiLotteryActivity).placeBet(str, odds, -1, 0L)) // 下注
                // This runs right after the dialog is shown, not after it is confirmed, so the box
                // is cleared 400 ms later whether or not the bet is confirmed.
                lifecycleScope.launch { delay(400); splitEditText.setText("") }
            }
        })
    }
}
