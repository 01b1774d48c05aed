package network

import errors.ExceptionConverter
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.net.XmAppException

/**
 * A request of a view model failed before any reply could be read: the failure, as an
 * XmAppException, goes to the view model's error handling (a toast when showToast is set) and is
 * returned for the caller's log.
 */
object NetErrorHandler {
    @JvmStatic
    fun handle(e: Throwable, viewModel: BaseViewModel, showToast: Boolean): XmAppException {
        val error = ExceptionConverter.convert(e)
        viewModel.onErrorDeal(error, showToast)
        return error
    }
}
