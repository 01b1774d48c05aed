package live.kotlin.code.base

import com.live.fox.common.JsonCallback
import network.result.HttpResult

/**
 * A [JsonCallback] that hands on the data of a reply whose code is 0, and the message of any other
 * reply or of a failed call.
 */
abstract class AdHttpCallback : JsonCallback<String>() {

    abstract fun onSuccess(data: String?)

    abstract fun onFailure(error: String?)

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        if (code == 0) onSuccess(data) else onFailure(msg)
    }

    override fun onError(result: HttpResult<*>?) {
        super.onError(result)
        onFailure(result?.message)
    }
}
