package errors

import live.kotlin.code.net.XmAppException

/**
 * Turns a failure of a view-model request into the XmAppException that BaseViewModel.onErrorDeal
 * shows: one that already is an XmAppException passes through, any other keeps its message and
 * the "000000" code of a failure that is not the server's.
 */
object ExceptionConverter {

    @JvmStatic
    fun convert(e: Throwable?): XmAppException {
        if (e is XmAppException) {
            return e
        }
        return XmAppException("000000", e?.message, e?.toString())
    }
}
