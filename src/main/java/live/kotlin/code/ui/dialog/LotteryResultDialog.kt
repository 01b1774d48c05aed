/*
 * Shows a lottery's result history in a dialog with pull-to-refresh and load-more paging.
 * onViewCreated reads LotteryResultParams, dismisses when there are none, wires the list and
 * refresh layout and starts a refresh. loadResults sends the lottery name and page to the history
 * endpoint. LotteryHistoryCallback then stops the indicator, replaces or appends rows in
 * ResultAdapter and advances the page counter the two share.
 */
package live.kotlin.code.ui.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.h_2
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.LsResult
import com.live.fox.ui.dialog.SwitchCallbackListener
import com.live.fox.ui.live.MultiCallbackHandler
import com.live.fox.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dialogstyle.DialogStyle
import app.http.RequestHelper
import live.kotlin.code.entity.LotteryResultParams

class LotteryResultDialog :
    DialogFragment(R.layout.fragment_live_room_result),
    DialogStyle {
    companion object {
        private const val INITIAL_PAGE = 0
    }

    private var params: LotteryResultParams? = null

    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Next page to request: a refresh sends 0 and a successful reply sets it to 1, so the
     * following load-more asks for page 1.
     */
    private var page = INITIAL_PAGE
    private val adapter = ResultAdapter()

    override fun applyStyle(
        dialog: Dialog,
        width: Int,
        height: Int,
    ) {
        DialogStyle.Defaults.applyStyle(dialog, width, height)
    }

    override fun onResume() {
        super.onResume()
        applyStyle(requireDialog(), 0, 0)
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        // Above API 33 the arguments go through h_2.k; at 33 and below the Parcelable is read
        // under the key LiveRoomLotteryResult. Missing arguments give null either way.
        params =
            if (Build.VERSION.SDK_INT > 33) {
                arguments?.let { h_2.k(it) as LotteryResultParams? }
            } else {
                arguments?.getParcelable("LiveRoomLotteryResult")
            }
        // The dialog closes before any view is wired or any request is sent, which also keeps
        // params non-null for ResultAdapter.
        if (params == null) {
            dismiss()
            return
        }

        view.findViewById<TextView>(R.id.lottery_result_room_title).text = params?.nick

        view.findViewById<RecyclerView>(R.id.refresh_recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because a bare adapter inside apply would name the
            // RecyclerView's own property.
            adapter = this@LotteryResultDialog.adapter
        }

        refreshLayout =
            view.findViewById<SmartRefreshLayout>(R.id.refresh_refresh_layout)?.apply {
                setOnRefreshListener(MultiCallbackHandler(this@LotteryResultDialog, 19))
                setOnLoadMoreListener(SwitchCallbackListener(this@LotteryResultDialog, 20))
            }

        loadResults(true)
    }

    /**
     * A refresh resets page before the request and tells the callback to replace rows rather than
     * append them; nothing is sent while params is null.
     */
    fun loadResults(isRefresh: Boolean) {
        if (isRefresh) {
            page = INITIAL_PAGE
        }
        params?.let {
            val lottery = it.lottery
            val currentPage = page
            val callback = LotteryHistoryCallback(isRefresh, this)
            val url =
                android.support.v4.media.d_2.n(
                    StringBuilder(),
                    "/lottery-client/lottery/getLotteryResultHistoryByName",
                )
            val map = RequestHelper.commonParams()
            map["lotteryName"] = lottery
            map["page"] = currentPage
            RequestHelper.request("", url, map, callback)
        }
    }

    // Adapter for the lottery result history
    private inner class ResultAdapter : RecyclerView.Adapter<ResultAdapter.ResultViewHolder>() {
        val items = mutableListOf<LsResult>()

        inner class ResultViewHolder(
            val view: View,
        ) : RecyclerView.ViewHolder(view)

        override fun onBindViewHolder(
            holder: ResultViewHolder,
            position: Int,
        ) {
            val data = items[position]
            with(holder.view) {
                // The divider is hidden only on the first row, and it is set on every bind because
                // holders are reused.
                findViewById<View>(R.id.thai_lottery_result_line).isVisible = holder.layoutPosition != 0
                findViewById<TextView>(R.id.thai_lottery_result_title).text = data.expect
                // Entries are joined back with padded separators, so 12|34|56 shows as "12  |  34
                // |  56", and a value without | shows unchanged.
                val stringArray = data.tgcpNumbers!!.split("|")
                val sb = SpannableStringBuilder()
                stringArray.forEachIndexed { index, s ->
                    sb.append(s)
                    if (index < stringArray.size - 1) {
                        sb.append("  |  ")
                    }
                }
                findViewById<TextView>(R.id.thai_lottery_result_box).text = sb
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ResultViewHolder =
            if (params!!.lottery == "tgcp_live") {
                ResultViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_thai_room_lottery_result,
                            parent,
                            false,
                        ),
                )
            } else {
                throw IllegalArgumentException("type error")
            }

        override fun getItemCount(): Int = items.size
    }

    // Callback for lottery result history
    private class LotteryHistoryCallback(
        private val isRefresh: Boolean,
        private val dialog: LotteryResultDialog,
    ) : JsonCallback<List<LsResult>>() {
        /**
         * The indicator is stopped before the code check, so it also ends on errors; a non-zero
         * code only shows the message and leaves rows and page unchanged.
         */
        override fun onSuccess(
            code: Int,
            message: String?,
            data: List<LsResult>?,
        ) {
            val list = data
            if (isRefresh) {
                dialog.refreshLayout?.finishRefresh()
            } else {
                dialog.refreshLayout?.finishLoadMore()
            }
            if (code != 0) {
                ToastUtils.show(message)
                return
            }
            list?.let {
                val items = dialog.adapter.items
                if (isRefresh) {
                    items.clear()
                }
                // With 10 rows and 5 new ones, start is 10 and positions 10 to 14 are announced as
                // inserted; a refresh instead notifies the whole set.
                val start = items.size
                items.addAll(it)
                if (isRefresh) {
                    dialog.adapter.notifyDataSetChanged()
                } else {
                    dialog.adapter.notifyItemRangeInserted(start, it.size)
                }
            }
            // Runs for every reply with code 0, so the next loadResults(false) requests the
            // following page.
            dialog.page++
        }
    }
}
