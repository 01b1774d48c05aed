/*
 * Holds one game entry's ids, parent, level, status, type, icon and text.
 */
package live.kotlin.code.entity

data class LiveRoomGameDetail(
    val id:Int,
    val parentId:Int,
    val level:Int,
    val status:Int,
    val icon:String,
    val gameId:String,
    val type:Int,
    val name:String,
    val detail:String
)
