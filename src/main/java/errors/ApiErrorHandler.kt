package errors

import com.apkfuns.logutils.LogUtils
import live.kotlin.code.base.BaseViewModel

/**
 * Reports a failed view-model request: logs the message and hands the failure, as an
 * XmAppException, to the view model's error handling (a toast when showToast is set).
 */
object ApiErrorHandler {

    @JvmStatic
    fun handleError(message: String, args: Array<Any>, e: Throwable, viewModel: BaseViewModel, showToast: Boolean) {
        LogUtils.d(message, *args)
        viewModel.onErrorDeal(ExceptionConverter.convert(e), showToast)
    }
}
