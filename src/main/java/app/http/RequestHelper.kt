/*
 * Assembles the shared fields of the app's API calls and sends encrypted JSON POSTs through OkGo.
 * Callers build a parameter map with buildParams or one of its aliases, add their own fields, and
 * pass it to postJson. postJson serializes the map with Gson, encrypts the bytes, and attaches a
 * fresh header set from buildHeaders before executing with the callback. Both builders read the
 * cached token and current user on every call and keep no state of their own. Each builder takes
 * its own timestamp, so the body's timestamp and X-Timestamp can differ by a few milliseconds.
 */
package app.http

import android.support.v4.media.d_2
import android.text.TextUtils
import app.util.ApiConfig
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager
import com.live.fox.utils.AppUtils
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.CacheStore
import com.live.fox.utils.DeviceUtils
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.StringUtils
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.request.PostRequest
import app.config.AppConstants
import app.live.callbacks.SharedConstants
import json.GsonHolder
import live.kotlin.code.entity.JsonPostParameter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import text.StringBuilders

/**
 * Builds the common request parameters and headers and sends the app's JSON POSTs. The request
 * classes of app.http extend it and call these statically.
 */
open class RequestHelper {
    /**
     * CONFIG makes buildUrl prefix the path with ApiConfig.getConfigHost(); GET_WAY takes the
     * other branch.
     */
    enum class UrlType {
        GET_WAY,
        CONFIG,
    }

