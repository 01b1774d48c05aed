/*
 * A two-type RecyclerView adapter over a list of bet records. Record rows show a bet's fields,
 * while an Empty entry fills the whole row with its text. The owner fills items directly and must
 * notify the adapter itself. Clicks are wired once per holder and read the item at the holder's
 * current position, so they follow rows that are rebound.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import live.kotlin.code.entity.ThaiLotteryBetRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Thai bet records: one row per bet (number, issue, stake, result, time), or the single empty row.
 * A tap on a bet row goes to clickListener.
 */
class BetRecordAdapter : RecyclerView.Adapter<BetRecordAdapter.RecordViewHolder>() {

    val items = ArrayList<ThaiLotteryBetRecord>()
    var clickListener: ((ThaiLotteryBetRecord) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is ThaiLotteryBetRecord.BetRecordData -> 0
        is ThaiLotteryBetRecord.Empty -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        // viewType 0 is a record; any other type gets the empty layout.
        val layoutId = if (viewType == 0) R.layout.item_thai_bet_record else R.layout.item_thai_bet_record_empty
        return RecordViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val view = holder.view
        when (val item = items[position]) {
            is ThaiLotteryBetRecord.Empty ->
                view.findViewById<TextView>(R.id.thai_record_empty).text = item.text
            is ThaiLotteryBetRecord.BetRecordData -> {
                val context = view.context
                view.findViewById<TextView>(R.id.thai_record_number).text = item.betNumber
                view.findViewById<TextView>(R.id.thai_record_issue).text = item.expect.toString()
                // betAmount is shown exactly as received, as text.
                view.findViewById<TextView>(R.id.thai_record_amount).text = item.betAmount
                // awardStatus: 0 not drawn yet, 1 lost, 2 won.
                view.findViewById<TextView>(R.id.thai_record_status).text = context.getString(
                    when (item.awardStatus) {
                        1 -> com.live.bw.R.string.lost
                        2 -> com.live.bw.R.string.win
                        else -> com.live.bw.R.string.lottery_open_prize_yet
                    }
                )
                // createTime is read as milliseconds since the epoch and shown in the device's
                // time zone and default locale.
                view.findViewById<TextView>(R.id.thai_record_time).text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(item.createTime))
            }
        }
    }

    inner class RecordViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                // The position is read at tap time; NO_POSITION means the row is being removed or
                // is not yet laid out, so the tap is dropped.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = items[position]
                // Taps on the empty row reach no listener.
                if (item is ThaiLotteryBetRecord.BetRecordData) clickListener?.invoke(item)
            }
        }
    }
}
