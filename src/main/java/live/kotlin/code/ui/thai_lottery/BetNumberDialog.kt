/*
 * Turns the BetConfirmData from the arguments into one flat row list and shows it. The user types
 * one stake, which is copied onto every number, and the confirm button sends the bet. buildModels
 * fills models; the adapter, the total and submitBet all read that same list. Deleting a row edits
 * models, tells onRemoveBet, and closes the dialog once no number is left. After a successful bet,
 * the host activity's picks are cleared and its balance is reloaded before the dialog closes.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.RequestHelper
import app.util.ApiConfig
import com.lbz.mmzb.R.id as Ids
import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.usdthome.agent.ClickRouter
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.BetConfirmData
import live.kotlin.code.entity.BetConfirmModel
import live.kotlin.code.entity.ThaiBetModel
import live.kotlin.code.entity.ThaiLotteryBet
import live.kotlin.code.entity.ThaiLotteryBetList

/**
 * 泰国彩 下注确认: the picked numbers grouped by play, one amount for each number, the total, and
 * the bet request. The arguments hold a BetConfirmData under "Issue number".
 */
class BetNumberDialog : DialogFragment() {

    /**
     * Told of a number deleted here, so the activity drops it from its own list too.
     */
    var onRemoveBet: ((ThaiBetModel.ThaiBetNumberData) -> Unit)? = null

    /**
     * submitBet reads the issue and lottery type from this; if it is null, submitBet does nothing.
     */
    private var confirmData: BetConfirmData? = null
    /**
     * Each BetConfirmTitle is followed by the BetConfirmItem rows of its play. The adapter indexes
     * this list directly, so every change to it is followed by a notify.
     */
    private val models = ArrayList<BetConfirmModel>()
    private val adapter = ConfirmAdapter()
    /**
     * The single stake applied to each number; it is 0 until a valid number is typed.
     */
    private var amount = 0.0
    private lateinit var totalView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(com.lbz.mmzb.R.layout.dialog_thai_bet_number, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The class-typed getParcelable is used only on SDK levels above 33; lower levels use the
        // untyped, deprecated form.
        val data: BetConfirmData? = if (Build.VERSION.SDK_INT > 33) {
            arguments?.getParcelable("Issue number", BetConfirmData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("Issue number")
        }
        confirmData = data
        // With no data, the issue is formatted as 0.
        view.findViewById<TextView>(Ids.thai_bet_issue).text =
            getString(R.string.thai_issue).format(data?.expect ?: 0)
        totalView = view.findViewById(Ids.thai_bet_total)
        // Reset before buildModels, which copies amount into each new item, so a view that is
        // created again starts every number at 0.
        amount = 0.0
        buildModels(data)
        view.findViewById<RecyclerView>(Ids.thai_bet_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@BetNumberDialog.adapter
        }
        view.findViewById<EditText>(Ids.thai_bet_amount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every number is bet with the amount typed in; an empty or bad entry counts as 0.
                amount = s?.toString()?.toDoubleOrNull() ?: 0.0
                // Titles carry no stake, so only items change. For example, typing 10 with 3
                // numbers sets every row to 10 and the total to 30.
                models.forEach { if (it is BetConfirmModel.BetConfirmItem) it.betAmount = amount }
                adapter.notifyDataSetChanged()
                showTotal()
            }
        })
        view.findViewById<TextView>(Ids.thai_bet_cancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(Ids.thai_bet_confirm).setOnClickListener(ClickRouter(this, 11))
        showTotal()
    }

