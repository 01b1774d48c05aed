/*
 * Holds the big-spin wheel screen's state as observable values and drives it through server calls.
 * Taps reach onClick, which switches between the free and coin tabs and reloads that tab's list,
 * opens the rules, records or recharge screens, and toggles the popups. A spin request sets
 * isPlaySpin, publishes the prize in bindFreeWinPrize or bindCoinWinPrize, then reloads the same
 * wheel's list. Failures go through dealPlayRouleError, which can turn off later list reloads for
 * one wheel through freeSpinCanClick or coinSpinCanClick. The coin spin reads mLiveId and
 * curTimeConfig, so they must be set before it runs.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import json.JsonUtils
import util.ListUtils
import app.config.AppConstants
import com.live.fox.utils.AppContextHolder
import app.http.RequestHelper
import livedata.ObservableValue
import app.util.ApiConfig
import com.live.bw.R
import com.live.fox.data.entity.BigSpinCoinConfig
import com.live.fox.data.entity.BigSpinTimesConfig
import com.live.fox.ui.dialog.BigSpinNoFreeTimesDialog
import com.live.fox.ui.dialog.BigSpinRulesDialog
import com.live.fox.ui.dialog.ConfirmDialog
import com.live.fox.ui.dialog.showCustomDialog
import com.live.fox.manager.UserManager
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.utils.ToastUtils
import java.lang.ref.WeakReference
import java.util.HashMap
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.dialog.BigSpinRecordsDialog
import live.kotlin.code.entity.BigSpinCoinEntity
import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity
import live.kotlin.code.entity.BigSpinEntity
import live.kotlin.code.entity.BigSpinWinPrizeEntity
import live.kotlin.code.net.XmAppException

/**
 * Generic types are erased at runtime, so the cast from the nullable-typed weak reference to the
 * form the base class takes always succeeds, whatever the referent is.
 */
