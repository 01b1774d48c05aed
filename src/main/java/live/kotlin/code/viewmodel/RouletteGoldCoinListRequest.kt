/*
 * Fetches the coin roulette list and publishes it to a BigSpinViewModel. The JSON body is
 * encrypted when possible, then playFreeRouletteRequest runs on the IO dispatcher with a Download
 * block carrying that body. On code "0" the data goes to bindCoinSpinData only when its
 * rouletteList has entries. Other codes go to model's token or IP-limit handlers, or to a toast.
 * model owns the loading dialog, which is shown before the request and dismissed on either
 * outcome.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import app.config.SessionState
import app.helpers.AppHelpers
import utils.StringFormatUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.internal.a_2
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BigSpinCoinEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun CoroutineScope.rouletteGoldCoinListRequest(
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    viewModel: BigSpinViewModel,
    ) {
    if (isShowDialog)
        //显示弹窗
        model.loadingChange.showDialog.i(loadingMessage)

    val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    // Stays the plain JSON body if encryptAuth throws.
    var newBody: RequestBody =
        jsonBody.toRequestBody(mediaType);

    try{
        val userInfo = SessionState.userInfo
        newBody = AuthEncryptUtils.encryptAuth(jsonBody.toByteArray(StandardCharsets.UTF_8)).toRequestBody(mediaType);

    } catch ( e: Exception){
        e.stackTrace
    }

    val baseResponse = runCatching {
        //等待请求返回结果
        a_2(async(Dispatchers.IO + l_2.c()) {
            // Download captures newBody once, when it is constructed, so the request uses the body
            // chosen above.
            playFreeRouletteRequest<BigSpinCoinEntity>(path, null, Download(newBody))
        }).k()
    }
    baseResponse.onSuccess {
        if (isShowDialog)
            //关闭弹窗
            model.loadingChange.dismissDialog.i(false)

        runCatching {
            //校验请求结果码是否正确
            if (TextUtils.equals(it.code, "0")) {
                val data = it.data
                // Example: a null data, a null rouletteList or an empty list all publish null, so
                // observers receive null rather than an empty list.
                if (data?.rouletteList != null && data.rouletteList!!.isNotEmpty()) {
                    viewModel.bindCoinSpinData.k( data)
                } else {
                    viewModel.bindCoinSpinData.k( null)
                }
            } else {
                when (it.code) {
                    // Both token error keys share one handler; the toast is shown only for codes
                    // that match neither the token keys nor the IP-limit key.
                    XmError.TOKEN_ERROR.key ,XmError.TOKEN_ERROR1.key -> {
                        model.onTokenError(it.msg)
                    }
                    XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                        model.onIpLimitError()
                    }
                    else -> {
                        if (isShowErrorToast) {
                            ToastUtils.show(it.msg)
                        }
                    }
                }
                if (it.code == XmError.SMS_Xm_ERROR.value) XmAppException(XmError.SMS_Xm_ERROR, null) else XmAppException(
                    it.code ?: "",
                    it.msg,""
                )
            }

        }.onFailure { e ->
            //打印错误消息
            AppHelpers.reportViewModelError("error_api postRequest onError " + e.message,emptyArray() ,e, model, isShowErrorToast)
        }
    }
    baseResponse.onFailure {
        // Here the dialog is dismissed after logging, while on success it is dismissed before the
        // reply is checked.
        LogUtils.d("error_api " + "postRequest onError " + StringFormatUtils.formatError(it, model, isShowErrorToast))
        if (isShowDialog)
            //关闭弹窗
            model.loadingChange.dismissDialog.i(false)
    }
}

/**
 * 用于在每次请求时设置请求体
 */

class Download(private val newBody: RequestBody ) :
    (k4.b_2) -> Unit {

    override operator fun invoke(post: k4.b_2) {
        post.f = newBody
    }
}
