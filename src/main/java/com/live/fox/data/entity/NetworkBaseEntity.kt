package com.live.fox.data.entity

/**
 * The reply envelope of the Retrofit upload call; code 0 means success.
 */
class NetworkBaseEntity<T> {
    var code: Int = 0
    var data: T? = null
}