class BigSpinViewModel(lifecycleOwner: WeakReference<LifecycleOwner?>) :
    BaseViewModel(lifecycleOwner as WeakReference<LifecycleOwner>) {

    /**
     * Each binding is created lazily on first access, and the view layer then sees that same
     * instance for the life of the view model.
     */
    val bindDialogDismiss by lazy { ObservableValue(false) }
    /**
     * 0 is the free tab and 1 the coin tab; onClick only reloads a list when this value actually
     * changes.
     */
    val bindTabPos by lazy { ObservableValue(0) }
    val bindAnimShow by lazy { ObservableValue(true) }
    val bindTimesPopShow by lazy { ObservableValue(false) }
    val bindCoinsPopShow by lazy { ObservableValue(false) }
    val bindShowTwoTab by lazy { ObservableValue(false) }
    val bindShowOneTab by lazy { ObservableValue(false) }
    val bindSpinRule by lazy { ObservableValue("") }

    /**
     * The wheel shown on the free tab; setFreeSpinData resets it to the first list item, and
     * playFreeRoulette sends its rouletteId and freeCountDate.
     */
    val bindCurFreeSpin by lazy { ObservableValue<BigSpinEntity?>(null) }
    val bindFreeSpinData by lazy { ObservableValue<List<BigSpinEntity>?>(null) }

    val bindCoinSpinData by lazy { ObservableValue<BigSpinCoinEntity?>(null) }
    /**
     * Its freeCount decides goldCoinFlag in playGoldCoinRoulette, and its rouletteId picks the
     * wheel.
     */
    val bindCurCoinSpin by lazy { ObservableValue<BigSpinEntity?>(null) }

    val bindFreeSpinCountTip by lazy { ObservableValue("") }
    /**
     * 26 fits the short GO label, 11 the longer count text.
     */
    val bindFreeSpinTxtSize by lazy { ObservableValue(26f) }
    val bindCoinSpinCountTip by lazy { ObservableValue("") }
    val bindCoinSpinTxtSize by lazy { ObservableValue(26f) }

    /**
     * Written by requestUserBalance with Double.toString, so a balance of 12.5 shows as "12.5",
     * not with two decimals.
     */
    val bindBalance by lazy { ObservableValue("0.00") }

    val bindFreeWinPrize by lazy { ObservableValue<BigSpinWinPrizeEntity?>(null) }
    val bindCoinWinPrize by lazy { ObservableValue<BigSpinCoinWinPrizeEntity?>(null) }

    //当前选中的金币旋转次数配置
    var curTimeConfig: BigSpinTimesConfig? = null

    //当前选中的金币旋转配置
    var curCoinConfig: BigSpinCoinConfig? = null

    //当前选中的free索引
    var curFreeSpinIndex = 0

    //当前选中的金币索引
    var curCoinSpinIndex = 0

    //选中的第几个次数
    var curTimesConfigIndex = 0

    //当前拥有的金币
    var curGoldCoin = 0.0

    //直播间id
    var mLiveId: Long? = null

    //是否正在播放转盘
    var isPlaySpin = false

    var firstCoinPay = true

    /**
     * 更新free的go
     * @param count Int
     */
    fun updateFreeGoTxt(count: Int) {
        // A positive count such as 3 fills the big_spin_free_count string with "3" and shrinks the
        // text to 11; zero or a negative count shows GO at 26. Without a context the format string
        // is empty, so the tip becomes empty too.
        bindFreeSpinCountTip.value = if (count > 0) {
            bindFreeSpinTxtSize.value = 11f
            (AppContextHolder.getContext()?.getString(R.string.big_spin_free_count) ?: "")
                .format(count.toString())
        } else {
            bindFreeSpinTxtSize.value = 26f
            "GO"
        }
    }

    /**
     * 更新coin的go文字提示
     * @param count Int
     */
    fun updateCoinGoText(count: Int) {
        // Only exactly zero gives GO here, so a negative count shows the count text; both wheels
        // use the same string resource.
        if (count == 0) {
            bindCoinSpinCountTip.value = "GO"
            bindCoinSpinTxtSize.value = 26f
        } else {
            bindCoinSpinTxtSize.value = 11f
            bindCoinSpinCountTip.value =
                (AppContextHolder.getContext()?.getString(R.string.big_spin_free_count) ?: "")
                    .format(count.toString())
        }
    }

    /**
     * 设置免费的转盘数据
     * @param datas List<BigSpinEntity>
     */
    fun setFreeSpinData(datas: List<BigSpinEntity>?) {
        // The index is reset before the list is published, so the current wheel always points at
        // item 0 of the new data.
        curFreeSpinIndex = 0//每次回退到第一个
        bindFreeSpinData.value = datas
        bindCurFreeSpin.value = ListUtils.getItem(
            curFreeSpinIndex, datas
        )
        logx("getRouletteFreeList=${datas?.size}")
    }

    /**
     * 点击事件
     * @param view View
     */
    override fun onClick(view: View) {
        // Base handling runs first for every tap.
        super.onClick(view)
        when (view.id) {

            com.lbz.mmzb.R.id.coinSpinTabBtn -> {
                // Tapping the tab that is already active sends no request; a real switch loads
                // with both loading and error dialogs shown.
                if (bindTabPos.value != 1) {
                    bindTabPos.value = 1
                    getRouletteGoldCoinList(true)
                }
            }

            com.lbz.mmzb.R.id.freeSpinTabBtn -> {
                if (bindTabPos.value != 0) {
                    bindTabPos.value = 0
                    getRouletteFreeList(true)
                }
            }

            com.lbz.mmzb.R.id.ivRules -> {
                requestBigSpinRule(true)
            }

            com.lbz.mmzb.R.id.ivAnimSwitch -> {
                // true becomes false and false becomes true; a null value becomes false, because
                // null == false is itself false.
                bindAnimShow.value = bindAnimShow.value == false
            }

            // Either mask closes whichever popup is open, or both if both are open.
            com.lbz.mmzb.R.id.timesPopMask, com.lbz.mmzb.R.id.timesPopMask1 -> {
                if (bindTimesPopShow.value == true) {
                    bindTimesPopShow.value = false
                }
                if (bindCoinsPopShow.value == true) {
                    bindCoinsPopShow.value = false
                }
            }

            com.lbz.mmzb.R.id.ivRecords -> {
                // 点击历史记录按钮，打开历史记录弹窗
                getActivity()?.get()?.let { activity ->
                    activity.supportFragmentManager.let { fragmentManager ->
                        BigSpinRecordsDialog().show(fragmentManager, "BigSpinRecordsDialogFragment")
                    }
                }
            }

            com.lbz.mmzb.R.id.tvTimes -> {
                // A null value counts as shown, so the first tap sets it to false.
                bindTimesPopShow.value = !(bindTimesPopShow.value ?: true)
            }

            com.lbz.mmzb.R.id.tvCoin -> {
                bindCoinsPopShow.value = !(bindCoinsPopShow.value ?: true)
            }

            com.lbz.mmzb.R.id.llCharge -> {
                getActivity()?.get()?.let {
                    RechargeNewActivity.start2(it)
                }
            }
        }
    }

    /**
     * free转盘的玩法接口
     */
    fun playFreeRoulette() {
        // Set before the request goes out; in this class only the error handlers reset it.
        isPlaySpin = true
        val url = ApiConfig.getBaseUrl() + "/roulette-client/roulette/playFreeRoulette"
        val curFreeSpin = bindCurFreeSpin.value
        // buildParams supplies the common fields; the spin fields are added to the map, which is
        // sent as JSON text.
        val params: HashMap<String, Any?> = RequestHelper.buildParams()
        params["liveId"] = mLiveId
        params["freeCountDate"] = curFreeSpin?.freeCountDate
        params["rouletteId"] = curFreeSpin?.rouletteId

        postMapRequest<BigSpinWinPrizeEntity>(
            dialogMsg = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: "",
            path = url,
            params = JsonUtils.gson.toJson(params),
            isShowDialog = true,
            isShowErrorDialog = false
        ) {
            // The prize is published first, then the free list is reloaded to refresh its counts;
            // that reload is skipped once freeSpinCanClick is off.
            onSuccess = { _, originalBean ->
                bindFreeWinPrize.value = originalBean?.data
                getRouletteFreeList()
            }

            // isFree true makes the code-specific block in dealPlayRouleError apply to the free
            // wheel.
            onError = { e: XmAppException ->
                isPlaySpin = false
                dealPlayRouleError(e, true)
            }
        }
    }

    /**
     * coin的玩法接口
     */
    fun playGoldCoinRoulette() {
        isPlaySpin = true
        val url = ApiConfig.getBaseUrl() + "/roulette-client/roulette/playGoldCoinRoulette"
        val curCoinSpin = bindCurCoinSpin.value
        val params: HashMap<String, Any?> = RequestHelper.buildParams()
        val freeCount = curCoinSpin?.freeCount ?: 0
        // For example, freeCount 2 gives flag 0, while freeCount 0 or a missing wheel gives flag
        // 1.
        val goldCoinFlag = if (freeCount > 0) 0 else 1
        params["liveId"] = mLiveId
        // The number of spins comes from the selected times option and is null when none is
        // selected.
        params["count"] = curTimeConfig?.times
        params["goldCoinFlag"] = goldCoinFlag
        params["rouletteId"] = curCoinSpin?.rouletteId

        postMapRequest<BigSpinCoinWinPrizeEntity>(
            dialogMsg = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: "",
            path = url,
            params = JsonUtils.gson.toJson(params),
            isShowDialog = true,
            isShowErrorDialog = false
        ) {
            onSuccess = { _, originalBean ->
                // The balance after the spins, which the dialog shows once the wheel stops
                originalBean?.data?.let { UserManager.getUser()?.goldCoin = it.goldCoin }
                bindCoinWinPrize.value = originalBean?.data
                // 查询剩余免费次数
                getRouletteGoldCoinList()
            }

            onError = { e: XmAppException ->
                isPlaySpin = false
                dealPlayRouleError(e)
            }
        }
    }

    /**
     * 规则的说明
     */
    fun requestBigSpinRule(isShowLoading: Boolean = false) {
        // isShowLoading also marks a user request: the rules button passes true, which shows the
        // loading and error dialogs and then opens the rules dialog, while the default false only
        // caches the text in bindSpinRule.
        val url = ApiConfig.getBaseUrl() + "/roulette-client/roulette/getRouletteUseText"
        val params = RequestHelper.buildParams()

        postMapRequest<String>(
            dialogMsg = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: "",
            path = url,
            params = JsonUtils.gson.toJson(params),
            isShowDialog = isShowLoading,
            isShowErrorDialog = isShowLoading
        ) {
            onSuccess = { _, originalBean ->
                bindSpinRule.value = originalBean?.data ?: ""
                // Asked for by the rules button: the rules open
                if (isShowLoading) {
                    getActivity()?.get()?.let { activity ->
                        BigSpinRulesDialog(bindSpinRule.value ?: "").show(activity.supportFragmentManager, "BigSpinRulesDialog")
                    }
                }
            }
        }
    }

    /**
     * 请求自己余额
     */
    fun requestUserBalance() {
        // No loading or error dialog is shown; on failure curGoldCoin and bindBalance keep their
        // values, and a null data field sets both to zero.
        val url = ApiConfig.getBaseUrl() + AppConstants.ApiPaths.ASSETS_PATH
        val params = RequestHelper.buildParams()

        postMapRequest<Double>(
            dialogMsg = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: "",
            path = url,
            params = JsonUtils.gson.toJson(params),
            isShowDialog = false,
            isShowErrorDialog = false
        ) {
            onSuccess = { _, originalBean ->
                val gold = originalBean?.data ?: 0.0
                curGoldCoin = gold
                bindBalance.value = gold.toString()
            }
        }
    }

    private fun getRouletteFreeList(isShowLoading: Boolean = false) {
        // Once dealPlayRouleError turns off the free wheel, every later reload, whether from the
        // tab button or after a spin, returns here without a request.
        if (!freeSpinCanClick) return
        val wpUrl = ApiConfig.getBaseUrl() + "/roulette-client/roulette/getRouletteFreeList"
        val wpParams = RequestHelper.buildParams()

        postMapRequest<List<BigSpinEntity>>(
            dialogMsg = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: "",
            path = wpUrl,
            params = JsonUtils.gson.toJson(wpParams),
            isShowDialog = isShowLoading,
            isShowErrorDialog = isShowLoading
        ) {
            onSuccess = { _, originalBean ->
                val dataJson = originalBean?.data ?: emptyList()
                if (dataJson.isNotEmpty()) {
                    setFreeSpinData(dataJson)
                }
            }
        }
    }

    private fun getRouletteGoldCoinList(isShowLoading: Boolean = false) {
        if (!coinSpinCanClick) {
            return
        }
        val coin = ApiConfig.getBaseUrl() + "/roulette-client/roulette/getRouletteGoldCoinList"
        val coinParams = RequestHelper.buildParams()

        postMapRequest<BigSpinCoinEntity>(
            dialogMsg = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: "",
            path = coin,
            params = JsonUtils.gson.toJson(coinParams),
            isShowDialog = isShowLoading,
            isShowErrorDialog = isShowLoading
        ) {
            onSuccess = { _, originalBean ->
                bindCoinSpinData.value = originalBean?.data
            }
        }
    }

    /**
     * Both start true and are set false only in dealPlayRouleError; nothing in this class sets
     * them back.
     */
    private var freeSpinCanClick = true
    private var coinSpinCanClick = true

    /**
     * Chooses one way of handling for each error code: a listed block code turns off one wheel,
     * 4003 offers recharge, 20056 opens its own dialog, and anything else becomes a toast.
     */
    fun dealPlayRouleError(e: XmAppException, isFree: Boolean = false) {
        logx("message=${e.message} ${e.errCode}")
        // 这些错误码出现后，对应的转盘不再请求列表
        if (ApiConfig.asList(arrayOf("20052", "20053", "20054", "20055"))
                .contains(e.errCode)
        ) {
            // Only the wheel that failed is turned off; the other one keeps reloading.
            if (isFree) freeSpinCanClick = false else coinSpinCanClick = false
            ToastUtils.show(e.message ?: e.errorLog)
        } else if (e.errCode == "4003") {
            // 余额不足，提示去充值
            getActivity()?.get()?.let {
                // The first button only closes the dialog; the second closes it and then opens the
                // recharge screen from the same activity.
                showCustomDialog(
                    it,
                    AppContextHolder.getContext()?.getString(R.string.insufficientRecharge) ?: "",
                    "",
                    "",
                    { _, dialog -> dialog.dismiss() },
                    { _, dialog ->
                        dialog.dismiss()
                        RechargeNewActivity.start2(it)
                    },
                    false,
                    true
                )
            }
        } else if (e.errCode == "20056") {
            val error = e.message ?: e.errorLog ?: ""
            // An empty message shows nothing at all for this code.
            if (!TextUtils.isEmpty(error)) {
                getActivity()?.get()?.let { activity ->
                    activity.supportFragmentManager?.let { fragmentManager ->
                        BigSpinNoFreeTimesDialog(error).show(
                            fragmentManager, "BigSpinErrorDialog"
                        )
                    }
                }
            }
        } else {
            // Any other code falls back to a toast with the message or, when that is null,
            // errorLog.
            ToastUtils.show(e.message ?: e.errorLog)
        }
    }

    /**
     * JvmStatic lets Java callers reach onConfirmClick on the class itself without an instance.
     */
    companion object {
        /**
         * The insufficient-balance dialog's confirm button: the dialog closes before the recharge
         * screen opens, so it is not left behind on return.
         */
        @JvmStatic
        fun onConfirmClick(activity: FragmentActivity, view: View, dialog: ConfirmDialog) {
            dialog.dismiss()
            RechargeNewActivity.start2(activity)
        }
    }
}
