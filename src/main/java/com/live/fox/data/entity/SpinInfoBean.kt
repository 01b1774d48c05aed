/*
 * Holds spin details; every field except status is nullable.
 */
package com.live.fox.data.entity

data class SpinInfoBean(
    val freeCount: Int?,
    val liveId: Long?,
    val price: String?,
    val rouleContent: List<SpinCustomEntity>?,
    val status: Int
)