    companion object {
        @JvmStatic
        fun buildParams(): HashMap<String, Any?> {
            // A new map is made on each call, so callers can add request fields to it without
            // affecting other requests.
            val params = HashMap<String, Any?>()

            val imei = DeviceUtils.getDeviceId(CommonApp.appContext)
            params["appId"] = "YOUR_APP_ID"
            params["os"] = AppConstants.CHANNEL.toString() + ""
            params["udid"] = imei
            // Milliseconds since the epoch, stored once and read back for both signatures below,
            // so each signed string matches the timestamp field that is sent.
            params["timestamp"] = System.currentTimeMillis()
            params["channel"] = ""
            params["versionTag"] = "Y"
            params["language"] = "YN"
            val token = CacheStore.getInstance("userinfo").getString("token", "")
            // The token key is always present and is an empty string when no token is cached,
            // whereas buildHeaders leaves out Authorization in that case.
            if (!TextUtils.isEmpty(token)) {
                params["token"] = token
            } else {
                params["token"] = ""
            }

            // signatures
            val bOSignTemp =
                imei.substring(0, 6) + "YOUR_PAY_SALT" + params["timestamp"]
            // The pay signature above takes only the first six characters of the device id, so an
            // id shorter than six characters throws StringIndexOutOfBoundsException; this sign
            // uses the whole id followed by the same timestamp.
            val signTemp = StringBuilders.concat(imei, "YOUR_SIGN_SALT").append(params["timestamp"])
                .toString()
            val bOSign = MoneyFormatUtils.digest(bOSignTemp)
            val sign = MoneyFormatUtils.digest(signTemp)
            params["paySign"] = bOSign
            params["sign"] = sign

            params["X-AppVersion"] = AppUtils.getVersionName()
            params["os"] = AppConstants.CHANNEL.toString() + ""
            UserManager.getInstance()
            val user: User? = UserManager.getUser()
            // X-U is added only for a logged-in user with a positive uid; with no user or uid 0
            // the key is absent.
            if (user != null && user.uid > 0L) {
                params["X-U"] = "${user.uid}"
            }
            params["P-G"] = if (SharedConstants.FLAG) "G" else "N"
            return params
        }

        @JvmStatic
        fun <T> postJson(
            baseUrl: String, path: String,
            params: HashMap<String, Any?>, callback: JsonCallback<T>,
        ) {
            val json = GsonHolder.gson.toJson(params)
            // Headers come from a new buildHeaders call, with their own timestamp and X-Sign
            // rather than those in params.
            val postParam = JsonPostParameter(baseUrl, path, buildHeaders(), json)
            val request: PostRequest<T> = PostRequest<T>(postParam.url).tag(postParam.tag)

            // HEADER
            request.headers(postParam.headers)

            // JSON BODY
            val jsonParam = postParam.json
            // With an empty JSON string no body is set, and the request is still sent.
            if (!TextUtils.isEmpty(jsonParam)) {
                // If encryption or body creation throws, the exception is caught and the request
                // below is sent without a body.
                try {
                    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    // The body carries the encrypted form of the UTF-8 JSON bytes under the
                    // application/json media type.
                    val encryptJson = AuthEncryptUtils.encrypt(
                        jsonParam.toByteArray(
                            charset(
                                "UTF-8"
                            )
                        )
                    )
                    request.upRequestBody(encryptJson.toRequestBody(mediaType))
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
            request.execute(callback)
        }

        @JvmStatic
        fun buildUrl(type: UrlType, path: String): String {
            when (type) {
                UrlType.GET_WAY -> {
                    return d_2.n(StringBuilder(), path)
                }
                UrlType.CONFIG -> {
                    return ApiConfig.getConfigHost() + path
                }
            }
            throw IllegalArgumentException("Url type error")
        }

        @JvmStatic
        fun isSuccess(code: Int, msg: String?): Boolean {
            // The check is case-sensitive. Code 0 succeeds whatever msg is, and any code succeeds
            // when msg is exactly "success" or "ok". For example, code 500 with msg "ok" gives
            // true, and code 1 with a null msg gives false.
            return code == 0 || "success" == msg || "ok" == msg
        }

        @JvmStatic
        fun buildHeaders(): HttpHeaders {
            // String timestamp for X-Timestamp and X-Sign; X-Sign digests the device id, a fixed
            // salt and this timestamp, the same layout as sign in buildParams.
            val timestamp = System.currentTimeMillis().toString()
            val imei = DeviceUtils.getDeviceId(CommonApp.appContext)
            val headers = HttpHeaders()
            headers.put("appId", "YOUR_APP_ID")
            headers.put("Content-Type", "application/json")
            headers.put("os", AppConstants.CHANNEL.toString() + "")
            headers.put("X-UDID", imei)
            headers.put("X-Timestamp", timestamp)
            headers.put("versionTag", "Y")
            headers.put("N-L", "Y")
            headers.put("X-Language", "YN")

            // SIGN HEADERS
            val signTemp = "${imei}YOUR_SIGN_SALT$timestamp"
            val sign = MoneyFormatUtils.digest(signTemp)

            headers.put("X-Sign", sign)
            headers.put("X-AppVersion", AppUtils.getVersionName())

            UserManager.getInstance()
            val user: User? = UserManager.getUser()
            if (user != null && user.uid > 0L) {
                headers.put("X-U", user.uid.toString())
            }

            val token =
                CacheStore.getInstance("userinfo").getString("token", "")
            // Authorization is sent as "HSBox <token>" only when a token is cached; otherwise the
            // header is left out.
            if (!StringUtils.isEmpty(token)) {
                headers.put("Authorization", "HSBox $token")
            }
            // P-G mirrors SharedConstants.FLAG as G or N, matching the P-G field of buildParams.
            headers.put("P-G", if (SharedConstants.FLAG) "G" else "N")
            headers.put("P-AE", "1")
            headers.put("NEW-PK", "1")
            headers.put("TEST-FLAG", SharedConstants.ZERO.toString())

            return headers
        }

        /** As [buildParams]. */
        @JvmStatic
        fun commonParams(): HashMap<String, Any?> = buildParams()

        /** As [buildParams]. */
        @JvmStatic
        fun getCommonParams(): HashMap<String, Any?> = buildParams()

        /** As [buildParams]. */
        @JvmStatic
        fun createParams(): HashMap<String, Any?> = buildParams()

        /** As [buildParams]. */
        @JvmStatic
        fun newParams(): HashMap<String, Any?> = buildParams()

        /** As [buildParams]. */
        @JvmStatic
        fun baseParams(): HashMap<String, Any?> = buildParams()

        /** As [buildParams]. */
        @JvmStatic
        fun newParamMap(): HashMap<String, Any?> = buildParams()

        /** As [buildHeaders]. */
        @JvmStatic
        fun commonHeaders(): HttpHeaders = buildHeaders()

        /** As [postJson]: a JSON POST with tag [tag] to the full [url]. */
        @JvmStatic
        fun <T> post(tag: String, url: String, params: HashMap<String, Any?>, callback: JsonCallback<T>) =
            postJson(tag, url, params, callback)

        /** As [postJson]. */
        @JvmStatic
        fun <T> request(tag: String, url: String, params: HashMap<String, Any?>, callback: JsonCallback<T>) =
            postJson(tag, url, params, callback)

        /** As [postJson]. */
        @JvmStatic
        fun <T> apiPost(tag: String, url: String, params: HashMap<String, Any?>, callback: JsonCallback<T>) =
            postJson(tag, url, params, callback)
    }
}
