/*
 * Builds the wallet screen in two steps that run one after the other inside a coroutine. The first
 * step fetches the third-party wallet list, fills the adapter and shows the submit button. The
 * second step fetches balances and stores them on the activity. Each step is a callable object
 * that gets a ResultCallback wrapping the coroutine's continuation, and the coroutine stays
 * suspended until the step reports through it. All results pass through fields of WalletActivity,
 * and the stored balances are applied only when both steps report true.
 */
package live.kotlin.code.ui.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.bw.R
import com.lbz.mmzb.R as IdsR
import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.sync.ResultCallback
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.okgo.OkGoRequestHelper
import app.http.RequestHelper
import live.kotlin.code.entity.WalletBalance
import live.kotlin.code.entity.WalletModel
import com.lzy.okgo.model.Response
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class HandDataCoroutine(private val activity: WalletActivity) {

    suspend fun handData() {
        // If invoke throws before its request is queued, the exception is rethrown from handData
        // here and the balance step never starts. Errors raised later inside the network callbacks
        // are not caught by this try.
        val isLoadBalance = suspendCoroutine<Boolean> { cont ->
            try {
                LoadWalletLambda(activity).invoke(ResultCallback(cont))
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }

        // This starts only after the wallet-list step has reported, so the two requests never
        // overlap.
        val isFetchBalance = suspendCoroutine<Boolean> { cont ->
            try {
                FetchBalanceLambda(activity).invoke(ResultCallback(cont))
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }

        // If either step reports false, no balances are applied, even though the wallet list may
        // already be on screen.
        if (isLoadBalance && isFetchBalance) {
            activity.applyBalances(activity.balances)
        }

    }

}

/**
 * Reads the current user, attaches the layout manager and adapter, and requests the platform list.
 * It reports true only after the list rows are built and shown.
 */
class LoadWalletLambda(private val activity: WalletActivity) : (ResultCallback<Boolean>) -> Unit {

    override fun invoke(callback: ResultCallback<Boolean>) {
        // The user is read fresh on each call. When it is null, neither the wallet-center header
        // nor the transfer row is added.
        activity.user = UserManager.getUser()
        val recyclerView = activity.walletList
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = activity.walletAdapter
        val currentUser = activity.user
        if (currentUser != null) {
            // The header is appended before the request goes out, so it comes ahead of every row
            // added in onSuccess.
            activity.walletModels.add(WalletModel.WalletCenter(MoneyFormatUtils.format(currentUser.goldCoin)))
        }
        val jsonCallback = object : JsonCallback<List<WalletModel.TriPartyWallet>>() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                callback.onResult(false)
            }

            override fun onSuccess(code: Int, msg: String?, data: List<WalletModel.TriPartyWallet>?) {
                // Success needs both code 0 and a non-empty list. Anything else shows msg as a
                // toast and reports false, leaving only the header in walletModels.
                if (code == 0 && !data.isNullOrEmpty()) {
                    val user = activity.user
                    val transfer = if (user != null) {
                        // The transfer row starts with the wallet at selectedIndex as its target.
                        WalletModel.Transfer(MoneyFormatUtils.format(user.goldCoin), true, data[activity.selectedIndex])
                    } else {
                        null
                    }
                    // transferModel is null when there is no user, and the transfer row is then
                    // left out.
                    activity.transferModel = transfer
                    val items = activity.walletModels
                    if (transfer != null) {
                        items.add(transfer)
                    }
                    items.add(WalletModel.Tips(activity.getString(R.string.wallet_transfer_tip_unit)))
                    val wallets = activity.triPartyWallets
                    wallets.addAll(data)
                    items.addAll(wallets)
                    // The fold switch must be the last item, because the display step below always
                    // takes the last element as the switch.
                    items.add(WalletModel.SingleFun(false, activity.getString(R.string.fold)))
                    val adapter = activity.walletAdapter
                    // Keep every item, but show only the first nine and the last one (the fold switch)
                    val allItems = adapter.extraItems
                    allItems.clear()
                    allItems.addAll(items)
                    val displayItems = adapter.items
                    displayItems.clear()
                    // With ten items or fewer every item is shown. For example, with 12 wallets the list holds
                    // 1+1+1+12+1 = 16 items, and rows 0–8 plus item 15 are shown, so 10 rows.
                    displayItems.addAll(allItems.subList(0, minOf(9, allItems.size - 1)))
                    displayItems.add(allItems[allItems.lastIndex])
                    // Notifies the adapter that the displayed rows were replaced.
                    adapter.notifyDataSetChanged()
                    // The submit button becomes visible only once the list has loaded.
                    activity.findViewById<TextView>(IdsR.id.wallet_submit).visibility = View.VISIBLE
                    callback.onResult(true)
                } else {
                    ToastUtils.show(msg)
                    callback.onResult(false)
                }
            }
        }
        val url = android.support.v4.media.d_2.n(StringBuilder(), "/center-client/center/game/gamePlatforms")
        val params = RequestHelper.buildParams()
        params["label"] = 1
        val user = UserManager.getUser()
        // With no user, uid is sent as 0.
        params["uid"] = user?.uid ?: 0L
        OkGoRequestHelper.addHeaders(OkGoRequestHelper.createRequest(url, params), RequestHelper.commonHeaders()).execute(jsonCallback)
    }
}

/**
 * Requests wallet balances and stores them on the activity. Only code 0 with a non-empty list
 * reports true.
 */
class FetchBalanceLambda(private val activity: WalletActivity) : (ResultCallback<Boolean>) -> Unit {

    override fun invoke(callback: ResultCallback<Boolean>) {
        val jsonCallback = object : JsonCallback<List<WalletBalance>>() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                callback.onResult(false)
            }

            override fun onSuccess(code: Int, msg: String?, data: List<WalletBalance>?) {
                if (code != 0) {
                    ToastUtils.show(msg)
                    callback.onResult(false)
                } else if (!data.isNullOrEmpty()) {
                    // The whole list replaces activity.balances, which handData later passes to
                    // applyBalances.
                    activity.balances = data
                    callback.onResult(true)
                } else {
                    callback.onResult(false)
                }
            }
        }
        val url = android.support.v4.media.d_2.n(StringBuilder(), "/center-client/center/game/getBalance")
        val params = RequestHelper.buildParams()
        params["gamePlatform"] = ""
        params["uid"] = UserManager.getUser().uid
        RequestHelper.postJson("", url, params, jsonCallback)
    }
}
