package errors

import live.kotlin.code.net.XmAppException

/**
 * Turns a request failure (no connection, timeout, a reply that does not parse) into the
 * [XmAppException] the view-models report. An [XmAppException] passes through as it is; any other
 * failure gets the default code and the fallback user text, with its own message kept as the log.
 */
fun Throwable.toXmAppException(): XmAppException {
    if (this is XmAppException) return this
    return XmAppException("000000", null, message ?: toString())
}

object ErrorMapper {
    @JvmStatic
    fun handleException(e: Throwable): XmAppException = e.toXmAppException()
}
