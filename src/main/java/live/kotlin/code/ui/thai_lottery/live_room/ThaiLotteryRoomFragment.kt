/*
 * Lets the user build a list of two- or three-digit lottery numbers, typed in or drawn at random,
 * and shows them in a ten-column grid where each entry can be deleted. The constructor's
 * randomType fixes the width: 1 means two digits (00~99), any other value means three (000~999).
 * onViewCreated turns that into maxLength, the input filter, the hint and the rule for accepting
 * input. Typed entries and random draws both append a SelectModel to the adapter's models list and
 * notify the insertion, while delete and clear remove from that same list. showOdds fills the odds
 * label, so it must only be called after the view exists.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import com.live.fox.utils.ToastUtils
import kotlin.random.Random
import live.kotlin.code.entity.ConfirmData
import live.kotlin.code.entity.SelectModel
import live.kotlin.code.ui.dialog.ConfirmDialogFragment

class ThaiLotteryRoomFragment : Fragment {

    lateinit var oddsView: TextView

    /**
     * Width every entry must have, 2 or 3, set in onViewCreated before any listener can read it.
     */
    var maxLength = 0

    /**
     * Set only by showOdds; reading it earlier throws, as with any lateinit property.
     */
    lateinit var odds: GetLotteryPowerBean

    private val adapter = RandomAdapter()

    private val randomType: Int

    /**
     * The layout id goes to the Fragment constructor, so no onCreateView override is needed;
     * randomType drives both the view setup and the random draws.
     */
    constructor(randomType: Int) : super(R.layout.fragment_room_after_two) {
        this.randomType = randomType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        oddsView = view.findViewById(R.id.thai_lottery_room_odds)
        val randomEditText:AppCompatEditText = view.findViewById(R.id.thai_lottery_room_random_edit)
        //随机类型 1两码写字 否则三码写字
        val range: String
        if (randomType == 1) {
            maxLength = 2
            range = "00~99"
        } else {
            maxLength = 3
            // Three-digit mode hides the odds label and its divider, so showOdds has no visible
            // effect there.
            oddsView.visibility = View.GONE
            view.findViewById<View>(R.id.thai_lottery_room_odds_dividing).visibility = View.GONE
            range = "000~999"
        }
        // The length filter stops typing past maxLength, but shorter input still gets through and
        // is rejected in the confirm handler.
        randomEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        randomEditText.hint = String.format(getString(com.live.bw.R.string.input_hit), range)
        val list: RecyclerView = view.findViewById(R.id.thai_lottery_room_random_list)
        list.adapter = adapter
        list.layoutManager = GridLayoutManager(requireActivity(), 10)
        // The position comes from the holder at click time, so earlier removals don't shift which
        // row goes; NO_POSITION means the row is no longer bound.
        adapter.onDeleteListener = { position ->
            if (position != RecyclerView.NO_POSITION) {
                adapter.models.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }

        val randomTwo: TextView = view.findViewById(R.id.thai_lottery_room_random_two)
        randomTwo.text = String.format(getString(com.live.bw.R.string.random_format), 2)
        randomTwo.setOnClickListener {
            showConfirmDialog(2)
        }
        val randomFive: TextView = view.findViewById(R.id.thai_lottery_room_random_five)
        randomFive.text = String.format(getString(com.live.bw.R.string.random_format), 5)
        randomFive.setOnClickListener {
            showConfirmDialog(5)
        }
        val randomTen: TextView = view.findViewById(R.id.thai_lottery_room_random_ten)
        randomTen.text = String.format(getString(com.live.bw.R.string.random_format), 10)
        randomTen.setOnClickListener {
            showConfirmDialog(10)
        }
        val clearText: TextView = view.findViewById(R.id.thai_lottery_room_random_clear)
        clearText.setOnClickListener {
            adapter.models.clear()
            adapter.notifyDataSetChanged()
        }
        view.findViewById<TextView>(R.id.thai_lottery_room_random_confirm).setOnClickListener{
            val text = randomEditText.text.toString()
            // Only exact-width input is accepted: with maxLength 2, "5" is rejected and the toast
            // shows "00~99", while "05" is added.
            if (text.isBlank() || text.length != maxLength) {
                ToastUtils.show(range)
                return@setOnClickListener
            }
            val model = SelectModel(
                text,
                false,
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryThem)
            )
            adapter.models.add(model)
            adapter.notifyItemInserted(adapter.models.size - 1)
        }

    }

    fun showOdds(d: GetLotteryPowerBean) {
        odds = d
        val line = odds.lines.toString()

        //小数点后无数字，不显示小数点部分
        var oddsLine = if (line.endsWith(".0")) {
            // For example "90.0" becomes "90", while "2.5" stays as it is.
            line.replace(".0","")
        } else {
            line
        }
        // "1.00" doesn't end with ".0", so this second check, on the original string, turns it
        // into "1".
        oddsLine = if (line.endsWith(".00")) {
            line.replace(".00","")
        } else {
            oddsLine
        }
        // Shows the name, a colon, the localized odds label, then the trimmed value.
        oddsView.text = String.format("%s:%s%s",d.customDetailName,getString(com.live.bw.R.string.odds),oddsLine)
    }

    private fun showConfirmDialog(count:Int) {
        val data = ConfirmData(
            title = String.format(getString((com.live.bw.R.string.random_confirm)),count),
            content = String.format(getString((com.live.bw.R.string.random_tips)),count),
        )
        val dialog = ConfirmDialogFragment.newInstance(data)
        dialog.show(requireActivity().supportFragmentManager, "Confirm_Dialog_TAG")
        // Numbers are drawn only when the user confirms, so dismissing the dialog adds nothing.
        dialog.onConfirm = {
            val bound = if (randomType == 1) 100 else 1000
            for (i in 0 until count) {
                // The upper bound is exclusive, so values run 0..99 or 0..999 and then get padded
                // with leading zeros to the full width.
                var numStr = Random.nextInt(0, bound).toString()
                // In two-digit mode 7 becomes "07". In three-digit mode 7 becomes "007" and 42
                // becomes "042". Full-width values are left as they are.
                when (numStr.length) {
                    1 ->
                        if (randomType == 1) {
                            //两码写字 补充0，变成2位
                            numStr = "0$numStr"
                        } else {
                            numStr = "00$numStr"
                            //三码写字 补充0，变成3位
                        }
                    2 -> if (randomType != 1) {
                        //两码写字 不操作，变成2位
                        //三码写字 补充0，变成3位
                        numStr = "0$numStr"
                    }
                }
                val model = SelectModel(
                    numStr,
                    false,
                    ContextCompat.getColor(requireContext(), R.color.colorPrimaryThem)
                )
                adapter.models.add(model)
                // Each draw is inserted and notified on its own, so a count of 10 sends ten insert
                // notifications at the end of the list.
                adapter.notifyItemInserted(adapter.models.size - 1)
            }
        }
    }

    /**
     * Inner class so it can reach the fragment's context; requireContext throws if the fragment is
     * detached.
     */
    inner class RandomAdapter : RecyclerView.Adapter<RandomAdapter.ItemViewHolder>() {

        /**
         * Backing list that the fragment changes directly, sending the matching notify call itself
         * each time.
         */
        val models = mutableListOf<SelectModel>()

        var onDeleteListener: ((Int) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val item = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_thai_lottery_rom, parent, false)
            return ItemViewHolder(item)
        }
        override fun getItemCount() = models.size

        override fun onBindViewHolder(holder: ItemViewHolder, pos: Int) {
            val model = models[pos]
            holder.itemView.run {

                val betTextView: TextView = findViewById(R.id.item_thai_room_bet)
                betTextView.text = model.text
                //默认有颜色
                if (model.textColor != -1) {
                    betTextView.setTextColor(model.textColor)
                } else {
                    betTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                // The listener is set again on every bind, replacing the previous one.
                findViewById<ImageView>(R.id.item_thai_room_delete).setOnClickListener {
                    // 删除
                    onDeleteListener?.invoke(holder.adapterPosition)
                }
            }
        }

        inner class ItemViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView)


    }
}
