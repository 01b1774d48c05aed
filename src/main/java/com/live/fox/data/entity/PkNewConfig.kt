/*
 * Immutable value holder grouping a PK rule string, status, timestamps and two lists of one-field
 * second-count wrappers.
 */
package com.live.fox.data.entity

import java.util.ArrayList

data class PkNewConfig(val createTime:Long,
val pkLiveSecondsList :ArrayList<PkLiveSecondsListDTO>,
val pkPunishSecondsList :ArrayList<PkPunishSecondsListDTO>,
val pkRule :String,
val status:Int,
val updateTime:Long) {

    data class PkLiveSecondsListDTO(val pkLiveSeconds :Int)
    data class PkPunishSecondsListDTO(val pkPunishSeconds :Int)
}
