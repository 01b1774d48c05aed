/*
 * Sets up one number-entry page. onViewCreated sizes the input and its hint to two or three digits
 * from randomType, lays the picked numbers out ten to a grid row, and hands this fragment to each
 * button's listener, so those listeners can reach showConfirmDialog and the adapter. showOdds
 * stores the odds bean and writes its text only once a view exists. Numbers added by a confirmed
 * random draw and numbers removed by a row's delete icon both edit the same adapter models list,
 * and each edit is followed by the matching item notification.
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
import kotlin.random.Random
import live.kotlin.code.entity.ConfirmData
import live.kotlin.code.entity.SelectModel
import live.kotlin.code.ui.dialog.ConfirmDialogFragment

/**
 * A number-entry page of the in-room Thai lottery dialog (pages 3–5): typed numbers or 2, 5 or 10
 * random ones go on the list. randomType 1 takes two digits, any other three. Its buttons go
 * through ThaiLotteryFilterClickListener (2 / 10 random), ThaiLotteryClearClickListener (5 random /
 * clear) and ThaiLotteryMultiClickListener 0 (add the typed number). The default serves the
 * system's rebuild after a turn, which ThaiLiveRoomDialog follows with pages of its own.
 */
class ThaiLotteryRandom(private val randomType: Int = 2) : Fragment(R.layout.fragment_room_after_two) {

    /**
     * Bound in onViewCreated; showOdds writes to it only while view is non-null.
     */
    lateinit var oddsView: TextView

    /**
     * The digit count of a number on this page: 2 when randomType is 1, 3 for any other value; it
     * caps typing and sets the zero padding of random numbers.
     */
    var maxLength = if (randomType == 1) 2 else 3

    /**
     * The last bean given to showOdds; null until then.
     */
    var odds: GetLotteryPowerBean? = null

    /**
     * Held by the fragment rather than the view, so each onViewCreated attaches the same models
     * list again.
     */
    val adapter = RandomAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        oddsView = view.findViewById(R.id.thai_lottery_room_odds)
        val randomEditText: AppCompatEditText = view.findViewById(R.id.thai_lottery_room_random_edit)
        // The range shown in the hint and handed to the confirm listener.
        val range = if (randomType == 1) "00~99" else "000~999"
        // The odds text and its divider stay visible only on the two-digit page.
        if (randomType != 1) {
            oddsView.visibility = View.GONE
            view.findViewById<View>(R.id.thai_lottery_room_odds_dividing).visibility = View.GONE
        }
        // The length filter stops typing past maxLength, e.g. a third digit on the two-digit page.
        randomEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        randomEditText.hint = String.format(getString(R.string.input_hit), range)
        val list: RecyclerView = view.findViewById(R.id.thai_lottery_room_random_list)
        list.adapter = adapter
        // Ten numbers per grid row.
        list.layoutManager = GridLayoutManager(requireActivity(), 10)
        // Removes the row at the position the holder reports at tap time, then notifies only that
        // row so the rows after it shift up.
        adapter.onDeleteListener = { position ->
            adapter.models.removeAt(position)
            adapter.notifyItemRemoved(position)
        }

        // Each random button's label is random_format filled with its count.
        val randomTwo: TextView = view.findViewById(R.id.thai_lottery_room_random_two)
        randomTwo.text = String.format(getString(R.string.random_format), 2)
        randomTwo.setOnClickListener(ThaiLotteryFilterClickListener(this, 0))
        val randomFive: TextView = view.findViewById(R.id.thai_lottery_room_random_five)
        randomFive.text = String.format(getString(R.string.random_format), 5)
        randomFive.setOnClickListener(ThaiLotteryClearClickListener(this, 0))
        val randomTen: TextView = view.findViewById(R.id.thai_lottery_room_random_ten)
        randomTen.text = String.format(getString(R.string.random_format), 10)
        randomTen.setOnClickListener(ThaiLotteryFilterClickListener(this, 1))
        view.findViewById<TextView>(R.id.thai_lottery_room_random_clear)
            .setOnClickListener(ThaiLotteryClearClickListener(this, 1))
        view.findViewById<TextView>(R.id.thai_lottery_room_random_confirm)
            .setOnClickListener(ThaiLotteryMultiClickListener(randomEditText, 0, this, range))
    }

    /** Shows the page's odds as "name:odds value", without a bare ".0" or ".00". */
    fun showOdds(d: GetLotteryPowerBean) {
        odds = d
        // A value of 12.0 gives "12.0", which loses ".0" and shows as "12"; 12.5 stays "12.5". The
        // ".00" check runs first so that a string ending in ".00" loses both digits.
        val line = d.lines.toString()
        val oddsLine = line.removeSuffix(".00").removeSuffix(".0")
        // The bean is stored before this check, so odds is kept even while no view exists.
        if (view != null) {
            oddsView.text = String.format("%s:%s%s", d.customDetailName, getString(R.string.odds), oddsLine)
        }
    }

    /** After the user confirms, count random numbers of the page's width go on the list. */
    fun showConfirmDialog(count: Int) {
        val data = ConfirmData(
            title = String.format(getString(R.string.random_confirm), count),
            content = String.format(getString(R.string.random_tips), count),
        )
        val dialog = ConfirmDialogFragment.newInstance(data)
        dialog.show(requireActivity().supportFragmentManager, "Confirm_Dialog_TAG")
        // The callback is set after show(); numbers are drawn only when the dialog fires
        // onConfirm.
        dialog.onConfirm = {
            val bound = if (randomType == 1) 100 else 1000
            for (i in 0 until count) {
                // Left-padded with zeros to the page's width: 7 becomes "07" or "007".
                val numStr = Random.nextInt(0, bound).toString().padStart(maxLength, '0')
                // Each number goes in unselected, coloured colorPrimaryThem, and is notified at
                // its new last position, so the grid adds one cell per draw.
                adapter.models.add(
                    SelectModel(numStr, false, ContextCompat.getColor(requireContext(), R.color.colorPrimaryThem))
                )
                adapter.notifyItemInserted(adapter.models.size - 1)
            }
        }
    }

    /**
     * Rows show a SelectModel's text with a delete icon; deleting is left to onDeleteListener,
     * which the fragment sets.
     */
    inner class RandomAdapter : RecyclerView.Adapter<RandomAdapter.ItemViewHolder>() {

        val models = mutableListOf<SelectModel>()

        /**
         * Receives the adapter position of a tapped delete icon; while it is null the icon does
         * nothing.
         */
        var onDeleteListener: ((Int) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val item = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_thai_lottery_rom, parent, false)
            return ItemViewHolder(item)
        }

        override fun getItemCount() = models.size

        override fun onBindViewHolder(holder: ItemViewHolder, pos: Int) {
            val model = models[pos]
            val betTextView: TextView = holder.itemView.findViewById(R.id.item_thai_room_bet)
            betTextView.text = model.text
            // A textColor of -1 falls back to white; the random numbers added on this page carry
            // colorPrimaryThem.
            betTextView.setTextColor(
                if (model.textColor != -1) model.textColor
                else ContextCompat.getColor(holder.itemView.context, R.color.white)
            )
            holder.itemView.findViewById<ImageView>(R.id.item_thai_room_delete).setOnClickListener {
                // Reads adapterPosition at click time rather than pos, so a row shifted by earlier
                // deletions still removes itself; NO_POSITION is ignored.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) onDeleteListener?.invoke(position)
            }
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
