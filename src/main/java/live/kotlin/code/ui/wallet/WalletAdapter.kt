/*
 * Builds the wallet screen as a RecyclerView of WalletModel variants, each mapped to a view type
 * and a layout. Position 0 must hold the central wallet and position 1 the transfer panel, because
 * updateCenterBalance casts them directly. Clicks are not handled here; they leave through
 * nullable callbacks that the owning screen assigns. onButtonClick receives a view id, and
 * onTransferChange receives the wallet whenever the amount text changes. A "transfer" payload
 * reruns only the transfer panel's bind in update mode.
 */
package live.kotlin.code.ui.wallet

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ApiConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import androidx.core.content.ContextCompat
import com.lbz.mmzb.R
import com.live.fox.common.CommonApp
import com.live.fox.ui.usdthome.agent.ClickRouter
import com.live.fox.ui.view.EditTextMoney
import com.live.fox.utils.MoneyFormatUtils
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLotteryMultiClickListener
import live.kotlin.code.entity.WalletModel
import live.kotlin.code.entity.WalletModel.SingleFun
import live.kotlin.code.entity.WalletModel.Tips
import live.kotlin.code.entity.WalletModel.Transfer
import live.kotlin.code.entity.WalletModel.TriPartyWallet
import live.kotlin.code.entity.WalletModel.WalletCenter

class WalletAdapter : RecyclerView.Adapter<WalletAdapter.ViewHolder>() {

    /**
     * Every bind, getItemCount and getItemViewType read this list by position.
     */
    val items = ArrayList<WalletModel>()
    val extraItems = ArrayList<WalletModel>()
    var onButtonClick: ((Int) -> Unit)? = null
    var onTriPartyClick: ((TriPartyWallet, Int) -> Unit)? = null
    var onTransferChange: ((TriPartyWallet) -> Unit)? = null


