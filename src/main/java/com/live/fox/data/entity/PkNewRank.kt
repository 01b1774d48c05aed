/*
 * Immutable per-user rank entry: Int hide flags, profile fields and a Long score.
 */
package com.live.fox.data.entity

data class PkNewRank(val chatHide:Int,val rankHide:Int,
val roomHide:Int,
val userAvatar :String,
val userId:Long,
val userLevel:Int,
val userNickName:String,
val userScore:Long,
val userSex:String) {
}
