/*
 * Exception carrying an error code, a display message and a log text, built either from raw
 * strings with fallbacks or from an XmError and a cause.
 */
package live.kotlin.code.net

class XmAppException : Exception {
    var errCode: String = "000000"
    var errorMsg: String
    var errorLog: String?

    constructor(errCode: String, errMsg: String?, e: String? = "") : super(errMsg) {
        errorMsg = errMsg ?: "请求失败，请稍后再试"
        this.errCode = errCode
        errorLog = e ?: errorMsg
    }

    constructor(xmError: XmError, e: Throwable?) : super() {
        errCode = xmError.key
        errorMsg = xmError.value
        errorLog = e?.message
    }
}
