/*
 * Binds each drawn result to one row by splitting its code on "|" into three number fields. The
 * list is filled from outside: ThaiLotteryResultCallback clears it, adds the reply and refreshes
 * the whole list.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import live.kotlin.code.entity.ThaiLotteryResult

/**
 * One row per drawn issue: the issue number and its first prize, last three and last two digits
 * (code "123456|456|56").
 */
class ThaiLotteryResultAdapter : RecyclerView.Adapter<ThaiLotteryResultAdapter.ResultViewHolder>() {

    /**
     * Changed only from outside, so whoever changes it must then notify the adapter.
     */
    val items = ArrayList<ThaiLotteryResult>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_thai_lottery_result, parent, false))

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = items[position]
        // A null code gives no parts, and getOrElse turns any missing part into empty text; for
        // example "123456|456" leaves the last-two field blank.
        val parts = item.code?.split("|") ?: emptyList()
        holder.view.findViewById<TextView>(R.id.thai_result_issue).text = item.expect ?: ""
        holder.view.findViewById<TextView>(R.id.thai_full_first_prize_number).text = parts.getOrElse(0) { "" }
        holder.view.findViewById<TextView>(R.id.thai_full_extras_three_number).text = parts.getOrElse(1) { "" }
        holder.view.findViewById<TextView>(R.id.thai_full_extras_two_number).text = parts.getOrElse(2) { "" }
    }

    class ResultViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
