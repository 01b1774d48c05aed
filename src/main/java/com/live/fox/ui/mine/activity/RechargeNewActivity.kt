/*
 * Drives a recharge screen whose panels are switched by the type of the selected pay channel.
 * onCreate binds the views of every panel, then starts three independent requests: the channel
 * list, adverts and the user's bank cards. The channel reply fills the grid and calls
 * selectChannel for the kept or first index. selectChannel shows one panel, clears the product
 * choice and, for types 8 and 9, requests the receiving accounts. The fields are shared with the
 * listener and callback classes that take this activity, and the order methods at the end post
 * what those have collected.
 */
package com.live.fox.ui.mine.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConstants
import app.config.SessionState
import app.http.RequestHelper
import app.listeners2.ItemClickListener
import app.util.ApiConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.live.fox.R
import com.live.fox.common.BaseActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.Advert
import com.live.fox.data.entity.BankInfo
import com.live.fox.data.entity.RechargeNewChannel
import com.live.fox.data.entity.SupportBankEntity
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager
import com.live.fox.ui.adapter.MoneyNewAdapter
import com.live.fox.ui.adapter.RechargeNewChannelAdapter
import com.live.fox.ui.dialog.MessageDialogFragment
import com.live.fox.ui.dialog.showCustomDialog
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Recharge: the channels come from the pay config, each with its own panel. Online channels (type
 * below 7) take an amount or a product and open the pay URL the server answers; type 7 takes a
 * scratch card (serial, pin, card type); type 8 pays in USDT to an address shown with its QR code;
 * type 9 is a bank transfer to the account shown, confirmed after the device check.
 */
class RechargeNewActivity : BaseActivity() {

    companion object {
        /** Value the pay-type state starts from before any channel is picked. */
        const val INITIAL_STATE = 0

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RechargeNewActivity::class.java)
            // startActivity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK;
            // an Activity context keeps the new screen in its own task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * From a screen that keeps its floating window (room, dialogs over a room): the window is
         * kept while recharge is in front, as LotteryBetActivity does before it opens recharge.
         */
        @JvmStatic
        fun start2(context: Context) {
            AppConstants.fullscreen = true
            start(context)
        }

