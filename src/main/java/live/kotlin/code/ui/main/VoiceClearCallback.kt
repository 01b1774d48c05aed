package live.kotlin.code.ui.main

import com.live.fox.common.JsonCallback
import com.live.fox.utils.LogUtils2

/**
 * The answer to /live-recreation/voice/clear, which frees a link-mic seat the user may still hold
 * from a room left earlier; only logged.
 */
class VoiceClearCallback : JsonCallback<String>() {

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        LogUtils2.log("voice clear: $code $msg")
    }
}
