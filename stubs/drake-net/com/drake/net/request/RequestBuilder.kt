// Stand-in for drake Net's OkHttp request extensions (Net 3.x, not served on Maven Central),
// written from their callers in this app.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.Request
import kotlin.reflect.KType

/** Records the type the response is to be converted to. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/** The converter for this request's response. */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
