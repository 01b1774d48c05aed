/*
 * Shows the user's central wallet and third-party game wallets in one list and moves money between
 * them. onCreate wires the adapter's button, transfer-change and third-party callbacks to handler
 * objects that hold this activity. It then starts a coroutine through HandDataCoroutine to load
 * the wallet data. Transfers post to the game transfer endpoint and report back through
 * TriPartyTransferCallback, and balance results are written into rows found by platform name, so
 * only those rows are re-bound. The activity listens for IM messages from onCreate until onDestroy
 * so it can update the central balance live.
 */
package live.kotlin.code.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import com.live.fox.common.BaseActivity
import com.live.fox.data.entity.User
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.IMMessageListener
import com.live.fox.manager.UserManager
import com.live.fox.sync.EmptyContinuation
import com.live.fox.sync.SyncCallback
import com.live.fox.utils.StatusBarUtils
import state.AppState
import app.http.RequestHelper
import kotlin.coroutines.startCoroutine
import live.kotlin.code.entity.TriPartyWalletBalance
import live.kotlin.code.entity.WalletBalance
import live.kotlin.code.entity.WalletModel
import org.json.JSONObject

class WalletActivity : BaseActivity(), IMMessageListener{

    companion object {
        /**
         * Lives in the companion, so it outlives any one activity and is reset to true on each
         * onCreate.
         */
        var autoRefresh = true

        fun start(activity: FragmentActivity) {
            AppState.walletOpened = true
            activity.startActivity(Intent(activity, WalletActivity::class.java))
        }
    }

    lateinit var walletList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wallet)
        // A wallet list restored with the screen reports the picked wallet here again.
        (supportFragmentManager.findFragmentByTag("wallet list key") as? WalletTriPartyDialog)
            ?.positionSelect = TriPartySelectCallback(this)

        StatusBarUtils.setStatusBarMode(this, false)
        AppIMManager.ins().addMessageListener(this)

        // 返回
        findViewById<ImageView>(R.id.title_back).setOnClickListener {
            finish()
        }

        // 充值记录
        findViewById<TextView>(R.id.wallet_submit).setOnClickListener {
            goActivity(WalletHistoryActivity::class.java)
        }

        // 标题
        findViewById<TextView>(R.id.title_text).text = getString(com.live.bw.R.string.accountBalance)

        this.walletList = findViewById(R.id.wallet_list)

        // The adapter's buttons, by view id: recycle, refresh the centre balance, pick the wallet.
        walletAdapter.onButtonClick = WalletClickHandler(this)

        // The transfer panel's amount changed: its wallet becomes the one transfers go to.
        walletAdapter.onTransferChange = SelectTriPartyLambda(this)

        // A third-party row's refresh and transfer buttons.
        walletAdapter.onTriPartyClick = TriPartyClickHandler(this)

        // startCoroutine runs the block at once on the main thread until it first suspends, and
        // completion or failure goes to the EmptyContinuation.
        suspend {
            // 加载钱包数据
            HandDataCoroutine(this).handData()
        }.startCoroutine(EmptyContinuation(SyncCallback(this)))

        autoRefresh = true
    }

    var user: User? = null

    /**
     * 钱包数据
     */
    val walletModels = arrayListOf<WalletModel>()

    // 第三方钱包
    val triPartyWallets = arrayListOf<WalletModel.TriPartyWallet>()

    var transferModel: WalletModel.Transfer? = null

    /**
     * 钱包适配器
     */
    val walletAdapter = WalletAdapter()
    /**
     * 选中的 平台
     */
    var selectedIndex = 0
    /**
     * 选中的 第三平台 ：（用于转账）
     */
    var triPartyWallet: WalletModel.TriPartyWallet? = null

    var balances: List<WalletBalance> = ArrayList()

    /**
     * 中心钱包与第三方钱包之间转账
     */
    fun transfer(type: Int, amount: Long, wallet: WalletModel.TriPartyWallet) {
        showLoadingDialog()
        val name = wallet.name
        // The callback keeps the wallet so the reply can be tied to its row, and the url tag
        // labels the request "transfer".
        val callback = TriPartyTransferCallback(this, wallet)
        callback.setUrlTag("transfer")
        val url = android.support.v4.media.d_2.n(StringBuilder(), "/center-client/center/game/transfer")
        val params = RequestHelper.getCommonParams()
        params["gamePlatform"] = name
        params["uid"] = UserManager.getUser().uid
        params["transferAmount"] = amount
        // type is passed through unchanged as gameTransferType, and the amount is a whole Long.
        params["gameTransferType"] = type
        RequestHelper.post("", url, params, callback)
    }

    fun applyTransferResult(wallet: WalletModel.TriPartyWallet, balance: TriPartyWalletBalance) {
        // If the name isn't found, indexOfWallet gives 0, and the is-check keeps a row there that
        // isn't a third-party wallet from being written to.
        val model = walletModels[indexOfWallet(wallet.name)]
        if (model is WalletModel.TriPartyWallet) {
            model.balance = balance.dsfBalance
            model.resultStatus = balance.transferResult
        }
        walletAdapter.notifyItemChanged(indexOfWallet(wallet.name))
    }

    /**
     * Balances are matched to third-party wallets by gamePlatform equal to name, so a balance for
     * platform "A" updates the wallet named "A" and re-binds its row; balances with no match are
     * ignored.
     */
    fun applyBalances(list: List<WalletBalance>) {
        for (balance in list) {
            for (wallet in triPartyWallets) {
                if (balance.gamePlatform == wallet.name) {
                    wallet.balance = balance.balance
                    wallet.msg = balance.msg
                    wallet.resultStatus = balance.resultStatus
                    walletAdapter.notifyItemChanged(indexOfWallet(wallet.name))
                }
            }
        }
    }

    /**
     * 第三方钱包在列表中的位置，找不到时返回 0
     */
    fun indexOfWallet(name: String?): Int {
        walletModels.forEachIndexed { index, model ->
            if (model is WalletModel.TriPartyWallet && name == model.name) {
                return index
            }
        }
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate, so the manager stops calling a destroyed
        // activity.
        AppIMManager.ins().removeMessageReceivedListener(this)
    }

    /**
     * 消息是金币消息的话，就刷新
     */
    override fun onMessageReceived(type: Int, message: String?) {
        // Malformed JSON throws inside the try and is caught, so a bad message only skips the
        // update.
        try {
            var objData: JSONObject? = null
            if (message != null) {
                objData = JSONObject(message)
            }
            // 刷新中心钱包
            if (type == 12) {
                // Missing keys come back as -1, and a null message leaves both values null.
                val uid = objData?.optLong("uid", -1L)
                val goldCoin = objData?.optDouble("goldCoin", -1.0)
                // Both the uid match and a goldCoin value are required; for example, with user uid
                // 5, {"uid":5,"goldCoin":12.5} sets the stored user's goldCoin to 12.5 and redraws
                // the centre balance.
                if (uid == this.user?.uid && goldCoin != null) {
                    // 直接刷新
                    UserManager.getUser().goldCoin = goldCoin
                    walletAdapter.updateCenterBalance(goldCoin)
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }
}
