// Stand-in for drake Net's NetException (Net 3.x, not served on Maven Central), written from its
// callers in this app.
package com.drake.net.exception

import okhttp3.Request
import java.io.IOException

/** A request that failed; [request] is the one that was sent. */
open class NetException(
    val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
