// Stand-in for drake Net's NetConverter (Net 3.x, not served on Maven Central): reads a response
// into the requested type with Gson, written from its callers in this app.
package com.drake.net.convert

import com.drake.net.exception.NetException
import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {

    /** Returns the body of [response] as [succeed]. */
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /**
         * A reply outside 200..299 throws [NetException]. A String is returned as the body text,
         * any other type is read from the JSON body with Gson.
         */
        @JvmField
        val DEFAULT: NetConverter = object : NetConverter {
            private val gson = Gson()

            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? {
                if (!response.isSuccessful) {
                    response.close()
                    throw NetException(response.request, "HTTP ${response.code} ${response.message}")
                }
                val text = response.body?.string() ?: return null
                if (succeed == String::class.java) return text as R
                return gson.fromJson<R>(text, succeed)
            }
        }
    }
}
