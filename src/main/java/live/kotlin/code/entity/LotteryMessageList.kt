package live.kotlin.code.entity

/**
 * One message of LotteryMessageEntity.cpMsgList. Nothing in the app reads its fields.
 */
class LotteryMessageList
