/*
 * Shows the details of one Thai lottery bet record passed in the intent extra. onCreate turns the
 * record's fields into an ordered list of ThaiDetail title and value rows, some added only under
 * conditions, and hands that list to the inner DetailAdapter on a RecyclerView. The adapter binds
 * each row into item_thai_detail, switching between a plain value, a copyable order-number layout
 * and a three-part draw-result panel. Each view holder keeps the freshly inflated views' default
 * text, colours and visibilities so a recycled row can be reset to them.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.a_2
import com.lbz.mmzb.R
import com.live.bw.R as BwR
import com.live.fox.common.BaseActivity
import com.live.fox.ui.usdthome.agent.ClickRouter
import com.live.fox.utils.StatusBarUtils2
import decoration.DetailItemDecoration
import java.text.SimpleDateFormat
import live.kotlin.code.entity.ThaiDetail
import live.kotlin.code.entity.ThaiLotteryBetRecord
import app.misc.ThaiLotteryText

class ThaiBetDetailsActivity : BaseActivity() {

    companion object {
        const val defaultValue: Int = 0
    }

    /**
     * Rows appear on screen in the order they are appended in onCreate; the list is filled once,
     * before the adapter is created.
     */
    val details: ArrayList<ThaiDetail> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.applyStatusBarStyle(this, false)
        setContentView(R.layout.activity_thai_bet_details)
        // A missing extra, or one that is not a BetRecordData, fails the check below, so the
        // screen shows only its title bar and no detail rows.
        val data = intent.getParcelableExtra<ThaiLotteryBetRecord>("ThaiBetDetailsActivity")

        findViewById<TextView>(R.id.title_text).text = getString(BwR.string.betting_detail)
        findViewById<ImageView>(R.id.title_back).setOnClickListener(ClickRouter(this, 12))

        // betType is used as an index into the thai_full_tab array, so a value outside that array
        // throws while the rows are being built.
        if (data is ThaiLotteryBetRecord.BetRecordData) {
            // 游戏名称
            details.add(ThaiDetail(
                title = getString(BwR.string.game_name),
                detail = getString(if (data.lotteryType == "tgcp_official") BwR.string.thai_full_title else BwR.string.thai_full_system)
            ))

            // 期号
            details.add(ThaiDetail(
                title = getString(BwR.string.draw_issue_number),
                detail = data.expect.toString()
            ))

            // 投注金额
            details.add(ThaiDetail(
                title = getString(BwR.string.total_bets),
                detail = data.betAmount
            ))

            // This row shows amount under thai_bet_amount, separate from the betAmount shown just
            // above under total_bets.
            details.add(ThaiDetail(
                title = getString(BwR.string.thai_bet_amount),
                detail = data.amount
            ))

            // 下注时间
            details.add(ThaiDetail(
                title = getString(BwR.string.betting_time),
                detail = SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(data.createTime)
            ))

            // 下注类型
            details.add(ThaiDetail(
                title = getString(BwR.string.betting_type),
                detail = resources.getStringArray(BwR.array.thai_full_tab)[data.betType]
            ))
            // 玩法
            details.add(ThaiDetail(
                title = getString(BwR.string.betting_detail),
                detail = ThaiLotteryText.buildExtraText(Pair(data.playType, data.method), this).toString()
            ))

            // 下注号码
            details.add(ThaiDetail(
                title = getString(BwR.string.betting_number),
                detail = data.betNumber
            ))

            // 0:未开奖，1: 未中奖，2: 中奖
            val (itemColor, itemValue) = when (data.awardStatus) {
                // The status is resolved before the result row is added because its colour and
                // text feed the winning-status row further down; for example awardStatus 1 gives a
                // red "lost" row.
                0 -> Pair(ContextCompat.getColor(this, R.color.colorText), getString(BwR.string.lottery_open_prize_yet))
                1 -> Pair(ContextCompat.getColor(this, R.color.red), getString(BwR.string.lost))
                2 -> Pair(ContextCompat.getColor(this, R.color.green), getString(BwR.string.win))
                else -> {
                    // Any other awardStatus throws here, which ends onCreate before the list is
                    // attached.
                    throw IllegalArgumentException("Error")
                }
            }

            // 开奖结果号码
            val resultNumber = data.resultNumber
            // A null resultNumber skips the result row; when present it is drawn as the
            // three-number panel only for awardStatus 1 or 2, and as plain text for 0.
            if (resultNumber != null) {
                details.add(ThaiDetail(
                    title = getString(BwR.string.lottery_open_result),
                    detail = resultNumber,
                    isBetResult = data.awardStatus != 0
                ))
            }

            // 投注状态
            details.add(ThaiDetail(
                title = getString(BwR.string.winning_status),
                detail = itemValue,
                textColor = itemColor
            ))

            // 派彩金额
            if (data.awardStatus != 0) {
                // The payout amount is listed only for settled bets, that is awardStatus 1 or 2.
                details.add(ThaiDetail(
                    title = getString(BwR.string.bonus_amount),
                    detail = data.realProfitAmount.toString()
                ))
            }

            // 派彩时间
            if (data.updateTime > 0L) {
                // An updateTime of 0 or below omits the payout-time row.
                details.add(ThaiDetail(
                    title = getString(BwR.string.bonus_time),
                    detail = SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(data.updateTime)
                ))
            }

            // 交易单号
            details.add(ThaiDetail(
                title = getString(BwR.string.transaction_order_number),
                detail = data.trn,
                isShowCopy = true
            ))

            // The adapter is attached only after every row has been appended, so no change
            // notification is needed.
            findViewById<RecyclerView>(R.id.item_details_list).apply {
                layoutManager = LinearLayoutManager(this@ThaiBetDetailsActivity)
                addItemDecoration(DetailItemDecoration())
                adapter = DetailAdapter(details)
            }
        }
    }

    /**
     * Uses a single view type, so every row is inflated from item_thai_detail and bound by
     * onBindViewHolder.
     */
    inner class DetailAdapter(val items: List<ThaiDetail>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The fields below are read once at construction, before any binding, so they keep the
         * layout's default content text, colours and visibilities; onBindViewHolder restores them
         * when a recycled row changes mode.
         */
        inner class DetailViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val contentText: CharSequence = view.findViewById<TextView>(R.id.thai_detail_content).text
            val contentColors = view.findViewById<TextView>(R.id.thai_detail_content).textColors
            val orderVisibility = view.findViewById<TextView>(R.id.thai_detail_order).visibility
            val copyVisibility = view.findViewById<ImageView>(R.id.thai_detail_copy).visibility
            val resultVisibility = view.findViewById<ConstraintLayout>(R.id.item_include_thai_lottery).visibility
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_thai_detail, parent, false)
            return DetailViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates DetailViewHolder.
            holder as DetailViewHolder
            val item = items[position]
            holder.view.apply {
                // Each title gets a trailing colon, so a title "X" is shown as "X:".
                findViewById<TextView>(R.id.thai_detail_title).text = String.format("%s:", item.title)

                // Plain rows restore the default order and copy visibilities, because a recycled
                // holder may last have shown a copyable row.
                if (!item.isShowCopy) {
                    findViewById<TextView>(R.id.thai_detail_order).visibility = holder.orderVisibility
                    findViewById<ImageView>(R.id.thai_detail_copy).visibility = holder.copyVisibility
                    findViewById<TextView>(R.id.thai_detail_content).text = item.detail
                    // A textColor of -1 keeps the layout's default colours; in onCreate only the
                    // winning-status row passes a colour of its own.
                    if (item.textColor != -1) {
                        findViewById<TextView>(R.id.thai_detail_content).setTextColor(item.textColor)
                    } else {
                        findViewById<TextView>(R.id.thai_detail_content).setTextColor(holder.contentColors)
                    }
                } else {
                    // Copyable rows show the value in thai_detail_order and reset the main content
                    // to its default text and colour.
                    findViewById<TextView>(R.id.thai_detail_content).text = holder.contentText
                    findViewById<TextView>(R.id.thai_detail_content).setTextColor(holder.contentColors)
                    findViewById<TextView>(R.id.thai_detail_order).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.thai_detail_order).text = item.detail
                    findViewById<ImageView>(R.id.thai_detail_copy).visibility = View.VISIBLE
                    // The listener is set again on every bind, so it refers to the current item
                    // rather than one the holder showed before.
                    findViewById<ImageView>(R.id.thai_detail_copy).setOnClickListener(a_2(16, item, holder))
                }

                // Result rows split detail on "|" and need at least three parts, or the list
                // lookups throw; for example "A|B|C" puts A, B and C into the first-prize,
                // extras-three and extras-two views.
                if (item.isBetResult) {
                    findViewById<ConstraintLayout>(R.id.item_include_thai_lottery).visibility = View.VISIBLE
                    // Both issue groups in the result panel are hidden so only the three numbers
                    // show.
                    findViewById<Group>(R.id.issue_issue_group).visibility = View.GONE
                    findViewById<Group>(R.id.issue_current_group).visibility = View.GONE
                    val list = item.detail.split("|")
                    findViewById<TextView>(R.id.thai_full_first_prize_number).text = list[0]
                    findViewById<TextView>(R.id.thai_full_extras_three_number).text = list[1]
                    findViewById<TextView>(R.id.thai_full_extras_two_number).text = list[2]
                } else {
                    // Rows that are not results restore the panel's default visibility, undoing
                    // any earlier result binding on this holder.
                    findViewById<ConstraintLayout>(R.id.item_include_thai_lottery).visibility = holder.resultVisibility
                }
            }
        }
    }
}
