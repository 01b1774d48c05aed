/*
 * Builds a betting page with a radio tab group, an odds list backed by oddsAdapter and a split
 * input box for the bet number. When the box reports a completed entry, a coroutine waits 400 ms,
 * passes the string and one odds entry to ThaiLotteryActivity.addBet, then clears the box.
 * useExtraOdds decides which list supplies that entry, so it must hold the right mode before input
 * completes.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.lbz.mmzb.R
import com.live.fox.common.RadioCheckListener
import com.live.fox.ui.view.split.SplitEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.kotlin.code.entity.ThaiLotteryOdds

/**
 * 二级玩法界面 - 后一
 */
class AfterOneFragment : BaseFragment(R.layout.fragment_after_one) {

    companion object {
        const val defaultIndex = 0
    }

    private val allOdds = ArrayList<ThaiLotteryOdds>() // 所有赔率
    val consistentOdds = ArrayList<ThaiLotteryOdds>() // 一致赔率
    val inconsistentOdds = ArrayList<ThaiLotteryOdds>() // 不一致赔率
    lateinit var splitEditText: SplitEditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RadioGroup>(R.id.after_one_tab).apply {
            check(R.id.first_after_one)
            setOnCheckedChangeListener(RadioCheckListener(this@AfterOneFragment, 3))
        }
        view.findViewById<RecyclerView>(R.id.after_one_odds).apply { // 赔率列表
            layoutManager = LinearLayoutManager(requireContext())
            adapter = oddsAdapter
        }
        splitEditText = view.findViewById<SplitEditText>(R.id.after_one_box).apply {
            setOnTextInputListener(object : SplitEditText.OnTextInputListener {
                override fun onTextChanged(str: String) {}
                override fun onTextInputCompleted(str: String) {
                    // Launched in the fragment's lifecycleScope, so the delayed bet and clear are
                    // cancelled if that lifecycle ends within the 400 ms.
                    this@AfterOneFragment.lifecycleScope.launch {
                        delay(400)
                        // Only index 0 is read: inconsistentOdds when useExtraOdds is true,
                        // consistentOdds otherwise. The chosen list must be non-empty and the host
                        // must be a ThaiLotteryActivity, or this line throws.
                        ThaiLotteryActivity.addBet(requireActivity() as ThaiLotteryActivity, str, if (this@AfterOneFragment.useExtraOdds) this@AfterOneFragment.inconsistentOdds[0] else this@AfterOneFragment.consistentOdds[0])
                        // Clearing after the bet lets the next number be typed into an empty box.
                        splitEditText.setText("")
                    }
                }
            })
        }
    }

    var useExtraOdds = false // 是否使用额外赔率
    var selectedIndex = defaultIndex

    val oddsAdapter = ThaiLotteryOddsAdapter() // 赔率列表适配器
}
