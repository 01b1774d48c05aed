// Stand-in for drake Net's ConvertException (Net 3.x, not served on Maven Central), written from
// its callers in this app.
package com.drake.net.exception

import okhttp3.Response

/** A response that arrived but could not be turned into the requested type. */
class ConvertException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : NetException(response.request, message, cause)
