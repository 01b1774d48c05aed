package live.kotlin.code.entity

import com.lzy.okgo.model.HttpHeaders

/**
 * post json 参数封装
 */
data class JsonPostParameter(
        val tag: String,
        val url: String,
        val headers: HttpHeaders,
        val json: String
)
