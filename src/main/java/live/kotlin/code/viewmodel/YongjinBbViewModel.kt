/*
 * Builds the rows of an agent commission report screen and loads them from two POST endpoints, one
 * listing available months and one returning a month's report. initData first shows rows with
 * blank values, then fetches the months without a picker, selects the first month and requests its
 * report. Tapping the time row fetches the months again and opens a picker, and picking a month
 * requests that report. Each successful report is kept in myjbean and rebuilt into rows, and the
 * item click listener passes it to two detail screens. monthRequesting and the picker's isShowing
 * state stop repeated taps from stacking requests or pickers.
 */
package live.kotlin.code.viewmodel

import ui.recycler.ItemLayout
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.live.fox.utils.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.live.fox.data.entity.xusdt.YjbbBean
import com.live.fox.manager.UserManager
import com.live.fox.ui.usdthome.agent.PingtaiFyActivity
import com.live.fox.ui.usdthome.agent.ZhanghuTiaozhengActivity
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.ToastHelper
import app.util.ApiConfig
import errors.ExceptionConverter
import utils.StringFormatUtils
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import live.kotlin.code.viewmodel.uimodel.YJBBItemModel
import livedata.ObservableValue
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.helpers.AppHelpers
import app.http.RequestHelper
import json.JsonUtils
import util.ListUtils
import com.live.bw.R
import com.lbz.mmzb.R as MmzbR

/**
 * The weak lifecycle owner reference is only handed to BaseViewModel.
 */
class YongjinBbViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    /**
     * Holds the most recent month picker. showMonthWindow replaces it on every call, and onClick
     * reads its isShowing state to decide whether a new fetch may start.
     */
    private var sexOptions: OptionsPickerView<String>? = null

    /**
     * Set by onClick before a picker-driven month fetch. launchMonthRequest clears it on success
     * or failure only when isShow is true, so the silent fetch from initData never touches it.
     */
    private var monthRequesting = false

    /**
     * Last report returned with code "0", and it may still be null if that response carried no
     * data. While it is null, taps on the two navigable rows do nothing.
     */
    private var myjbean: YjbbBean? = null


    /**
     * Month label shown on the screen. It is set to the first month on the silent load, or to the
     * month picked in the picker.
     */
    val yjbbChooseText: ObservableValue<String> by lazy {
        ObservableValue<String>()
    }

    /**
     * Whole row list for the report. Each bindYjData call sets a new list instead of editing the
     * old one.
     */
    val bindBbData: ObservableValue<ArrayList<YJBBItemModel>> by lazy {
        ObservableValue<ArrayList<YJBBItemModel>>()
    }

    /**
     * Single view type 0, so every row uses the same item layout.
     */
    val bindBbItemType: ArrayList<ItemLayout> by lazy {
        arrayListOf<ItemLayout>()
            .apply {
                this.add(ItemLayout(0, MmzbR.layout.item_agent_yjbb))

            }
    }

    /**
     * Rows are identified by comparing their title with the localized strings of the current
     * activity, not by position. So if the row order in bindYjData changes, navigation still
     * follows the titles. Only the platform fee and account adjustment rows navigate, each passing
     * myjbean as the "data" extra.
     */
    val bindBbItemListener = OnItemClickListener { _, view, position ->
        val data: YJBBItemModel? = ListUtils.safeGet(position, bindBbData.value)
        if (data?.leftTitle == AppContextHolder.currentActivity()?.getString(R.string.yjptfy)) {
            if (myjbean != null) {
                val intent = Intent(AppContextHolder.currentActivity(), PingtaiFyActivity::class.java)
                intent.putExtra("data", myjbean)
                AppContextHolder.currentActivity()?.startActivity(intent)
            }
        } else if (data?.leftTitle == AppContextHolder.currentActivity()?.getString(R.string.yjzhtz)) {
            if (myjbean != null) {
                val intent = Intent(AppContextHolder.currentActivity(), ZhanghuTiaozhengActivity::class.java)
                intent.putExtra("data", myjbean)
                AppContextHolder.currentActivity()?.startActivity(intent)
            }
        }
    }

    //绑定佣金报表基本信息
    fun bindYjData(data: YjbbBean?) {

        var itemList = arrayListOf<YJBBItemModel>()

        //佣金
        var itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjyj) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.commission) else ""
        itemList.add(itemModel)

        //下级佣金总额
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.xiajiyjfcc) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.belowTotalFee) else ""
        itemList.add(itemModel)

        //佣金比例
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjyjbl) ?: ""
        // The percentage is formatted through its string form and a "%" is appended, unlike the
        // money rows that use formatMoney.
        itemModel.rightValue =
            data?.let { ApiConfig.formatDecimal(it.commissionPercent.toString()) + "%" } ?: ""
        itemList.add(itemModel)

        //代理活跃人数
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjhrhy) ?: ""
        // Counts are shown as raw toString values, with no money formatting.
        itemModel.rightValue = data?.activeNum?.toString() ?: ""
        itemList.add(itemModel)

        //新增会员
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjxzhy) ?: ""
        itemModel.rightValue = data?.addUserNum?.toString() ?: ""
        itemList.add(itemModel)

        //充提差净赢利
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjczzsy) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.justifyNetWin) else ""
        itemList.add(itemModel)

        //上月结余
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjsyjy) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.lastMonthBalance) else ""
        itemList.add(itemModel)

        //净输赢
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjjsy) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.netWin) else ""
        itemList.add(itemModel)

        //公司赚输赢
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjgszsy) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.companyProfit) else ""
        itemList.add(itemModel)

        //平台费优
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjptfy) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.platformFee) else ""
        // Set only on this row and the account adjustment row, the same two rows the click
        // listener opens.
        itemModel.showJumpPage = 0
        itemList.add(itemModel)

        itemModel = YJBBItemModel()
        //账户调整
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjzhtz) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.accountAdjustment) else ""
        itemModel.showJumpPage = 0
        itemList.add(itemModel)

        //会员总存款
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjhyzck) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.totalRecharge) else ""
        itemList.add(itemModel)

        //会员总取款
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjhyzqk) ?: ""
        itemModel.rightValue =
            if (data != null) MoneyFormatUtils.formatMoney(data.totalWithdraw) else ""
        itemList.add(itemModel)

        //会员总余额
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjhyzye) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.totalBalance) else ""
        itemList.add(itemModel)

        // 直播盈利
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.liveProfit_des) ?: ""
        // The only row whose no-data value is "0" rather than an empty string.
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.liveProfit) else "0"
        itemList.add(itemModel)

        //首充人数
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjscrs) ?: ""
        itemModel.rightValue = data?.firstRechargeNum?.toString() ?: ""
        itemList.add(itemModel)

        //首充金额
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjscje) ?: ""
        // First recharge money and actual commission go through formatMoneyText on a string, while
        // the other amounts use formatMoney.
        itemModel.rightValue =
            data?.let { MoneyFormatUtils.formatMoneyText(it.firstRechargeMoney.toString()) } ?: ""
        itemList.add(itemModel)

        //结转下月
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjjzxy) ?: ""
        itemModel.rightValue = if (data != null) MoneyFormatUtils.formatMoney(data.transferNextMonth)
            else ""
        itemList.add(itemModel)

        //实际派发佣金
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjsjpfyj) ?: ""
        itemModel.rightValue =
            data?.let { MoneyFormatUtils.formatMoneyText(it.actualCommission.toString()) } ?: ""
        itemList.add(itemModel)

        //状态
        itemModel = YJBBItemModel()
        itemModel.leftTitle = AppContextHolder.currentActivity()?.getString(R.string.yjzt) ?: ""
        var des = ""
        // Status 0 is shown in red, 1 in green and 2 in dark grey, each with its own label. A null
        // status or any other value gives an empty value with the default color.
        when (data?.status) {
            0 -> {
                des = AppContextHolder.currentActivity()?.getString(R.string.yongjin_no_send) ?: ""
                itemModel.rightValue = des
                itemModel.rightValueColor = Color.parseColor("#ff0000");
            }
            1 -> {
                des = AppContextHolder.currentActivity()?.getString(R.string.yongjin_send) ?: ""
                itemModel.rightValue = des
                itemModel.rightValueColor = Color.parseColor("#00ff00");
            }
            2 -> {
                des = AppContextHolder.currentActivity()?.getString(R.string.yongjin_no_settler) ?: ""
                itemModel.rightValue = des
                itemModel.rightValueColor = Color.parseColor("#333333");
            }
            else -> {
                itemModel.rightValue = ""
            }
        }
        itemList.add(itemModel)


        // Publishing the new list replaces every row at once, so observers redraw the whole
        // report.
        bindBbData.setValue(itemList)
    }

    //获取月份（月份跟接口绑定）
    private fun getMonth(isShow: Boolean) {
        val url =
            ApiConfig.getBaseUrl() + "/proxy-client/proxy/queryCommissionReportMonth"
        val map = RequestHelper.newParamMap()
        map["uid"] = UserManager.getInstance().getUserInfo().uid.toString()
        launchMonthRequest(
            false,
            AppContextHolder.currentActivity()?.getString(R.string.baseLoading) ?: "",
            JsonUtils.gson.toJson(map),
            url,
            false,
            isShow
        )
    }

    //获取某个月份的佣金报表
    fun getYjbbInfo(dataChoose: String) {
        val url =
            ApiConfig.getBaseUrl() + "/proxy-client/proxy/queryCommissionReport"
        val map = RequestHelper.newParamMap()
        map["uid"] = UserManager.getInstance().getUserInfo().uid.toString()
        map["month"] = dataChoose
        launchInfoRequest(
            false,
            AppContextHolder.currentActivity()?.getString(R.string.baseLoading) ?: "",
            JsonUtils.gson.toJson(map),
            url,
            false
        )
    }

    // 月份
    private fun launchMonthRequest(
        isShowDialog: Boolean,
        string: String,
        info: String,
        url: String,
        isShowErrorToast: Boolean,
        isShow: Boolean
    ) {
        scopeNetLife {
            if (isShowDialog) {
                loadingChange.showDialog.postValue(string)
            }

            // The plain JSON body is the fallback. If encryptAuth throws, the exception is
            // swallowed and the unencrypted body is sent.
            val contentType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var requestBody = info.toRequestBody(contentType)
            try {
                val infoBytes = info.toByteArray(StandardCharsets.UTF_8)
                val infoEnc = AuthEncryptUtils.encryptAuth(infoBytes)
                requestBody = infoEnc.toRequestBody(contentType)
            } catch (e: Exception) {
                e.stackTrace
            }

            runCatching {
                Post<BaseEntity<List<String>>>(url) {
                    body = requestBody
                }.await()
            }.onSuccess { baseEntity ->
                if (isShow) monthRequesting = false
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
                runCatching {
                    val monthList = baseEntity.data

                    // With code "0" and a non-empty list, a picker-driven fetch opens the picker
                    // and a silent fetch selects element 0 and loads it. With code "0" and an
                    // empty or null list, nothing further happens: no report is requested and the
                    // rows keep their previous values.
                    if (TextUtils.equals(baseEntity.code, "0")) {
                        if (!monthList.isNullOrEmpty()) {
                            if (isShow) {
                                showMonthWindow(monthList)
                            } else {
                                yjbbChooseText.setValue(monthList[0])

                                //获取佣金报表----第一个
                                getYjbbInfo(monthList[0])
                            }
                        }

                    } else {
                        // Token and IP errors are routed first, and then a report for an empty
                        // month is still requested.
                        handleCodeError(baseEntity, isShowErrorToast)
                        getYjbbInfo("")

                    }
                }.onFailure { e ->
                    AppHelpers.reportViewModelError(
                        "error_api postRequest onError ${e.message}",
                        arrayOf<Any?>(),
                        e,
                        this@YongjinBbViewModel,
                        isShowErrorToast
                    )
                    // A failure while handling the response also falls back to requesting the
                    // report with an empty month.
                    getYjbbInfo("")
                }
            }.onFailure { e ->
                if (isShow) monthRequesting = false
                // Network or conversion failure: the error is converted and handled, the fallback
                // report is requested, and then the failure is logged.
                onErrorDeal(ExceptionConverter.convert(e), isShowErrorToast)
                getYjbbInfo("")
                LogUtils.d("error_api postRequest onError ${e.message}", *arrayOf<Any>())
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
            }
        }
    }

    //详情
    private fun launchInfoRequest(
        isShowDialog: Boolean,
        string: String,
        info: String,
        url: String,
        isShowErrorToast: Boolean
    ) {
        // Same body building and encryption fallback as launchMonthRequest, but expecting a single
        // report object.
        scopeNetLife {
            if (isShowDialog) {
                loadingChange.showDialog.postValue(string)
            }

            val contentType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var requestBody = info.toRequestBody(contentType)
            try {
                val infoBytes = info.toByteArray(StandardCharsets.UTF_8)
                val infoEnc = AuthEncryptUtils.encryptAuth(infoBytes)
                requestBody = infoEnc.toRequestBody(contentType)
            } catch (e: Exception) {
                e.stackTrace
            }

            runCatching {
                Post<BaseEntity<YjbbBean>>(url) {
                    body = requestBody
                }.await()
            }.onSuccess { baseEntity ->
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
                runCatching {
                    if (TextUtils.equals(baseEntity.code, "0")) {
                        val yjbbBean = baseEntity.data
                        // Stored before binding, so the row clicks and getMyjbean see the same
                        // data the rows show.
                        myjbean = yjbbBean
                        bindYjData(yjbbBean)
                    } else {
                        // On a non-zero code, myjbean and the rows are left unchanged from the
                        // previous report.
                        handleCodeError(baseEntity, isShowErrorToast)
                    }
                }.onFailure { e ->
                    AppHelpers.reportViewModelError(
                        "error_api postRequest onError ${e.message}",
                        arrayOf<Any?>(),
                        e,
                        this@YongjinBbViewModel,
                        isShowErrorToast
                    )
                }
            }.onFailure { e ->
                LogUtils.d(
                    "error_api postRequest onError " +
                        StringFormatUtils.formatError(e, this@YongjinBbViewModel, isShowErrorToast),
                    *arrayOf<Any>()
                )
                // A transport failure is only logged here through StringFormatUtils.formatError,
                // and the existing rows remain.
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
            }
        }

    }

    /**
     * Both token error codes go to onTokenError with the server message, and the risk IP code goes
     * to onIpLimitError. Any other code shows the server message as a toast only when
     * isShowErrorToast is true.
     */
    private fun handleCodeError(baseEntity: BaseEntity<*>, isShowErrorToast: Boolean) {
        val lastCode = baseEntity.code
        when (lastCode) {
            XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                onTokenError(baseEntity.msg)
            }
            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                onIpLimitError()
            }
            else -> {
                if (isShowErrorToast) {
                    ToastHelper.showToast(baseEntity.msg)
                }
            }
        }


        // 只创建异常对象，不抛出
        if (baseEntity.code == XmError.SMS_Xm_ERROR.value) XmAppException(
            XmError.SMS_Xm_ERROR,
            null
        )
        else XmAppException(baseEntity.code ?: "", baseEntity.msg, "")
    }

    /**
     * A new picker is built on every call, and the new reference replaces the previous one in
     * sexOptions. The selected index options1 is read back from the same monslist passed in. It
     * updates the label and then requests that month's report.
     */
    fun showMonthWindow(monslist: List<String>) {

        sexOptions = OptionsPickerView<String>(PickerOptions(1).apply {
            this.context = AppContextHolder.currentActivity()
            this.optionsSelectListener =
                OnOptionsSelectListener { options1, _, _, _ ->

                    yjbbChooseText.setValue(monslist[options1])

                    //获取选中月份的佣金报表
                    getYjbbInfo(monslist[options1])


                }
            // Confirm and cancel labels come from the current activity and are null when there is
            // none.
            this.textContentConfirm = AppContextHolder.currentActivity()?.getString(R.string.picker_view_submit_text)
            this.textContentCancel = AppContextHolder.currentActivity()?.getString(R.string.picker_view_cancel_text)
        })
        sexOptions?.setPicker(monslist)

        sexOptions?.show()

    }

    /**
     * Returns the last report kept by launchInfoRequest, or one set through setMyjbean.
     */
    fun getMyjbean(): YjbbBean? {
        return myjbean
    }

    fun getSexOptions(): OptionsPickerView<String>? {
        return sexOptions
    }

    //setData
    fun initData() {
        bindYjData(null)

        //获取月份---默认不弹窗
        getMonth(false)
    }

    override fun onClick(v: View) {
        // The superclass handles the click first, and then this class reacts to the time row.
        super.onClick(v)
        when (v.id) {
            MmzbR.id.rl_yjbb_time -> {
                val options = sexOptions
                // The months are refetched only when no picker is visible and no month request is
                // pending, so repeated taps do not stack pickers or requests.
                if ((options == null || !options.isShowing) && !monthRequesting) {
                    // Set before the request starts, so a second tap while it is in flight is
                    // ignored until launchMonthRequest clears the flag.
                    monthRequesting = true

                    //获取月份---弹窗显示
                    getMonth(true)
                }

            }
        }
    }

    /**
     * Replacing the report here changes what the row clicks pass to the detail screens. The
     * displayed rows are not rebuilt.
     */
    fun setMyjbean(myjbean: YjbbBean?) {
        this.myjbean = myjbean
    }

    /**
     * A picker set here is the one onClick checks for isShowing, until showMonthWindow replaces
     * it.
     */
    fun setSexOptions(sexOptions: OptionsPickerView<String>?) {
        this.sexOptions = sexOptions
    }
}
