// Stand-in for drake Net's BodyRequest (Net 3.x, not served on Maven Central): a request with a
// body, written from its callers in this app.
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLConnection

open class BodyRequest : BaseRequest() {

    /** Sent as it is when set; otherwise the body is built from the params. */
    var body: RequestBody? = null

    private val fields = ArrayList<Pair<String, String?>>()
    private val files = ArrayList<Pair<String, File>>()

    /** A form field; a null value is left out. */
    fun param(name: String, value: String?) {
        fields.add(name to value)
    }

    /** A file part; makes the body multipart. A null file is left out. */
    fun param(name: String, file: File?) {
        if (file != null) files.add(name to file)
    }

    override fun buildRequest(): Request {
        okHttpRequest.method(method.name, body ?: paramsBody())
        return super.buildRequest()
    }

    private fun paramsBody(): RequestBody {
        if (files.isNotEmpty()) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            fields.forEach { (name, value) -> if (value != null) multipart.addFormDataPart(name, value) }
            files.forEach { (name, file) ->
                val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                multipart.addFormDataPart(name, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
            }
            return multipart.build()
        }
        if (fields.isNotEmpty()) {
            val form = FormBody.Builder()
            fields.forEach { (name, value) -> if (value != null) form.add(name, value) }
            return form.build()
        }
        return ByteArray(0).toRequestBody()
    }
}