    /**
     * One title row per play, in the order the plays were first picked, each followed by its numbers.
     */
    private fun buildModels(data: BetConfirmData?) {
        models.clear()
        // The LinkedHashMap keeps plays in the order their first number appears, and numbers with
        // the same showRule share one group even when not adjacent. For example, [A(2D), B(3D),
        // C(2D)] gives the rows 2D, A, C, 3D, B. Entries that are not ThaiBetNumberData are
        // skipped.
        val groups = LinkedHashMap<String, ArrayList<ThaiBetModel.ThaiBetNumberData>>()
        data?.betList?.forEach {
            if (it is ThaiBetModel.ThaiBetNumberData) {
                groups.getOrPut(it.odds.showRule) { ArrayList() }.add(it)
            }
        }
        groups.forEach { (title, bets) ->
            models.add(BetConfirmModel.BetConfirmTitle(title))
            bets.forEach { models.add(BetConfirmModel.BetConfirmItem(amount, it)) }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Recomputed from models on every call, so it always matches the rows now shown.
     */
    private fun items() = models.filterIsInstance<BetConfirmModel.BetConfirmItem>()

    private fun showTotal() {
        // The template receives the number count and the stake sum; for example, 3 numbers at 10
        // give 3 and 30.0.
        totalView.text = getString(R.string.thai_bet_total).format(items().size, items().sumOf { it.betAmount })
    }

    private fun removeItem(item: BetConfirmModel.BetConfirmItem) {
        val index = models.indexOf(item)
        // A tap on a row that is no longer in the list finds -1 and does nothing.
        if (index < 0) return
        models.removeAt(index)
        // A title left with no number under it goes too.
        val title = index - 1
        if (title >= 0 && models[title] is BetConfirmModel.BetConfirmTitle &&
            (title + 1 >= models.size || models[title + 1] is BetConfirmModel.BetConfirmTitle)) {
            models.removeAt(title)
        }
        adapter.notifyDataSetChanged()
        showTotal()
        // The host is told only after this list and the total are updated, so it can drop the same
        // number from its own picks.
        onRemoveBet?.invoke(item.betInfo)
        if (items().isEmpty()) dismiss()
    }

    /**
     * Sends the bet on the dialog's issue: one entry per number with the amount typed in.
     */
    fun submitBet() {
        // Without data from the arguments there is no issue to bet on, so the call returns
        // quietly.
        val data = confirmData ?: return
        val bets = items()
        if (bets.isEmpty()) {
            ToastUtils.show(getString(R.string.thai_choose_number))
            return
        }
        // All items share amount, so this one check covers every stake.
        if (amount <= 0.0) {
            ToastUtils.show(getString(R.string.thai_enter_amount))
            return
        }
        val betInfoVoList = bets.map {
            val bet = it.betInfo
            // Each number becomes one entry, with both amount fields set to its stake and notes
            // fixed at 1.
            ThaiLotteryBetList(
                amount = it.betAmount,
                betAmount = it.betAmount,
                betNumber = bet.text,
                betType = if (bet.odds.showType == "TJ") 0 else 1, // the tab it was picked on (thai_full_tab)
                lotteryType = data.lotteryType,
                method = bet.odds.method,
                notes = 1,
                playType = bet.odds.showType,
                rebate = 0
            )
        }
        // The total is the sum of the item stakes, which equals amount times the count; for
        // example, 4 numbers at 5.0 send 20.0.
        val body = ThaiLotteryBet(data.expect, data.lotteryType, bets.sumOf { it.betAmount }, betInfoVoList)
        val callback = object : JsonCallback<Any>() {
            override fun onSuccess(code: Int, msg: String?, result: Any?) {
                // The answer can arrive after the dialog has closed, and getString or dismiss on a
                // detached fragment would fail.
                if (!isAdded) return
                if (code == 0) {
                    ToastUtils.show(getString(R.string.thai_bet_success))
                    (activity as? ThaiLotteryActivity)?.run {
                        clearBets()
                        refreshBalance()
                    }
                    dismiss()
                } else {
                    ToastUtils.show(msg)
                }
            }
        }
        callback.setUrlTag("betThaiLottery")
        // The body's fields are copied into the map from buildParams, so they are sent together
        // with whatever parameters that map already holds.
        val map = RequestHelper.buildParams()
        map["expect"] = body.expect
        map["lotteryType"] = body.lotteryType
        map["totalAmount"] = body.totalAmount
        map["betInfoVoList"] = body.betInfoVoList
        RequestHelper.postJson("betThaiLottery", ApiConfig.getBaseUrl() + "/thai-client/thai/bet", map, callback)
    }

    private inner class ConfirmAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = models.size

        /**
         * The when has no else, so it covers every BetConfirmModel subtype; 0 marks a title and 1
         * marks a number.
         */
        override fun getItemViewType(position: Int) = when (models[position]) {
            is BetConfirmModel.BetConfirmTitle -> 0
            is BetConfirmModel.BetConfirmItem -> 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutId = if (viewType == 0) com.lbz.mmzb.R.layout.item_thai_confirm_title
            else com.lbz.mmzb.R.layout.item_thai_confirm_number
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            // A bare holder is enough because onBindViewHolder looks up each view by id on every
            // bind.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            when (val model = models[position]) {
                is BetConfirmModel.BetConfirmTitle ->
                    view.findViewById<TextView>(Ids.item_thai_confirm_title).text = model.text
                is BetConfirmModel.BetConfirmItem -> {
                    view.findViewById<TextView>(Ids.item_thai_confirm_number).text = model.betInfo.text
                    view.findViewById<TextView>(Ids.item_thai_confirm_odds).text = model.betInfo.odds.lines.toString()
                    view.findViewById<TextView>(Ids.item_thai_confirm_amount).text = model.betAmount.toString()
                    // The listener is set again on each bind so that it holds the model now at
                    // this position.
                    view.findViewById<View>(Ids.item_thai_confirm_delete).setOnClickListener { removeItem(model) }
                }
            }
        }
    }
}
