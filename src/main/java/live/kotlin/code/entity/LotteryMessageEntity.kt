/*
 * Bundles lottery message lists with a protocol value and the sending room's id.
 */
package live.kotlin.code.entity

data class LotteryMessageEntity(
    val cpMsgList:List<LotteryMessageList>,
    val protocol:Long,
    val sendRoomId:String
)
