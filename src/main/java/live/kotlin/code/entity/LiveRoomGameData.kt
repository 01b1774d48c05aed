/*
 * Groups a numbered, named game category with its detail entries, and is Serializable.
 */
package live.kotlin.code.entity

import java.io.Serializable

data class LiveRoomGameData(
    val number:String,
    val name:String,
    val categoryId:String,
    val list:List<LiveRoomGameDetail>
) : Serializable
