package com.live.fox.ui.live

import com.live.fox.common.JsonCallback

/**
 * 说明：PK结束上报回调 (the report needs no answer)
 */
class PkTimeEndCallback : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {}
}