    /**
     * Writes one balance into both header rows in two formats, formatMoney for the central row and
     * westMoney for the panel. The panel gets the "transfer" payload so that only the partial
     * rebind runs.
     */
    fun updateCenterBalance(newBalance: Double) {
        (items[0] as WalletCenter).balance = MoneyFormatUtils.formatMoney(newBalance)
        notifyItemChanged(0)
        (items[1] as Transfer).balance = MoneyFormatUtils.westMoney(newBalance)
        notifyItemChanged(1, "transfer")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // These numbers must match getItemViewType; any other value throws
        // IllegalArgumentException.
        val layoutRes = when (viewType) {
            0 -> R.layout.item_wallet_center // 中心钱包
            1 -> R.layout.item_wallet_transfer // 转账面板
            2 -> R.layout.item_wallet_trip_party // 第三方钱包
            3 -> R.layout.item_wallet_single // 折叠/展开切换
            4 -> R.layout.item_wallet_tip // 提示提醒
            else -> throw IllegalArgumentException("Invalid type")
        }
        return ViewHolder(layoutInflater.inflate(layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A "transfer" payload rebinds only the transfer panel, and other payloads are ignored.
        // With no payloads, the default path falls through to the full two-argument bind.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload) {
                    "transfer" -> {
                        val transferWallet = items[position]
                        // The type check skips the rebind if the payload lands on a row that is no
                        // longer a Transfer.
                        if (transferWallet is Transfer) {
                            holder.bindTransfer(transferWallet, true)
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        val view = holder.itemView
        when (data) {
            is WalletCenter -> {
                view.findViewById<TextView>(R.id.wallet_balance).text = MoneyFormatUtils.formatMoneyText(data.balance)
                var isHide = false
                // The recycling button is hidden as soon as any configured function has code
                // "transfer_recovery"; otherwise it is shown and wired to a ClickRouter.
                for (node in CommonApp.functionConfigs) {
                    if (node.code == "transfer_recovery") {
                        isHide = true
                        break
                    }
                }
                if (isHide) {
                    view.findViewById<TextView>(R.id.wallet_recycling).visibility = GONE
                } else {
                    view.findViewById<TextView>(R.id.wallet_recycling).visibility = VISIBLE
                    view.findViewById<TextView>(R.id.wallet_recycling)
                        .setOnClickListener(ClickRouter(this, 18))
                }
                view.findViewById<ImageView>(R.id.wallet_balance_refresh)
                    .setOnClickListener(ClickDispatcher(this, 0))
            }
            is Transfer -> holder.bindTransfer(data)
            is TriPartyWallet -> {
                view.findViewById<TextView>(R.id.wallet_tri_party_txt).text = data.remark
                val logo = view.findViewById<View>(R.id.wallet_tri_party_logo) as ImageView
                Glide.with(logo.context)
                    .load(data.logo)
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .circleCrop().into(logo)
                val balance = view.findViewById<TextView>(R.id.wallet_tri_party_balance)
                val refresh = view.findViewById<ImageView>(R.id.wallet_tri_party_status)
                // The status view starts hidden. A true resultStatus shows the formatted balance,
                // and false shows the status view and hides the balance. Null changes neither, so
                // a recycled row keeps what the previous bind set.
                refresh.visibility = GONE
                if (data.resultStatus == true) {
                    balance.text = if (data.resultStatus == true) {
                        MoneyFormatUtils.formatMoney(data.balance)
                    } else {
                        data.msg
                    }
                    refresh.visibility = GONE
                    balance.visibility = VISIBLE
                } else if (data.resultStatus == false) {
                    refresh.visibility = VISIBLE
                    balance.visibility = GONE
                }
                refresh.setOnClickListener(ClickRouter(data, 19))
                view.findViewById<ImageView>(R.id.wallet_tri_party_refresh)
                    .setOnClickListener(ClickDispatcher(this, 2))
                view.findViewById<ImageView>(R.id.wallet_tri_party_refresh)
                    .setOnClickListener(com.google.android.material.snackbar.a_2(20, this, data))
                view.findViewById<TextView>(R.id.wallet_tri_party_transfer)
                    .setOnClickListener(com.chad.library.adapter.base
                        .a_2(21, this, data))
            }
            is Tips -> view.findViewById<TextView>(R.id.wallet_transfer_tip_unit).text = data.text

            is SingleFun -> view.findViewById<CheckBox>(R.id.wallet_fold_expand).apply {
                // Shows the fold label when isFold is true and the expand label otherwise.
                text = if (data.isFold) context.getString(com.live.bw.R.string.fold)
                    else context.getString(com.live.bw.R.string.expand)
                setOnCheckedChangeListener(
                    com.google.android.material.chip.a_2(this@WalletAdapter, 1)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when is an expression with no else, so it must cover every WalletModel subtype. A
        // new subtype therefore needs a number here and a layout in onCreateViewHolder.
        return when (items[position]) {
            is WalletCenter -> 0
            is Transfer -> 1
            is TriPartyWallet -> 2
            is SingleFun -> 3
            is Tips -> 4
        }
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * isUpdate is true only on the "transfer" payload path, which skips re-wiring the switch
         * button.
         */
        fun bindTransfer(data: Transfer, isUpdate: Boolean = false) {
            // 初始化转账输入框内容
            with(itemView.findViewById<EditTextMoney>(R.id.wallet_transfer_amount)) money@{
                setIs3ZeroEnd(false)
                with(itemView.findViewById<TextView>(R.id.wallet_transfer_all)) {
                    setOnClickListener(ThaiLotteryMultiClickListener(data, 1, this@money, this))
                }
                // When isNeedClear is set, as after a successful transfer, the typed amount is
                // wiped on this bind.
                if (data.isNeedClear) {
                    text?.clear()
                }
                addTextChangedListener(
                    AmountTextWatcher(itemView.findViewById<TextView>(R.id.wallet_transfer_all), data, this@WalletAdapter)
                )
            }
            with(itemView.findViewById<TextView>(R.id.wallet_transfer_right)) {
                // The logo is fetched at a 24dp square and then set as the left drawable beside
                // the right arrow. onLoadCleared does nothing, so the drawables stay in place.
                val h = ApiConfig.dp2px(itemView.context, 24f)
                val target = object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val left = resource
                        val right = ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_more_right)
                        setCompoundDrawablesWithIntrinsicBounds(left, null, right, null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                }
                val request = Glide.with(itemView.context)
                    .load(data.tripPart.logo)
                    .override(h, h)
                request.into(target)
                text = data.tripPart.remark
                // Tapping the selected third-party label reports its view id through
                // onButtonClick.
                setOnClickListener(ClickDispatcher(this@WalletAdapter, 1))
            }
            // 仅完整绑定时设置切换按钮
            if (!isUpdate) {
                with(itemView.findViewById<View>(R.id.wallet_transfer_change)) {
                    setOnClickListener(
                        ThaiLotteryMultiClickListener(this, 2, this@WalletAdapter, data)
                    )
                }
            }
        }

        inner class AmountTextWatcher
        constructor(
            private val view: TextView,
            private val transfer: Transfer,
            private val adapter: WalletAdapter
        ) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text shows the "all" button and any text hides it. For example, typing "100"
            // hides it, stores "100" as tripPart.transferAmount, then passes the wallet to
            // onTransferChange.
            override fun afterTextChanged(s: Editable) {
                view.visibility = if (s.toString().isEmpty()) VISIBLE else GONE
                transfer.tripPart.transferAmount = s.toString()
                adapter.onTransferChange?.invoke(transfer.tripPart)
            }

        }
    }
}
