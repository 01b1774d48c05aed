// Stand-in for drake Net's NetDeferred (Net 3.x, not served on Maven Central): the result of a
// request started by Post or Get, written from its callers in this app.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) {

    /** Suspends until the request is done; returns the converted reply or throws its failure. */
    suspend fun await(): M = deferred.await()
}