        /**
         * Shows the receiving account for a transfer: bank name, card number and holder, each with
         * its copy action.
         */
        @JvmStatic
        fun showBankCardInfo(activity: RechargeNewActivity, bank: BankInfo) {
            // The ?. calls do nothing while these views are still null, which is the case until
            // onCreate has looked them up.
            activity.receiveBankNameText?.text = bank.bankName
            activity.receiveCardNoText?.text = bank.cardNo
            activity.receiveNameText?.text = bank.trueName
            // One listener class serves both copy actions; the third argument tells the
            // card-number view (0) from the bank-name view (1).
            activity.copyCardNoView?.setOnClickListener(BankInfoCopyListener(bank, activity, 0))
            activity.copyBankNameView?.setOnClickListener(BankInfoCopyListener(bank, activity, 1))
        }
    }

    /** Java and Kotlin callers that name it as a class. */
    object ActivityLauncher {
        @JvmStatic
        fun start(context: Context) = RechargeNewActivity.start(context)

        @JvmStatic
        fun start2(context: Context) = RechargeNewActivity.start2(context)
    }

    /**
     * Read once in onCreate, so later changes to the logged-in user are not seen by this screen.
     */
    var currentUser: User? = null

    // channels
    var channels: MutableList<RechargeNewChannel> = ArrayList()
    /**
     * Aliases channels, and loadPayChannels assigns it the same list again, so both names read one
     * list.
     */
    var dataList: MutableList<RechargeNewChannel> = channels
    var selectedChannelIndex = 0
    /**
     * Holds what selectChannel last displayed; every caller here passes selectedChannelIndex, so
     * the two match after a selection.
     */
    var channelPosition = 0
    var payType = INITIAL_STATE
    var channelAdapter: RechargeNewChannelAdapter? = null
    var channelExtraView: View? = null
    var payTypeGridView: View? = null

    // products and amounts
    var moneyAdapter: MoneyNewAdapter? = null
    var moneyLayoutManager: GridLayoutManager? = null
    var moneyRecycler: RecyclerView? = null
    /**
     * -1 means no product. selectChannel resets it on every channel change, and submitOrder with
     * amount 0 sends nothing while it is negative.
     */
    var selectedProductIndex = -1
    var pendingText = ""
    var moneyInput: EditText? = null
    /**
     * Assigned the same EditText as moneyInput in onCreate.
     */
    var controlMoneyInput: EditText? = null
    var controlRechargeButton: View? = null
    var onlinePanel: View? = null

    // bank transfer (type 9)
    var bankPanel: View? = null
    var pendingChannels: ArrayList<BankInfo> = ArrayList()
    /**
     * Reset to 0 by selectChannel before each request for the receiving accounts of types 8 and 9.
     */
    var channelIndexHint = 0
    var bankTabLayout: TabLayout? = null
    var backMoneyInput: TextView? = null
    var transferNameInput: TextView? = null
    var cardNumberInput: TextView? = null
    var bankNameInput: EditText? = null
    var thirdOrderNoInput: EditText? = null
    var receiveBankNameText: TextView? = null
    var receiveCardNoText: TextView? = null
    var receiveNameText: TextView? = null
    var copyCardNoView: View? = null
    var copyBankNameView: View? = null

    // my cards
    var bankListLoaded = false
    var bankCards: ArrayList<BankInfo>? = null
    var bindCardTip: TextView? = null

    // USDT (type 8)
    var usdtPanel: View? = null
    var supportBankAdapter: SupportBankAdapter? = null
    var bankNames: List<BankInfo> = ArrayList()
    var selectedBankIndex = 0
    var selectedBank: SupportBankEntity = SupportBankEntity()
    var usdtDepositText: TextView? = null
    var usdtAmountInput: EditText? = null
    var usdtNoteInput: EditText? = null
    var usdtPayAddressInput: EditText? = null
    var usdtAddressText: TextView? = null
    var usdtQrImage: ImageView? = null
    var usdtRateText: TextView? = null

    @JvmField
    var qrBitmap: Bitmap? = null

    // scratch card (type 7)
    var cardPanel: View? = null
    var ggkMoneyInput: EditText? = null
    var cardTypeTabLayout: TabLayout? = null
    var pendingNotice = ""
    var pendingTag = ""
    /**
     * In the card panel this holds the code of the selected card-type tab, or an empty string when
     * the channel has no products.
     */
    var pendingOrderUrl = ""

    var advertImage: ImageView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var submitDialog: MessageDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge_new)
        currentUser = UserManager.getUser()
        // One dialog instance, reused by showSubmitDialog for every bank and type-8 submit.
        submitDialog = MessageDialogFragment()

        // No user or no uid leaves the ID text empty.
        findViewById<TextView>(R.id.tv_user_id).text = currentUser?.uid?.toString() ?: ""
        findViewById<View>(R.id.tv_copy_id).setOnClickListener(RechargeDialogClickListener(this, 1))
        findViewById<View>(R.id.iv_service).setOnClickListener(RechargeActionClickListener(this, 0))
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        advertImage = findViewById(R.id.iv_advert)
        refreshLayout = findViewById(R.id.refresh_layout)
        refreshLayout?.setOnRefreshListener(RechargeDialogListener2(this, 0))

        // channels
        channelExtraView = findViewById(R.id.layout_channel_extra)
        payTypeGridView = findViewById(R.id.rv_pay_type)
        val channelRecycler = findViewById<RecyclerView>(R.id.rv_channel)
        channelRecycler.layoutManager = GridLayoutManager(this, 4)
        channelAdapter = RechargeNewChannelAdapter()
        channelAdapter!!.setOnItemClickListener(ItemClickListener(this, 8))
        channelRecycler.adapter = channelAdapter

        // online products
        onlinePanel = findViewById(R.id.layout_online)
        moneyRecycler = findViewById(R.id.rv_money)
        moneyLayoutManager = GridLayoutManager(this, 3)
        moneyRecycler!!.layoutManager = moneyLayoutManager
        moneyAdapter = MoneyNewAdapter(ArrayList())
        moneyAdapter!!.setOnItemClickListener(RechargeItemClickListener(this, 1))
        moneyRecycler!!.adapter = moneyAdapter
        moneyInput = findViewById(R.id.et_money)
        controlMoneyInput = moneyInput
        moneyInput!!.addTextChangedListener(AmountChangeWatcher(this))
        controlRechargeButton = findViewById(R.id.tv_recharge)
        controlRechargeButton!!.setOnClickListener { confirmOnlineRecharge() }

        // bank transfer
        bankPanel = findViewById(R.id.layout_bank)
        bankTabLayout = findViewById(R.id.tab_bank)
        backMoneyInput = findViewById(R.id.et_back_money)
        backMoneyInput!!.addTextChangedListener(AmountTextWatcher(this))
        transferNameInput = findViewById(R.id.et_transfer_name)
        cardNumberInput = findViewById(R.id.et_card_number)
        bankNameInput = findViewById(R.id.et_bank_name)
        thirdOrderNoInput = findViewById(R.id.et_third_order_no)
        receiveBankNameText = findViewById(R.id.tv_receive_bank_name)
        receiveCardNoText = findViewById(R.id.tv_receive_card_no)
        receiveNameText = findViewById(R.id.tv_receive_name)
        copyCardNoView = findViewById(R.id.tv_copy_card_no)
        copyBankNameView = findViewById(R.id.tv_copy_bank_name)
        bindCardTip = findViewById(R.id.tv_bind_card_tip)
        // The bank and type-8 panels share showSubmitDialog; which order gets posted is up to the
        // dialog's confirm listener.
        findViewById<View>(R.id.tv_bank_submit).setOnClickListener { showSubmitDialog() }

        // USDT
        usdtPanel = findViewById(R.id.layout_usdt)
        val supportRecycler = findViewById<RecyclerView>(R.id.rv_support_bank)
        supportRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        supportBankAdapter = SupportBankAdapter()
        supportBankAdapter!!.setOnItemClickListener(RechargeItemClickListener(this, 0))
        supportRecycler.adapter = supportBankAdapter
        usdtDepositText = findViewById(R.id.tv_usdt_deposit)
        usdtAmountInput = findViewById(R.id.et_usdt_amount)
        usdtNoteInput = findViewById(R.id.et_usdt_note)
        usdtPayAddressInput = findViewById(R.id.et_usdt_pay_address)
        usdtAddressText = findViewById(R.id.tv_usdt_address)
        usdtQrImage = findViewById(R.id.iv_usdt_qr)
        usdtRateText = findViewById(R.id.tv_usdt_rate)
        findViewById<View>(R.id.tv_copy_usdt_address).setOnClickListener(RechargeActionClickListener(this, 2))
        findViewById<View>(R.id.tv_save_qr).setOnClickListener(RechargeActionClickListener(this, 3))
        findViewById<View>(R.id.tv_usdt_submit).setOnClickListener { showSubmitDialog() }

        // scratch card
        cardPanel = findViewById(R.id.layout_card)
        ggkMoneyInput = findViewById(R.id.et_ggk_money)
        cardTypeTabLayout = findViewById(R.id.tab_card_type)

        // The three requests do not depend on each other, and their replies can come back in any
        // order.
        loadPayChannels()
        loadAdverts()
        loadBankCards()
    }

    /** Loads the pay channels; the first one is selected. */
    fun loadPayChannels() {
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/order/pay/config/channelList",
            RequestHelper.buildParams(), object : JsonCallback<List<RechargeNewChannel>>() {
                override fun onSuccess(code: Int, msg: String?, data: List<RechargeNewChannel>?) {
                    // Stops the pull-to-refresh indicator on every reply, failed ones included.
                    refreshLayout?.finishRefresh()
                    // On a failed reply the previous channels and selection stay as they were.
                    if (code != 0) {
                        ToastUtils.show(msg)
                        return
                    }
                    channels.clear()
                    if (data != null) channels.addAll(data)
                    dataList = channels
                    // A new list holding the same channel objects, so the isCheck flags set below
                    // are what the adapter draws after notifyDataSetChanged.
                    channelAdapter?.setNewInstance(ArrayList<Any>(channels))
                    if (channels.isEmpty()) {
                        ToastUtils.show(getString(R.string.empty_data))
                        return
                    }
                    // Keeps the earlier selection across reloads while it is still in range; for
                    // example, index 3 with 2 channels returned falls back to 0.
                    val index = if (selectedChannelIndex < channels.size) selectedChannelIndex else 0
                    channels.forEach { it.isCheck = false }
                    channels[index].isCheck = true
                    selectedChannelIndex = index
                    selectChannel(index, channels[index].type)
                    channelAdapter?.notifyDataSetChanged()
                }
            })
    }

    /** Shows the first first-deposit advert (type 10) above the channels. */
    fun loadAdverts() {
        RequestHelper.postJson("", ApiConfig.getConfigBaseUrl() + "/config-client/config/advert",
            RequestHelper.buildParams(), object : JsonCallback<List<Advert>>() {
                override fun onSuccess(code: Int, msg: String?, data: List<Advert>?) {
                    // The first advert of type 10 wins; a failed or empty reply gives null and
                    // hides the image.
                    val advert = data?.firstOrNull { it.type == 10 }
                    advertImage?.visibility = if (advert == null) View.GONE else View.VISIBLE
                    if (advert != null) {
                        ImageLoader.load(this@RechargeNewActivity, advert.content, advertImage)
                    }
                }
            })
    }

    /** The user's own bank cards; bank transfers and products need one unless the channel waives it. */
    fun loadBankCards() {
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/center-client/sys/user/bankList/Info",
            RequestHelper.buildParams(), BankListCallback(this))
    }

    /** The bind-card hint shows once the cards are loaded and there are none. */
    fun updateBankItemView() {
        // Cards loaded with the list empty or null shows the tip; cards not yet loaded hides it,
        // even though bankCards is still null.
        val none = bankListLoaded && (bankCards == null || bankCards!!.isEmpty())
        bindCardTip?.visibility = if (none) View.VISIBLE else View.GONE
        // The click listener is removed whenever the tip is hidden.
        bindCardTip?.setOnClickListener(if (none) View.OnClickListener {
            showCustomDialog(this, getString(R.string.nobdbank), "", "", null,
                RechargeDialogListener(this, 2), false, true)
        } else null)
    }

    /** Shows the channel at selectedChannelIndex as the picked one (the channel dialog's choice). */
    fun updateChannel() {
        // An index left out of range, for example after a reload returned fewer channels, changes
        // nothing.
        if (selectedChannelIndex >= channels.size) return
        channels.forEach { it.isCheck = false }
        channels[selectedChannelIndex].isCheck = true
        selectChannel(selectedChannelIndex, channels[selectedChannelIndex].type)
        channelAdapter?.notifyDataSetChanged()
    }

    /** Opens WeChat, after an agent's WeChat ID was copied for the user to paste. */
    val wechatRunnable = Runnable {
        // getLaunchIntentForPackage gives null when that app is not installed, and then nothing
        // happens.
        packageManager.getLaunchIntentForPackage("com.tencent.mm")?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Shows the panel of the picked channel: products for online channels, the card form for type
     * 7, and for types 8 and 9 the receiving accounts, loaded by BankListCallback2.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectChannel(position: Int, type: Int) {
        channelPosition = position
        payType = type
        // A new channel starts with no product and no pending text, so an earlier pick never
        // reaches submitOrder for another channel.
        selectedProductIndex = -1
        pendingText = ""
        val channel = channels[position]
        // For any type up to 9 exactly one of the four panels shows; a type of 10 or more hides
        // all of them.
        onlinePanel?.visibility = if (type < 7) View.VISIBLE else View.GONE
        cardPanel?.visibility = if (type == 7) View.VISIBLE else View.GONE
        usdtPanel?.visibility = if (type == 8) View.VISIBLE else View.GONE
        bankPanel?.visibility = if (type == 9) View.VISIBLE else View.GONE
        channelExtraView?.visibility = if (type == 5) View.GONE else View.VISIBLE
        moneyRecycler?.visibility = if (type == 8) View.GONE else View.VISIBLE
        // Cleared before the new products are set, so no highlight carries over from the previous
        // channel.
        moneyAdapter?.selectedPosition = -1
        // A copy of the channel's products, or an empty list when it has none.
        moneyAdapter?.setNewInstance(ArrayList(channel.configPayProducts ?: ArrayList()))
        // The hint shows the channel's lowest and highest amounts, the same bounds
        // confirmOnlineRecharge enforces.
        moneyInput?.hint = getString(
            R.string.recharge_amount_range,
            MoneyFormatUtils.format(channel.lowest), MoneyFormatUtils.format(channel.highest)
        )
        // Types below 7 need nothing more, since their products and amount hint are already set
        // above.
        when (type) {
            7 -> showCardPanel(channel)
            8, 9 -> {
                // Both indexes start at the first entry before the receiving accounts are
                // requested.
                channelIndexHint = 0
                selectedBankIndex = 0
                // The payType parameter is the channel type, so types 8 and 9 each ask for their
                // own list of receiving accounts.
                RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/order/pay/config/bankList",
                    RequestHelper.buildParams().apply { put("payType", type) }, BankListCallback2(this))
            }
        }
    }

    /** Card types come from the channel's products: each code is one card type. */
    fun showCardPanel(channel: RechargeNewChannel) {
        val tabs = cardTypeTabLayout ?: return
        tabs.removeAllTabs()
        pendingOrderUrl = ""
        val products = channel.configPayProducts ?: ArrayList()
        for (product in products) {
            tabs.addTab(tabs.newTab().setText(product.code))
        }
        // Removes the listeners from earlier calls, which refer to another channel's products;
        // without it every channel change would add one more.
        tabs.clearOnTabSelectedListeners()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs were added in product order, so a tab's position is its product's index.
                pendingOrderUrl = products[tab.position].code ?: ""
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The listener was attached after the tabs were added, so the first tab's initial
        // selection never reached it; its code is set here directly.
        if (products.isNotEmpty()) pendingOrderUrl = products[0].code ?: ""
        // Replaced on every call, so the submit button always carries the channel shown.
        findViewById<View>(R.id.tv_card_submit).setOnClickListener(
            CardRechargeConfirmListener(
                this, findViewById(R.id.et_card_serial), findViewById(R.id.et_card_pin), channel
            )
        )
    }

    /** The USDT receiving address and its QR image. */
    fun showUsdtQrCode(bank: BankInfo) {
        // The receiving entry's cardNo is shown as the address.
        usdtAddressText?.text = bank.cardNo
        val image = usdtQrImage ?: return
        // With no image address the old QR image is cleared rather than left over from another
        // entry.
        if (StringUtils.isEmpty(bank.logs)) {
            image.setImageDrawable(null)
            return
        }
        // Glide loads the image as a Bitmap into QrBitmapTarget, which receives the image view and
        // this activity.
        Glide.with(this).asBitmap().load(bank.logs).into(QrBitmapTarget(image, this))
    }

    /** USDT amount in gold at the channel's rate, below the deposit limits. */
    fun refreshUsdtDeposit() {
        if (channels.isEmpty() || selectedChannelIndex >= channels.size) return
        // Only the rate text is set here, taken from the selected channel's rate.
        usdtRateText?.text = getString(R.string.recharge_usdt_rate, channels[selectedChannelIndex].rate.toString())
    }

    /** "I have paid": the submit dialog, whose confirm (RechargeActionClickListener 1) posts the order. */
    fun showSubmitDialog() {
        // The dialog is reused, so its content and both listeners are set again before each show.
        submitDialog!!.setContent(null, getString(R.string.recharge_submit_confirm), getString(R.string.cancel),
            getString(R.string.confirm), RechargeDialogClickListener(this, 0), RechargeActionClickListener(this, 1))
        submitDialog!!.show(supportFragmentManager, "submit dialog")
    }

    /** Bank transfer with no receiving account: nothing can be submitted. */
    fun onBankListEmpty() {
        showToastTip(false, getString(R.string.recharge_no_bank))
    }

    /**
     * Online recharge: the amount typed, else the product picked; the user confirms the gold before
     * the order is made.
     */
    fun confirmOnlineRecharge() {
        // isFastClick drops rapid repeats, and with no channels there is nothing to charge.
        if (ApiConfig.isFastClick() || channels.isEmpty()) return
        val channel = channels[selectedChannelIndex]
        // Grouping commas are removed, so 1,000 is read as 1000.
        val typed = moneyInput?.text?.toString()?.replace(",", "") ?: ""
        val amount: Long
        val gold: String
        if (typed.isNotEmpty()) {
            // Text that is not a whole number becomes -1, which the range check rejects for any
            // channel whose lowest is 0 or more.
            amount = typed.toLongOrNull() ?: -1L
            if (amount < channel.lowest || amount > channel.highest) {
                showToastTip(false, getString(R.string.recharge_usdt_deposit_tip))
                return
            }
            // Gold is the amount divided by SessionState.getCurrencyCode() and cut to a whole
            // number; for example, 1050 with a divisor of 100 gives 10, shown formatted.
            gold = MoneyFormatUtils.format((amount / SessionState.getCurrencyCode().toDouble()).toLong())
        } else if (selectedProductIndex != -1) {
            submitOrder(0L, null)
            return
        } else {
            showToastTip(false, getString(R.string.recharge_usdt_empty))
            return
        }
        // Blocks a second tap while the confirm dialog is open.
        controlRechargeButton?.isClickable = false
        showCustomDialog(
            this,
            getString(R.string.sureCost) + MoneyFormatUtils.format(amount) + getString(R.string.yuanCharge) +
                    gold + getString(R.string.gold),
            "", "", RechargeDialogListener(this, 0), RechargeConfirmListener(this, gold, amount), false, false
        )
    }

    /**
     * Makes the online order: amount 0 takes the picked product. The answer is the pay URL that
     * PayUrlCallback opens.
     */
    fun submitOrder(amount: Long, originalGoldCoin: String?) {
        if (channels.isEmpty()) return
        val channel = channels[selectedChannelIndex]
        val params = RequestHelper.buildParams()
        if (amount == 0L) {
            // With no picked product nothing is posted and no loading is shown.
            if (selectedProductIndex < 0) return
            val product = channel.configPayProducts[selectedProductIndex]
            // Product orders send the product's own price, gold and code.
            params["trueRmb"] = product.userRmb
            params["sectionGold"] = product.goldCoin
            params["code"] = product.code
        } else {
            params["trueRmb"] = amount
            // The gold from the dialog with commas removed; if it is null or not a number it is
            // recomputed from the amount, this time without cutting off the fraction.
            params["sectionGold"] = originalGoldCoin?.replace(",", "")?.toDoubleOrNull()
                ?: (amount / SessionState.getCurrencyCode().toDouble())
            // Code 1 marks a typed amount, while product orders send the product's own code.
            params["code"] = 1
        }
        // payFlag and type come from the selected channel on both paths.
        params["payFlag"] = channel.payFlag
        params["payType"] = channel.type
        showLoading()
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/order/pay/config/onlineOrder", params,
            PayUrlCallback(this))
    }

    /** Bank transfer order, posted once the device check passed (DispatchTask 6). */
    fun submitBankOrder(params: HashMap<String, Any?>) {
        showLoading()
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/order/pay/config/bankOrder", params,
            ShowBankDialogCallback(this))
    }

    /** Scratch-card order, posted when the user confirms it (b_2 17). */
    fun submitCardOrder(params: HashMap<String, Any?>) {
        showLoading()
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/order/pay/config/cardOrder", params,
            RechargeCallback(this))
    }

    /** Supported networks of a USDT channel, one selectable entry per receiving address. */
    class SupportBankAdapter :
        BaseQuickAdapter<SupportBankEntity, BaseViewHolder>(R.layout.item_recharge_support_bank) {
        override fun convert(holder: BaseViewHolder, item: SupportBankEntity) {
            holder.setText(R.id.tv_support_bank, item.bank)
            // The entry's isCheck flag drives the view's selected state.
            holder.getView<TextView>(R.id.tv_support_bank).isSelected = item.isCheck
        }
    }
}
