/*
 * Value-equality data class; banStatus is its only reassignable field, all others are fixed at
 * construction.
 */
package com.live.fox.data.entity

data class LianMaiUserInfo(
    val avatar: String,
    val voiceRecordId: Int,
    val nickname: String,
    val roomHide: Int,
    val uid: String,
    var banStatus: Int,
    val pullSource: String,
    val sortNum: Int
)
